/*
 * STAND-IN for the V3 plugin GameService.apk (outside this project): the class that takes the
 * SDK's extra data (its "sdk_version"), under the name the SDK loads through the atlas plugin class
 * loader. It keeps what it is given.
 */
package com.meizu.gameservice.online.platform;

import android.os.Bundle;

import com.meizu.gamesdk.online.platform.ISDKSupport;

public class SDKSupportImpl implements ISDKSupport {

    /** The last extra data any instance was given, or null. */
    public static volatile Bundle lastExtra;

    @Override
    public void setExtra(Bundle extraData) {
        lastExtra = extraData;
        System.out.println("V3 plugin stand-in: setExtra " + extraData);
    }
}
