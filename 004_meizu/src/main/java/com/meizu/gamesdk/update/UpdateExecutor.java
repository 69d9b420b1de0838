package com.meizu.gamesdk.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.ThreadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static worker of the plugin update: runs tasks off the caller's thread, logs, and checks the
 * update server for a newer plugin.
 */
public final class UpdateExecutor {
	private static final String TAG = "UpdateExecutor";

	/**
	 * System property that points the update check at another server (scheme, host and port,
	 * e.g. a local stand-in); without it the default server below is asked.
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
		onResult(session, requestUpdateInfo(context, source.getUpdateUrl()));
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
		String server = System.getProperty(KEY_UPDATE_SERVER, DEFAULT_UPDATE_SERVER);
		String response = UrlRequest.post(server + PATH_CHECK_UPDATE, params);
		if (TextUtils.isEmpty(response)) {
			log("check update: no answer from " + server);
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
			// The offer is only logged: the prompt (UpdateLaunchTask, LaunchUpdateRunnable, which
			// publish the session's source on the manager and start UpdateActivity) is not started
			// here.
		}
	}
}
