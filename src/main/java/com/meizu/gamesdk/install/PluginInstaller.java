/*
 * Runs a subclass-supplied install step repeatedly: retryInstall logs and calls doInstall three
 * times, then returns false whatever each attempt did.
 */
package com.meizu.gamesdk.install;

import android.util.Log;

/**
 * 插件安装类
 */
public class PluginInstaller {
    private static final String TAG = PluginInstaller.class.getSimpleName();

    public abstract static class InstallTask {
        protected abstract void doInstall();

        // 执行重试安装
        public final boolean retryInstall() {
            // The logged count runs from 1 to 3.
            for (int i = 0; i < 3; ++i) {

                Log.w(TAG, new StringBuilder("retry install plugin count:").append(i+1).toString());
                doInstall();
            }
            return false;
        }
    }
}
