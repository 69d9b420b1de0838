/*
 * Installs a downloaded APK and blocks a worker thread until the installed package is detected or
 * the user moves on. It also holds static helpers for the update check, signed request parameters,
 * dialogs and role info kept in shared preferences. awaitInstall posts three tasks to the handler:
 * the install intent, the receiver registration and a continue dialog delayed by one second. It
 * then waits on this object until released is set. The package-added receiver, the continue dialog
 * and the browser fallback each set released and post UnregisterReceiverTask. Apart from the
 * cached device id, the static helpers keep no state.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.atlas.utils.SystemPropertiesCompat;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.permission.PermissionCallback;
import com.meizu.gamesdk.update.HttpLoadException;
import com.meizu.gamesdk.update.PermissionRequester;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.MD5Utils;
import com.meizu.gamesdk.utils.PackageUtils;
import com.meizu.gamesdk.utils.SignatureUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInstaller {
   /**
    * Package-private because the task classes read it to show dialogs and to register the
    * receiver.
    */
   Activity activity;
   private String apkPath;
   AlertDialog continueDialog;
   /**
    * Every UI step is posted here. awaitInstall must not run on this handler's thread, or the
    * tasks it posts could never run while it waits.
    */
   private Handler handler;
   /**
    * Created once and reused, so removeCallbacks in cancelContinueDialog finds the pending post by
    * identity.
    */
   private Runnable continueDialogTask;
   BroadcastReceiver packageAddedReceiver;
   /**
    * Static, so the id found on first lookup is shared by every instance and reused for the life
    * of the process.
    */
   private static String deviceId;
   // Set, under this object's lock, by whatever ends the wait of awaitInstall.
   private boolean released;

   public UpdateInstaller(Activity activity, String apkPath, Handler handler) {
      // The receiver hears every package install. It acts only when FrameworkHelper reports the
      // framework installed, so unrelated installs leave the wait running.
      this.packageAddedReceiver = new BroadcastReceiver() {
         public final void onReceive(Context context, Intent intent) {
            if(FrameworkHelper.isFrameworkInstalled(UpdateInstaller.this.activity)) {
               UpdateInstaller.this.cancelContinueDialog();
               UpdateInstaller.this.post(new UnregisterReceiverTask(UpdateInstaller.this));
               // Dismissing the dialog and unregistering are posted to the handler, but the
               // release happens right here on the receiving thread.
               synchronized(UpdateInstaller.this) {
                  UpdateInstaller.this.released = true;
                  UpdateInstaller.this.notifyAll();
               }
            }
         }
      };
      this.activity = activity;
      this.apkPath = apkPath;
      this.handler = handler;
   }

   /**
    * Leaves every field null, so the instance methods, which use the handler and activity, need
    * the other constructor.
    */
   public UpdateInstaller() {
   }

   static String getDownloadUrl(Context context) {
      if(context == null) {
         return "";
      }

      UpdateInfo info = null;
      // Without a network no request is made, and an HttpLoadException is only logged. Both cases
      // end in an empty URL.
      if(isNetworkConnected(context)) {
         try {
            info = checkUpdate(context);
         } catch (HttpLoadException e) {
            Log.w("performDownloadUrl", e);
         }
      }

      if(info != null && !TextUtils.isEmpty(info.getDownloadUrl())) {
         return info.getDownloadUrl();
      }

      return "";
   }

   static void postUnregisterReceiver(UpdateInstaller installer) {
      installer.post(new UnregisterReceiverTask(installer));
   }

   /**
    * Setting released under the lock, before notifyAll, keeps a release that comes before
    * awaitInstall reaches wait() from being lost.
    */
   static void endWait(UpdateInstaller installer) {
      synchronized(installer) {
         installer.released = true;
         installer.notifyAll();
      }
   }

   /**
    * The dialog can't be cancelled by back or touch, so the cancel listener fires only on an
    * explicit cancel().
    */
   public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
      builder.setTitle(title);
      builder.setMessage(message).setPositiveButton(positiveText, positiveListener);
      builder.setNegativeButton(negativeText, negativeListener);
      builder.setOnCancelListener(cancelListener);
      builder.setCancelable(false);
      return builder.show();
   }

   public static AlertDialog showMessageDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
      // A null title leaves the dialog without one.
      if(title != null) {
         builder.setTitle(title);
      }

      builder.setMessage(message).setPositiveButton(positiveText, positiveListener);
      builder.setCancelable(false);
      return builder.show();
   }

   public static ProgressDialog createProgressDialog(Context context, String message) {
      ProgressDialog dialog = new ProgressDialog(context);
      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      dialog.setMessage(message);
      dialog.setIndeterminate(false);
      // Back can cancel it, but a touch outside can't.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }

   private static SharedPreferences getRolePreferences(Context context) {
      return context.getSharedPreferences("SP_role_info", Context.MODE_PRIVATE);
   }

   public static void saveRoleInfo(Context context, Bundle bundle) {
      if(bundle != null) {
         JSONObject object = new JSONObject();

         // Each non-null value is stored as its String.valueOf text, so getRoleInfo gives back
         // strings only. Null values are dropped. The new JSON replaces whatever was saved before.
         for(String key : bundle.keySet()) {
            try {
               Object value = bundle.get(key);
               if(value != null) {
                  object.put(key, String.valueOf(value));
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         getRoleEditor(context).putString("key_role_info", object.toString()).apply();
      }
   }

   public static Map<String, String> getRoleInfo(Context context) {
      Map<String, String> map = new HashMap<>();
      String json = getRolePreferences(context).getString("key_role_info", "");
      // A missing or empty entry gives an empty map. Malformed JSON is caught, which also leaves
      // the map empty.
      if(!TextUtils.isEmpty(json)) {
         try {
            JSONObject object = new JSONObject(json);
            Iterator iterator = object.keys();

            while(iterator.hasNext()) {
               String key = String.valueOf(iterator.next());
               map.put(key, String.valueOf(object.get(key)));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return map;
   }

   public static UpdateInfo checkUpdate(Context context) throws HttpLoadException {
      // The sign covers only the entries present when sign() runs, package_name through oaid.
      // channel_no, model and brand are added afterwards, so they are sent but not signed.
      Map params = new HashMap();
      params.put("package_name", context.getPackageName());
      params.put("version_name", PackageUtils.getVersionName("com.meizu.gamecenter.service", context));
      params.put("version_code", String.valueOf(PackageUtils.getVersionCode("com.meizu.gamecenter.service", context)));
      params.put("imei", getImei(context));
      params.put("ts", String.valueOf(System.currentTimeMillis()));
      params.put("package_sign", SignatureUtils.getSignature(context, "com.meizu.gamecenter.service"));
      params.put("oaid", "");
      params.put("sign", sign(params, "SIGN_KEY_PLACEHOLDER"));
      params.put("channel_no", "");
      String brand = SystemPropertiesCompat.get("ro.product.other.brand", "");
      // Uses the system property when it has a value, and Build.BRAND otherwise.
      if(TextUtils.isEmpty(brand)) {
         brand = Build.BRAND;
      }

      params.put("model", Build.MODEL);
      params.put("brand", brand);
      String response = UrlRequest.post("https://api.game.example/game/sdk/external/version/verify", params);
      if(!TextUtils.isEmpty(response)) {
         try {
            JSONObject object = new JSONObject(response);
            // Any code other than 200 gives null; a missing code is read as -1.
            if(object.optInt("code", -1) != 200) {
               return null;
            }

            JSONObject value = object.getJSONObject("value");
            UpdateInfo info = new UpdateInfo();
            value.optString("title", "");
            value.optString("content", "");
            info.setDownloadUrl(value.optString("download_url", ""));
            // Only the download URL and the update flag reach the returned UpdateInfo.
            info.setUpdate(value.optBoolean("isUpdate", false));
            value.optInt("forceType", 0);
            return info;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }

      return null;
   }

   private static SharedPreferences.Editor getRoleEditor(Context context) {
      return getRolePreferences(context).edit();
   }

   public static boolean hasRoleInfo(Context context) {
      return getRolePreferences(context).contains("key_role_info");
   }

   /**
    * Example: for {b=2, a=1, sign=x} the sorted names are a, b and sign. sign is skipped, which
    * leaves "&a=1&b=2" and then "a=1&b=2". MD5Utils.sign then receives "a=1&b=2:" followed by the
    * key. Every value must be non-null, because toString is called on it.
    */
   public static String sign(Map<String, String> map, String key) {
      List<String> names = new ArrayList<>();
      names.addAll(map.keySet());
      Collections.sort(names);
      StringBuilder builder = new StringBuilder();

      // the sign fields themselves are excluded from the signed string
      for(String name : names) {
         if(!"sign".equals(name) && !"sign_type".equals(name)) {
            Object value = map.get(name);
            builder.append("&").append(name).append("=").append(value.toString());
         }
      }

      // The leading "&" is present whenever at least one field was appended. A map with only sign
      // fields yields an empty string, so just ":" plus the key is hashed.
      if(builder.length() > 0 && builder.toString().startsWith("&")) {
         builder.delete(0, 1);
      }

      return MD5Utils.sign(builder.toString() + ":" + key);
   }

   public static void clearRoleInfo(Context context) {
      if(hasRoleInfo(context)) {
         // clear() removes every key in the SP_role_info file, not only key_role_info.
         getRoleEditor(context).clear().apply();
      }

   }

   private static String getImei(Context context) {
      try {
         // The lookup runs only while no id is cached. It tries the vendor class through
         // reflection first, then TelephonyManager, using getImei on API 26 and above and
         // getDeviceId below that.
         if(TextUtils.isEmpty(deviceId)) {
            try {
               Class telephonyClass = Class.forName("com.meizu.telephony.MzTelephonymanager");
               Method method = telephonyClass.getDeclaredMethod("getDeviceId", Context.class, int.class);
               method.setAccessible(true);
               deviceId = (String)method.invoke(telephonyClass, context, 0);
            } catch (Exception e) {
               // vendor API missing, fall back to TelephonyManager
            }

            if(TextUtils.isEmpty(deviceId)) {
               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  deviceId = telephonyManager.getImei();
               } else {
                  deviceId = telephonyManager.getDeviceId();
               }
            }
         }
      } catch (Exception e) {
         Log.w("PhoneUtils", e.getMessage());
      }

      if(deviceId == null) {
         return "";
      }

      return deviceId;
   }

   public static boolean isNetworkConnected(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      if(connectivityManager == null) {
         return false;
      }

      // getActiveNetworkInfo returns null when there is no default network, which counts as not
      // connected.
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if(networkInfo != null && networkInfo.isConnected()) {
         return true;
      }

      return false;
   }

   public static boolean isExternalStorageMounted() {
      // "mounted" is the value of Environment.MEDIA_MOUNTED.
      return "mounted".equals(Environment.getExternalStorageState());
   }

   // blocks the calling thread until the install finishes or the user dismisses the dialog
   public boolean awaitInstall() {
      // Reset before posting, so that a release left over from an earlier call doesn't end this
      // wait at once.
      this.released = false;
      // The handler runs these in order: the install intent, then the receiver registration, and
      // the continue dialog 1000 ms later.
      this.post(new InstallApkTask(this));
      this.post(new RegisterReceiverTask(this));
      if(this.continueDialogTask == null) {
         this.continueDialogTask = new ShowContinueDialogTask(this);
      }
      this.handler.postDelayed(this.continueDialogTask, 1000L);
      // A release that comes before wait() starts is kept in released, so a very fast install or
      // cancel does not leave this blocked.
      synchronized(this) {
         try {
            while(!this.released) {
               wait();
            }
         } catch (InterruptedException e) {
            Log.w("TAG", e);
         }
      }

      return false;
   }

   public void install() {
      try {
         // From API 26 the app needs the install-unknown-apps grant. Without it the permission is
         // requested first: a grant goes on to installApk, and a denial shows a toast only while
         // the activity is still alive.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = this.activity.getPackageManager().canRequestPackageInstalls();
            if(!canInstall) {
               (new PermissionRequester()).requestPermission(this.activity, new PermissionCallback() {
                  @Override
                  public final void onGranted() {
                     UpdateInstaller.this.installApk(UpdateInstaller.this.activity, UpdateInstaller.this.apkPath);
                  }

                  @Override
                  public final void onDenied() {
                     if(UpdateInstaller.this.activity != null && !UpdateInstaller.this.activity.isFinishing()) {
                        Toast.makeText(UpdateInstaller.this.activity.getApplicationContext(), "请到设置中授权安装未知应用权限，以便安装使用示例游戏框架。", Toast.LENGTH_LONG).show();
                     }

                  }
               });
               return;
            }
         }

         this.installApk(this.activity, this.apkPath);
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(this.activity, "安装失败,请打开" + this.apkPath + " 手动安装应用", Toast.LENGTH_LONG).show();
      }

   }

   final void post(Runnable runnable) {
      this.handler.post(runnable);
   }

   private void cancelContinueDialog() {
      if(this.continueDialogTask != null) {
         // Removing the pending post keeps the dialog from appearing when the package arrives
         // within the one-second delay.
         this.handler.removeCallbacks(this.continueDialogTask);
      }

      // Dismissal is posted because the dialog was shown from a task on this same handler.
      this.post(new Runnable() {
         @Override
         public final void run() {
            if(UpdateInstaller.this.continueDialog != null) {
               UpdateInstaller.this.continueDialog.dismiss();
            }

         }
      });
   }

   private void installApk(Activity activity, String path) {
      Intent intent = new Intent("android.intent.action.VIEW");

      try {
         Uri uri;
         // From API 24, file URIs in intents throw FileUriExposedException. The APK is therefore
         // shared through a FileProvider with authority packageName + ".fileprovider", which must
         // be declared in the manifest, and the grant flags let the installer open it.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         } else {
            uri = Uri.fromFile(new File(path));
         }

         intent.setDataAndType(uri, "application/vnd.android.package-archive");
         activity.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
         this.cancelContinueDialog();
         WeakReference<Context> contextRef = new WeakReference<>(activity.getBaseContext());
         showMessageDialog(activity, null, "需要跳转到浏览器下载并安装示例游戏框架才能继续，是否跳转？", "确定", new InstallClickListener(this, contextRef, activity));
      }

   }
}
