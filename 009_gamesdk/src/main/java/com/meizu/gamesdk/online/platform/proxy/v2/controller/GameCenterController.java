package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import com.meizu.gamesdk.model.model.AppInfo;

/**
 * The V2 platform implementation under its 007/009 name, reduced to what its install-gate
 * callbacks (GameCenterController$1/$2, LoginGateCallback/PayGateCallback) read: the game's session. The V2
 * calls go through session.GameSdkProxy, the same role.
 */
final class GameCenterController {

    AppInfo appInfo;

}
