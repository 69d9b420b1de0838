package com.meizu.gamesdk.update;

import android.util.Log;

import com.meizu.gamesdk.install.task.InstallTask;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;

/**
 * @ClassName: PluginInstallTask
 *
 */
final class PluginInstallTask extends InstallTask {
	private File file;

	PluginInstallTask(File file) {
		super();
		this.file = file;
	}

	@Override
	protected final void onExecute() {
		PluginInfo info = RePlugin.install(file.getAbsolutePath());
		if (info != null) {
			Log.i("UpdateDownloader", "\u63d2\u4ef6\u66f4\u65b0\u6210\u529f:" + info);
			RePlugin.preload(info);
		}
	}
}
