/*
 * Decides whether the plugin-based v3 environment may be used: it may unless the gamesdk.dat flag
 * file is absent from the SDK cache directory and FrameworkHelper reports that an install is
 * needed.
 */
package com.meizu.gamesdk.online.platform.proxy.v3;

import android.content.Context;

import com.meizu.gamesdk.online.platform.StringConstants;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.update.UpdateExecutor;

import java.io.File;

public class EnvHelperV3 {
	public static final int mSDKVersion = 2;
	private static boolean mIsV3Ready = true;

	public static boolean checkEnvironment(Context context) {
		String flagFile = StringConstants.SDK_DIR_CACHE + File.separatorChar + "gamesdk.dat";
		if (!UpdateExecutor.fileExists(flagFile) && FrameworkHelper.isInstallNeeded(context)) {
			// The flag is static and nothing here sets it back to true, so after one failed check
			// every later call in the process returns false.
			mIsV3Ready = false;
		}
		return mIsV3Ready;
	}
}
