/*
 * Runs an APK install from an activity and blocks the calling thread until the install is seen or
 * the user gives up. It also holds static helpers for dialogs, for role info kept in shared
 * preferences, and for an update query. installAndWait posts three steps to the handler: the
 * install, then the PACKAGE_ADDED receiver registration, then a prompt dialog one second later. It
 * then waits on this object's monitor. The receiver, the prompt's button and the browser fallback
 * listener each wake the waiter with notifyAll and post the receiver's unregistration; of these,
 * only the receiver sets installed. After an install is seen, waitForReturn polls running tasks
 * for up to 60 seconds until this activity is back on top.
 */
package com.meizu.gamesdk.install;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.atlas.utils.SystemPropertiesCompat;
import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.permission.PermissionCallback;
import com.meizu.gamesdk.update.HttpLoadException;
import com.meizu.gamesdk.update.PermissionRequester;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.MD5Utils;
import com.meizu.gamesdk.utils.PackageUtils;
import com.meizu.gamesdk.utils.SignatureUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkInstaller {
    /**
     * Read by the helper tasks and listeners in this package, and gives the task id and component
     * that waitForReturn looks for.
     */
    Activity activity;
    /**
     * Registered and unregistered only through tasks posted to handler, so both happen on the
     * handler's thread.
     */
    BroadcastReceiver packageReceiver;
    /**
     * Runs every UI step: the install, the receiver registration, the prompt dialog and its
     * dismissal.
     */
    private Handler handler;
    private String apkPath;
    /**
     * Written on the handler's thread before notifyAll and read by the waiting thread after the
     * monitor is released, so the synchronized blocks carry the value across threads.
     */
    private boolean installed;
    /**
     * Kept so that dismissInstallDialog can remove the prompt if the install is seen within the
     * one-second delay.
     */
    private Runnable promptTask;
    /**
     * Set by InstallPromptTask when the prompt is shown and null until then, which
     * dismissInstallDialog checks.
     */
    AlertDialog installDialog;

    public ApkInstaller(Activity activity, String apkPath, Handler handler) {
        this.packageReceiver = new BroadcastReceiver() {
            public final void onReceive(Context context, Intent intent) {
                // Reacts only when ApkDownloader.isInstalled returns true for the activity, so
                // other PACKAGE_ADDED broadcasts leave the waiter blocked.
                if(ApkDownloader.isInstalled(ApkInstaller.this.activity)) {
                    installed = true;
                    dismissInstallDialog();
                    postToHandler(new ReceiverUnregisterTask(ApkInstaller.this));
                    // installed was set first, so the woken installAndWait sees true.
                    synchronized(ApkInstaller.this) {
                        ApkInstaller.this.notifyAll();
                    }
                }

            }
        };
        this.activity = activity;
        this.apkPath = apkPath;
        this.installed = false;
        this.handler = handler;
    }

    /**
     * Must be called off the handler's thread, because the wait below would otherwise block the
     * posted install, receiver and prompt tasks forever. Returns true only if an install broadcast
     * was seen and the activity then came back to the top of its task within 60 seconds.
     */
    public final boolean installAndWait() {
        // The handler runs these in posting order: the install first, then the receiver
        // registration, and the prompt one second later.
        this.postToHandler(new InstallTask(this));
        this.postToHandler(new ReceiverRegisterTask(this));
        // Reused across calls so that removeCallbacks in dismissInstallDialog targets the same
        // instance that was posted.
        if(this.promptTask == null) {
            this.promptTask = new InstallPromptTask(this);
        }

        this.handler.postDelayed(this.promptTask, 1000L);
        // The wait has no timeout. Only the receiver or a dialog listener calling notifyAll
        // releases it; an install seen before this point is not waited for.
        synchronized(this) {
            try {
                if(!this.installed) {
                    this.wait();
                }
            } catch (InterruptedException e) {
                Log.w("TAG", e);
            }
        }

        // A wake-up from the prompt or the browser listener leaves installed false, so the return
        // check is skipped and false is returned.
        if(this.installed) {
            this.installed = this.waitForReturn();
        }

        return this.installed;
    }

    /**
     * Installs the APK at apkPath from activity, with the dialogs on the main thread, and waits for
     * it as installAndWait does.
     */
    public static boolean installAndWait(Activity activity, String apkPath) {
        return new ApkInstaller(activity, apkPath, new Handler(activity.getMainLooper())).installAndWait();
    }

    /**
     * On Android 8.0 and later, when the app can't request installs, the unknown-sources
     * permission is requested first and the installer starts only from onGranted; in every other
     * case it starts at once. Any exception here shows a toast that names apkPath for a manual
     * install.
     */
    public final void install() {

        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)//8.0强制跳转开启安装应用权限设置
            {
                boolean installAllowed = activity.getPackageManager().canRequestPackageInstalls();
                if(!installAllowed) {
                    PermissionRequester requester=new PermissionRequester();
                    requester.requestPermission(this.activity, new PermissionCallback() {

                        @Override
                        public void onGranted() {
                            // 开启安装未知应用权限设置后再安装
                            startApkInstall(activity,apkPath);
                        }

                        @Override
                        public void onDenied() {
                            // The callback may come after the activity is gone, in which case the
                            // toast is skipped.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            Toast.makeText(activity.getApplicationContext(), "请到设置中授权安装未知应用权限，以便安装使用示例游戏框架。",
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                    // Returns without installing; any install happens later in onGranted.
                    return;
                }

            }
            startApkInstall(this.activity,apkPath);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "安装失败,请打开" + this.apkPath + " 手动安装应用", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Removes the prompt if it hasn't run yet and posts the dismissal, so a prompt that is already
     * shown is closed on the handler's thread.
     */
    private void dismissInstallDialog() {
        if(this.promptTask != null) {
            this.handler.removeCallbacks(this.promptTask);
        }

        this.postToHandler(new Runnable() {
            @Override
            public final void run() {
                if (installDialog != null) {
                    installDialog.dismiss();
                }
            }
        });
    }

    /**
     * Polls the five most recent running tasks every 500 ms for up to 60 seconds. Returns true as
     * soon as this activity's task has this activity's class on top. Gives up at once if the task
     * is not among them, and returns false on timeout or on any exception.
     */
    private boolean waitForReturn() {
        try {
            ComponentName componentName = this.activity.getComponentName();
            int taskId = this.activity.getTaskId();
            ActivityManager activityManager = (ActivityManager)this.activity.getSystemService("activity");
            long startTime = SystemClock.elapsedRealtime();

            while(SystemClock.elapsedRealtime() - startTime < 60000L) {
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(5);
                boolean taskFound = false;
                Iterator<ActivityManager.RunningTaskInfo> iterator = runningTasks.iterator();

                while(iterator.hasNext()) {
                    ActivityManager.RunningTaskInfo info = iterator.next();
                    if(info.id == taskId) {
                        taskFound = true;
                        // Matching is by class name only, so another instance of the same activity
                        // class also counts.
                        if(info.topActivity.getClassName().equals(componentName.getClassName())) {
                            Log.w("AI", "catch the cn.");
                            return true;
                        }

                        // Sleeps only while the task is found but covered by another activity,
                        // such as the installer.
                        Thread.sleep(500L);
                        break;
                    }
                }

                if(!taskFound) {
                    Log.w("AI", "target task not found");
                    break;
                }
            }

            Log.w("AI", "target cn not back...");
        } catch (Exception e) {
            Log.w("AI", e);
        }

        return false;
    }

    private void postToHandler(Runnable runnable) {
        this.handler.post(runnable);
    }

    /**
     * From Android 7.0, a FileProvider content URI with the authority "<package>.fileprovider" is
     * used, because file URIs can't be passed to another app there; the grant flags let the
     * installer open it. On failure the prompt is dismissed and a browser fallback dialog is
     * shown.
     */
    private void startApkInstall(final Activity activity, final String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity,activity.getPackageName()+".fileprovider", new File(apkPath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予目录临时共享权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(apkPath));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dismissInstallDialog();
            String msg="需要跳转到浏览器下载并安装示例游戏框架才能继续，是否跳转？";
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setMessage(msg)
                    .setPositiveButton("确定", new OpenBrowserClickListener(this,activity));
            // Not cancelable, so the button is the only way out, and OpenBrowserClickListener is
            // what releases installAndWait.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Sets installed without waking the waiter, and always returns true.
     */
    static boolean markInstalled(ApkInstaller installer) {
        installer.installed = true;
        return true;
    }

    /**
     * The receiver and the dialog listeners can both post this, so a second unregister may run;
     * ReceiverUnregisterTask logs that failure instead of throwing.
     */
    static void postUnregister(ApkInstaller installer) {
        installer.postToHandler(new ReceiverUnregisterTask(installer));
    }

    /**
     * notifyAll needs this object's monitor, which is the same one that installAndWait waits on.
     */
    static void wakeWaiter(ApkInstaller installer) {
        synchronized(installer) {
            installer.notifyAll();
        }
    }

    /**
     * Non-cancelable confirm dialog in the light device-default theme. cancelListener can
     * only fire from dismissal by code.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String desc, String confirm, String cancel, DialogInterface.OnClickListener confirmClickListener, DialogInterface.OnClickListener cancelClickListener, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        return builder.setTitle(title).setMessage(desc).setPositiveButton(confirm,confirmClickListener).setNegativeButton(cancel,cancelClickListener).setOnCancelListener(cancelListener).setCancelable(false).show();
    }

    /**
     * The back key cancels the dialog, but touches outside it don't.
     */
    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * All role data is kept under one key in this private file; clearRoleInfo wipes the whole
     * file.
     */
    private static SharedPreferences getRolePrefs(Context cx) {
        return cx.getSharedPreferences("SP_role_info", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getRolePrefsEditor(Context cx) {
        return getRolePrefs(cx).edit();
    }

    /**
     * Stores the String.valueOf form of each non-null Bundle value in one JSON object, replacing
     * what was saved before; a null Bundle leaves the stored value untouched. Example: level=5
     * (int) with name=null is saved as {"level":"5"}.
     */
    public static void saveRoleInfo(Context cx, Bundle params) {

        if (params != null) {
            JSONObject object = new JSONObject();
            Set<String> keys = params.keySet();
            Iterator<String> iterator = keys.iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();

                try {
                    Object value = params.get(key);
                    if (value != null) {
                        object.put(key, String.valueOf(value));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            getRolePrefsEditor(cx).putString("key_role_info", object.toString()).apply();
        }

    }


    /**
     * Returns an empty map when nothing is stored or the stored text doesn't parse. Values come
     * back as strings, so the original types are lost.
     */
    public static Map<String, String> loadRoleInfo(Context cx) {

        HashMap<String, String> role = new HashMap<String, String>();
        String params = getRolePrefs(cx).getString("key_role_info", "");
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);

                String k;
                // The put in the loop update runs after the body reads k, so each key is added
                // once with its own value.
                for (Iterator iterator = object.keys(); iterator.hasNext(); role.put(k, String.valueOf(object.get(k)))) {
                    k = String.valueOf(iterator.next());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return role;

    }

    public static boolean hasRoleInfo(Context cx) {
        return getRolePrefs(cx).contains("key_role_info");
    }

    public static void clearRoleInfo(Context cx) {
        if (hasRoleInfo(cx)) {
            // Clears every entry in the file, not only the role key.
            getRolePrefsEditor(cx).clear().apply();
        }
    }

    public ApkInstaller() {}

    /**
     * Posts signed device and package details and returns an UpdateInfo with only the download URL
     * and the update flag filled in. Returns null when the response is empty, its code isn't 200,
     * or parsing fails. HttpLoadException is not caught here.
     */
    public static UpdateInfo queryUpdateInfo(Context cx)throws HttpLoadException {

        Map<String, String> params = new HashMap<String, String>();
        params.put("package_name", cx.getPackageName());
        params.put("version_name", PackageUtils.getVersionName( "com.meizu.gamecenter.service",cx));
        params.put("version_code", String.valueOf(PackageUtils.getVersionCode( "com.meizu.gamecenter.service",cx)));
        params.put("imei", getImei(cx));
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        params.put("package_sign",SignatureUtils.getSignature(cx, "com.meizu.gamecenter.service"));
        params.put("oaid", "");
        // The sign covers only the keys put so far; channel_no, model and brand are added
        // afterwards and are not part of it.
        params.put("sign",signParams(params, "YOUR_SIGN_SECRET"));
        params.put("channel_no", "");
        String brand = SystemPropertiesCompat.get("ro.product.other.brand", "");
        if(TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }
        params.put("model", Build.MODEL);
        params.put("brand", brand);
        String result=UrlRequest.post("https://api.game.vendor.example/game/sdk/external/version/verify",params);

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // A missing code reads as -1 and therefore yields null.
                int code = json.optInt("code", -1);
                if (code == 200) {
                    JSONObject value = json.getJSONObject("value");
                    UpdateInfo updateInfo = new UpdateInfo();
                    value.optString("title", "");
                    value.optString("content", "");
                    updateInfo.setDownloadUrl(value.optString("download_url", ""));
                    updateInfo.setUpdate(value.optBoolean("isUpdate", false));
                    value.optInt("forceType", 0);
                    return updateInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Joins the map's entries as key=value in ascending key order, separated by '&' and skipping
     * sign and sign_type, then signs that string with ':' and appSecret appended. Example: {b=2,
     * a=1, sign=x} with secret s gives MD5Utils.sign("a=1&b=2:s").
     */
    public static String signParams(Map<String, String> map, String appSecret) {
        List<String> keys = new ArrayList<String>();
        keys.addAll(map.keySet());
        Collections.<String> sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if ("sign".equals(key) || "sign_type".equals(key)) {
                continue;
            }
            Object value = map.get(key);
            builder.append("&").append(key).append("=").append(value.toString());
        }
        // Drops the '&' written before the first pair; an empty map leaves the builder empty, so
        // only ':' plus the secret is signed.
        if (builder.length() > 0 && builder.toString().startsWith("&")) {
            builder.delete(0, 1);
        }

        return MD5Utils.sign(builder.toString() + ":" + appSecret);
    }
    /**
     * Tries a vendor telephony class by reflection first, then TelephonyManager (getImei from
     * Android 8.0, getDeviceId before that). Any failure, such as a missing permission, leaves the
     * result empty, and a null result also becomes "".
     */
    private static String getImei(Context context) {
        String result = "";
        try {
            if (TextUtils.isEmpty(result)) {
                try {
                    Class<?> telephonyClass = Class.forName("com.meizu.telephony.MzTelephonymanager");
                    Method getDeviceId = telephonyClass.getDeclaredMethod("getDeviceId", Context.class, int.class);
                    getDeviceId.setAccessible(true);
                    result = (String) getDeviceId.invoke(telephonyClass, context, 0);
                } catch (Exception e) {
                    // do nothing
                }
                if (TextUtils.isEmpty(result)) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        result = tm.getImei();
                    } else {
                        result = tm.getDeviceId();
                    }
                }

            }
        } catch (Exception e) {
            Log.w("PhoneUtils", e.getMessage());
        }
        if (result == null) {
            return "";
        }
        return result;
    }
    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED, so read-only media count as not
     * mounted.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return "mounted".equals(state);
    }
}
