/*
 * Entry point for the SDK's platform calls. initGame records the app id and key once, in gameInfo
 * and in the shared AccountCache, and the other methods pass gameInfo to controllers for login,
 * logout, payment, exit, identity authentication and role reporting. Most calls first read the
 * installed version code of the game-center service package and choose a path by threshold: a
 * service controller, a fallback, or an unsupported result. Login paths may first run
 * checkFrameworkUpdate, which copies a framework APK found inside the host's own APK and installs
 * it when it is newer. checkInitialized throws when initGame has not run.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.GameCenterChecker;
import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.LogoutController;
import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.FileDownloader;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.online.common.rolesubmit.RoleInfoSubmitter;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.PackageUtils;
import com.meizu.gamesdk.utils.ThreadUtils;

import java.io.File;

public final class PlatformController {

	/**
	 * Null until initGame runs. Later initGame calls must pass an equal id and key.
	 */
	AppInfo gameInfo;

	public final void initGame(final Context context, final String appId, final String appKey) {
		// Creates the hidden cache folder under external storage when storage is mounted.
		if (UpdateInstaller.isExternalStorageMounted()) {
			String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "meizu"
					+ File.separatorChar + "game_sdk" + File.separatorChar + ".cache";
			File cacheFile = new File(cacheDir);
			if (!cacheFile.exists()) {
				cacheFile.mkdirs();
			}
		}
		// A repeat init with a pair that differs under AppInfo.equals throws. An equal pair does
		// nothing further, so the remote init runs at most once per controller.
		if (gameInfo != null) {
			final AppInfo newInfo = new AppInfo(appId, appKey);
			if (!gameInfo.equals(newInfo)) {
				throw new IllegalArgumentException("game info cant change!");
			}
		} else if(gameInfo == null){
			gameInfo = new AppInfo(appId, appKey);
			AccountCache.getInstance().setAppInfo(gameInfo);

			// 调用游戏中心初始化接口
			int gcVersionCode = PackageUtils.getVersionCode("com.meizu.gamecenter.service", context);
			// The remote init only happens when the service version code is at least 3031000. With
			// older versions only the local record is kept.
			if (gcVersionCode >= 3031000) {
				final InitController initController = new InitController(context, gameInfo);
				// The init binder call runs in doInBackground off the main thread. onPostExecute
				// then unbinds on the main thread whether or not init succeeded.
				new AsyncTask<Void, Void, Void>() {

					private Void doInit() {
						// A null service and a RemoteException both end in the same error log,
						// posted to the main thread.
						IAccountAuthService accountAuthService = initController.binder.getService();
						if (accountAuthService != null) {
							try {
								Bundle b = new Bundle();
								String appId = initController.appInfo.getAppId();
								String appKey = initController.appInfo.getAppKey();

								int versionCode = InitController.getVersionCode(initController.context.getPackageName(), initController.context);
								String versionName = InitController.getVersionName(initController.context.getPackageName(), initController.context);
								b.putString("appid", appId);
								b.putString("appkey", appKey);
								b.putString("packageName", initController.context.getPackageName());
								b.putInt("vc", versionCode);
								b.putString("vn", versionName);
								b.putInt("key_sdk_version", 1);

								// No response callback is passed, so the outcome of the remote
								// init is not observed here.
								accountAuthService.init(b, null);

							} catch (RemoteException e) {
								Log.w("InitController", e);
								ThreadUtils.runOnMainThread(new Runnable() {
                                    public final void run() {
                                        Log.e("InitController", "service exception");
                                    }
                                }
                                );
							}
						} else {
							ThreadUtils.runOnMainThread(new Runnable() {
                                public final void run() {
                                    Log.e("InitController", "service exception");
                                }

                            }
                            );
						}
						return null;
					}

					@Override
					protected Void doInBackground(Void... params) {
						return doInit();
					}

					@Override
					protected void onPostExecute(Void result) {
						initController.binder.unbind();
					}
				}.execute();
			}
		}
	}

	/**
	 * Does nothing before init. The service-side logout runs only from version code 4002000
	 * upward, but the listener receives LOGIN_LOGOUT in either case.
	 */
	public final void logout(Context context, MzLoginListener listener) {
		if (gameInfo != null) {
			if(PackageUtils.getVersionCode("com.meizu.gamecenter.service", context) >= 4002000) {
				new LogoutController(context).logout();
			}
			if (listener != null) {
				listener.onLoginResult(LoginResultCode.LOGIN_LOGOUT, null, "登出成功");
			}
		}
	}

	public final void login(final Activity activity, final MzLoginListener listener) {
		// Only the exact version code 4001002 checks for a bundled framework update. If an update
		// is started, the listener has already received code 102 and login stops.
		if (PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity) == 4001002) {
			if (checkFrameworkUpdate(activity, listener)) {
				return;
			}
		}

		// GameCenterChecker decides whether doMain runs. gameInfo is passed as it is, with no init
		// check on this path.
		new GameCenterChecker<MzLoginListener>(activity, listener, new GameCenterChecker.Callback<MzLoginListener>() {
            @Override
            public final void doMain(Activity activity, MzLoginListener mzLoginListener) {
                new LoginController(activity, mzLoginListener, gameInfo).start(1);
            }
        }).check();
	}

	public final void loginPayGame(final Activity activity, final MzLoginListener listener) {

		// From version code 4005000 upward, init is required. Below that, the framework update
		// check runs instead and may end the call.
		if (PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity) >= 4005000) {
			checkInitialized();
		} else if (checkFrameworkUpdate(activity, listener)) {
			return;
		}

		new LoginController(activity, listener, gameInfo).start(5);
	}

	/**
	 * Throws before parsing when not initialized. The listener and the parsed buy info reach
	 * doMain together as a Pair.
	 */
	public final void payOnline(final Activity activity, Bundle payInfo, final MzPayListener listener) {
		checkInitialized();
		final MzBuyInfo mzBuyInfo = MzBuyInfo.fromBundle(payInfo);
		new GameCenterChecker<Pair<MzPayListener, MzBuyInfo>>(activity, new Pair<MzPayListener, MzBuyInfo>(listener, mzBuyInfo), new GameCenterChecker.Callback<Pair<MzPayListener, MzBuyInfo>>() {
            @Override
            public final void doMain(Activity activity, Pair<MzPayListener, MzBuyInfo> pair) {
                MzPayListener mzPayListener = pair.first;
                MzBuyInfo mzBuyInfo = pair.second;
                new PayController(activity, mzPayListener, gameInfo, mzBuyInfo).start(2);
            }
        }).check();
	}

	/**
	 * Throws IllegalArgumentException when initGame has not set gameInfo.
	 */
	private void checkInitialized() {
		if (gameInfo == null) {
			throw new IllegalArgumentException("must call init() before call login()/payOnline()");
		}
	}

	public final void exitSDK(Activity activity, MzExitListener mzExitListener) {
		checkInitialized();
		new ExitController(activity, mzExitListener, gameInfo).start(3);
	}

	public final void authenticateID(final Activity activity, final MzAuthenticateListener mzAuthenticateListener) {
		int accountVersionCode = PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
		// Below version code 4000001 the listener receives CODE_AUTHENTICATED_ID_UNSUPPORT at
		// once, and init is not required.
		if (accountVersionCode >= 4000001) {
			checkInitialized();
			new AuthenticateController(activity, mzAuthenticateListener, gameInfo).start(4);
		} else {
			final String msg = "The sdk service version is too low to support real name authentication";
			mzAuthenticateListener.onAuthenticateIDResult(MzAuthenticateListener.CODE_AUTHENTICATED_ID_UNSUPPORT, msg);
		}
	}

	public final void submitRoleInfo(Activity activity, final Bundle gameRoleInfo) {
		int gameCenterVersionCode = PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
		// From version code 4008000 the report goes through the service controller and requires
		// init. Older versions use RoleInfoSubmitter with the application context.
		if (gameCenterVersionCode >= 4008000) {
			checkInitialized();
			new RoleInfoReporter(activity, gameRoleInfo, gameInfo).start(6);
		} else {
			RoleInfoSubmitter.submitRoleInfo(activity.getApplicationContext(), gameRoleInfo);
		}
	}

	/**
	 * Returns true only after it has copied a framework APK that is newer than the installed
	 * service, or when the service is absent, notified the listener with code 102 and started
	 * installation. Every other outcome returns false.
	 */
	private static boolean checkFrameworkUpdate(Activity activity, MzLoginListener listener) {
		String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
				+ activity.getPackageName() + "/InstallCache/";

		// Without mounted external storage, the copy goes under the app's internal files directory
		// instead.
		if(!UpdateInstaller.isExternalStorageMounted()) {
            cachePath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "//InstallCache/";
        }

		String apkPath = null;

		try {
			// A lookup failure is printed and treated as no APK.
			apkPath = FrameworkHelper.findFrameworkApk(activity.getApplicationInfo().sourceDir);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(apkPath)) {
			String absolutePath = cachePath + new File(apkPath).getName();
			// A failed copy is treated like no APK. A successful copy stores its destination in
			// FrameworkHelper.installPath for the install step.
			if (FrameworkHelper.copyFile(activity, apkPath, absolutePath)) {
				FrameworkHelper.installPath = absolutePath;
			} else {
				apkPath = null;
			}
		}
		if (apkPath == null) {
			return false;
		}
		// The version is taken from the source path by dropping its first 20 and last 4
		// characters.
		String pathVersion = apkPath.substring(20, apkPath.length() - 4);
		String packageName = "com.meizu.gamecenter.service";
		PackageInfo packageInfo = null;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String installVersion = null;
		if (packageInfo != null) {
			installVersion = packageInfo.versionName;
		}

		// The update is skipped only when the service is installed and the bundled version
		// compares less than or equal to it. A missing service leaves installVersion null, so the
		// update goes ahead.
		if (installVersion != null && FrameworkHelper.compareVersion(pathVersion, installVersion) <= 0) {
			return false;
		}
		listener.onLoginResult(102, null, "魅族游戏框架版本过低");
		FileDownloader.install(activity, FrameworkHelper.installPath);
		return true;
	}
}
