package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import com.meizu.gamesdk.model.model.AppInfo;

/**
 * Another name of the V2 platform implementation, the role proxy.v2.session.GameSdkProxy fills;
 * here only the game info that its install callbacks (LoginInstallListener, PayInstallListener)
 * read.
 */
class PlatformImpl {
    AppInfo mGameInfo;
}
