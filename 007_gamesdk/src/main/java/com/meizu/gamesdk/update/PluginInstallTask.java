package com.meizu.gamesdk.update;

import android.util.Log;

import com.meizu.gamesdk.install.task.InstallTask;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;

/**
 * 插件安装
 */
final class PluginInstallTask extends InstallTask {
    private File file;

    PluginInstallTask(File file) {
        this.file = file;
    }

    @Override
    protected final void installPlugin() {
        PluginInfo pluginInfo;
        if ((pluginInfo = RePlugin.install(file.getAbsolutePath())) != null) {
            Log.i("UpdateDownloader", "插件更新成功:" + pluginInfo);
            RePlugin.preload(pluginInfo);
        }
    }
}
