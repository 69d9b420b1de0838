/*
 * Installs a plugin APK file with RePlugin when the installer runs doInstall, and on success logs
 * the resulting plugin info and preloads it.
 */
package com.meizu.gamesdk.update;

import android.util.Log;

import com.meizu.gamesdk.install.PluginInstaller;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;

/**
 * 插件安装
 */
final class PluginInstallTask extends PluginInstaller.InstallTask {
    private File apkFile;
    PluginInstallTask(File apkFile) {
        super();
        this.apkFile = apkFile;

    }

    @Override
    protected final void doInstall() {
         // A null info means the install did not succeed, and then nothing is preloaded.
         final PluginInfo info = RePlugin.install(apkFile.getAbsolutePath());
                    if (info != null) {
                        Log.i("UpdateDownloader","插件更新成功:"+info);
                        RePlugin.preload(info);
                    }
    }
}
