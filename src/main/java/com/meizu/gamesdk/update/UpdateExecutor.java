package com.meizu.gamesdk.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.install.FileDownloader;
import com.meizu.gamesdk.plugin.PluginDirManager;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.ThreadUtils;
import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static worker of the plugin update: runs tasks off the caller's thread, logs, checks the update
 * server for a newer plugin, downloads and installs it, and copies files.
 */
public final class UpdateExecutor {
	private static final String TAG = "UpdateExecutor";

	/**
	 * System property that points the update check, and every other request of UrlRequest, at
	 * another server (scheme, host and port, e.g. a local server); without it the default
	 * servers are asked.
	 */
	public static final String KEY_UPDATE_SERVER = "gamesdk.update.server";
	private static final String DEFAULT_UPDATE_SERVER = "https://api.game.example";
	private static final String PATH_CHECK_UPDATE = "/game/sdk/plugin/update/check";

	public static void execute(Runnable runnable) {
		ThreadUtils.runInBackground(runnable);
	}

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * Checks with the source's plugin version; the result goes to the session's manager.
	 */
	public static void checkUpdate(Context context, UpdateSource source, UpdateSession session) {
		onResult(session, requestUpdateInfo(context, source.getVersionName()));
	}

	public static void checkUpdate(Context context, UpdateConfig config, UpdateSession session) {
		onResult(session, requestUpdateInfo(context, config.getVersionName()));
	}

	public static void checkUpdate(Context context, AuthenticationUtil authenticator, UpdateSession session) {
		onResult(session, requestUpdateInfo(context, authenticator.getVersionName()));
	}

	/**
	 * Blocking: posts the game's package and the installed plugin's version to the update server.
	 * Returns null when the server cannot be reached or does not answer code 200.
	 */
	private static UpdateInfo requestUpdateInfo(Context context, String versionName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("package_name", context.getPackageName());
		params.put("version_name", versionName);
		// UrlRequest puts the server of KEY_UPDATE_SERVER, when set, in place of the default one.
		String response = UrlRequest.post(DEFAULT_UPDATE_SERVER + PATH_CHECK_UPDATE, params);
		if (TextUtils.isEmpty(response)) {
			log("check update: no answer");
			return null;
		}
		try {
			JSONObject object = new JSONObject(response);
			if (object.optInt("code", -1) != 200) {
				log("check update: code " + object.optInt("code", -1));
				return null;
			}
			JSONObject value = object.getJSONObject("value");
			UpdateInfo info = new UpdateInfo();
			info.mExistsUpdate = value.optBoolean("existsUpdate", false);
			info.mVersionDesc = value.optString("versionDesc", "");
			info.mUpdateUrl = value.optString("updateUrl", "");
			info.mDigest = value.optString("digest", "");
			return info;
		} catch (Exception e) {
			Log.w(TAG, e);
			return null;
		}
	}

	private static void onResult(UpdateSession session, UpdateInfo info) {
		session.manager.updateInfo = info;
		if (info != null && info.mExistsUpdate) {
			log("plugin update offered: " + info.mUpdateUrl);
			// UpdateLaunchTask publishes the session's source on the manager and starts
			// UpdateActivity, which prompts with info.
			ThreadUtils.runOnMainThread(new UpdateLaunchTask(session));
		}
	}

	/**
	 * The locator of the download file, from the source the check ran with (UpdateSource,
	 * UpdateConfig or AuthenticationUtil) as UpdateLaunchTask published it on the manager.
	 */
	static UpdateFileLocator getFileLocator(UpdateManager manager) {
		if (manager.source != null) {
			return manager.source.getFileLocator();
		}
		if (manager.updater != null) {
			return manager.updater.getStore();
		}
		return manager.authenticator.getStore();
	}

	/**
	 * Blocking: installs a download left over from an earlier run, then downloads the offered
	 * plugin to the helper's file, reporting progress, and installs it through RePlugin. A failed
	 * or cancelled download is only logged. Records the time of this download.
	 */
	public static void downloadUpdate(Context context, UpdateFileLocator helper, UpdateInfo updateInfo, FileTransferListener progressListener) {
		File file = helper.getDownloadFile(context);
		PluginInstallTask installTask = new PluginInstallTask(file);
		String digest = updateInfo.mDigest;
		PluginInfo pluginInfo;
		boolean exists;
		if (PreferenceManager.getDefaultSharedPreferences(context).getLong("update_package_size", -1L) == -1L) {
			exists = false;
		} else {
			String path = file.getAbsolutePath();
			exists = new File(path).exists();
		}

		if (exists) {
			long size = 0L;
			String path = file.getAbsolutePath();
			File file2;
			if ((file2 = new File(path)).exists() && file2.isFile()) {
				size = file2.length();
			}

			SharedPreferences.Editor edit;
			(edit = PreferenceManager.getDefaultSharedPreferences(context).edit()).putLong("update_package_size", size);
			edit.commit();
			if ((pluginInfo = RePlugin.install(file.getAbsolutePath())) == null) {
				installTask.retryInstall();
			} else if (pluginInfo != null) {
				Log.i("UpdateDownloader", "插件更新成功:" + pluginInfo);
				RePlugin.preload(pluginInfo);
			}

			if (progressListener != null) {
				progressListener.onProgress(100);
			}

			if (file.exists()) {
				String path1 = file.getAbsolutePath();
				if ((file2 = new File(path1)).exists() && file2.isFile()) {
					file2.delete();
				}
			}
		}

		FileDownloader fileDownloader = new FileDownloader(updateInfo.mUpdateUrl,
				file.getAbsolutePath());
		if (progressListener != null) {
			fileDownloader.setProgressListener(progressListener);
		}

		try {
			fileDownloader.download();
		} catch (CancelException e) {
			Log.w("downloadPlugin", e);
		} catch (LoadException e) {
			Log.w("downloadPlugin", e);
		}

		if (file.exists() && (pluginInfo = RePlugin.install(file.getAbsolutePath())) != null) {
			Log.i("UpdateDownloader", "插件更新成功:" + pluginInfo);
			RePlugin.preload(pluginInfo);
		}

		SharedPreferences.Editor editor;
		(editor = PreferenceManager.getDefaultSharedPreferences(context).edit()).putLong("check_download_last_time", System.currentTimeMillis());
		editor.commit();
	}

	/**
	 * Blocking: copies the downloaded plugin to <filesDir>/.mz_plugins/.app/GameService.apk, where
	 * V3 loads it, with up to three tries, each checked against the download.
	 */
	public static void installUpdate(Context context) {
		File download = getFileLocator(UpdateManager.getInstance()).getDownloadFile(context);
		File target = PluginDirManager.getGameServiceApk(context);
		if (new FileCopyTask(download, target).installWithRetry(context, target, download.getAbsolutePath())) {
			log("plugin installed: " + target);
		} else {
			log("plugin not installed: " + target);
		}
	}

	/**
	 * The update was declined: the time of the last download is reset to -1.
	 */
	public static void cleanUp(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("check_download_last_time", -1L).commit();
	}

	/**
	 * Copies the file at from to to; a failure is only logged (the install steps check the copy).
	 */
	public static void copyFile(String from, String to) {
		try {
			copy(new FileInputStream(from), to);
		} catch (IOException e) {
			Log.w(TAG, "copy " + from + " to " + to + ": " + e);
		}
	}

	/**
	 * Writes in to the file at path, making its folder, and closes in.
	 */
	public static void copy(InputStream in, String path) throws IOException {
		try {
			File file = new File(path);
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
