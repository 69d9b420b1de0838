package com.meizu.gamesdk.offline.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.atlas.server.plugin.PluginManager;
import com.meizu.gamesdk.model.callback.MzPayListener;

import java.lang.reflect.InvocationTargetException;

/**
 * Forwards every call to an implementation loaded from the plugin class loader; if loading failed,
 * every method silently does nothing.
 */
public class GameCenterPlatformProxy implements IGameCenterPlatform {

    IGameCenterPlatform mGameCenterPlatform;

    String mAppId = "";
    String mAppkey = "";

    public GameCenterPlatformProxy() {
        try {
            // Any reflection failure is printed and swallowed, leaving the delegate null rather
            // than throwing from the constructor.
            mGameCenterPlatform =
                    (IGameCenterPlatform) PluginManager
                            .getInstance().classLoader
                            .loadClass("com.meizu.gameservice.offline.platform.GameCenterPlatformImpl")
                            .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context, String appId, String appkey) {
        if (mGameCenterPlatform == null) {
            return;
        }
        mGameCenterPlatform.init(context, appId, appkey);

        // Stored only after the delegate accepted init, so they stay empty when no delegate was
        // loaded.
        mAppId = appId;
        mAppkey = appkey;
    }

    @Override
    public void singlePay(Activity context, Bundle payInfo, MzPayListener listener) {
        if (mGameCenterPlatform == null) {
            return;
        }
        mGameCenterPlatform.singlePay(context, payInfo, listener);
    }

    @Override
    public void orderQueryConfirm(Activity context, MzPayListener listener) {
        if (mGameCenterPlatform == null) {
            return;
        }
        mGameCenterPlatform.orderQueryConfirm(context, listener);
    }
}
