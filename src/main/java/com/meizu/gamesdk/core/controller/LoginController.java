/*
 * Builds the login request for the account service and turns the service's reply into a single
 * MzLoginListener callback. Each final outcome first sets or clears the shared AccountCache and
 * then calls the listener, so the cached account matches what the listener was told. A reply that
 * asks for a retry calls neither. It re-requests with type 1, and the listener hears the result of
 * that later request. doRequest sends its bundle over the binder, while buildRequestBundle returns
 * the same fields tagged with a transaction type.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.online.watchdog.FrameworkWatchdog;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.PackageUtils;

public final class LoginController extends BaseController {
   private MzLoginListener loginListener;

   public LoginController(Activity activity, MzLoginListener listener, AppInfo appInfo) {
      super(activity, appInfo);
      this.loginListener = listener;
      // Every result path calls the listener with no null check, so a missing listener is rejected
      // here, at construction.
      if(this.loginListener == null) {
         throw new IllegalArgumentException("MzLoginListener cant be null!");
      }
   }

   @Override
   protected final void onServiceResult(Bundle bundle) {
      // Success needs all three keys. A bundle with only some of them goes on to the retry check
      // and then to the unknown-error branch.
      if(bundle.containsKey("accountName") && bundle.containsKey("accountUid") && bundle.containsKey("authToken")) {
         String accountName = bundle.getString("accountName");
         String accountUid = bundle.getString("accountUid");
         String authToken = bundle.getString("authToken");
         MzAccountInfo info = new MzAccountInfo(accountName, accountUid, authToken);
         // When requestType is 5 and the service package's version code is below 4005000, the
         // login is reported as code 102 with the cache cleared, even though the credentials
         // arrived.
         if(this.requestType == 5 && PackageUtils.getVersionCode("com.meizu.gamecenter.service", this.context) < 4005000) {
            AccountCache.getInstance().setAccountInfo(null);
            this.loginListener.onLoginResult(102, null, "示例游戏框架版本过低");
         } else {
            AccountCache.getInstance().setAccountInfo(info);
            // The watchdog starts only on success, after the cache already holds the account.
            FrameworkWatchdog.getInstance().startWatchdog(this.activity);
            this.loginListener.onLoginResult(LoginResultCode.LOGIN_SUCCESS, info, null);
         }
      } else if(bundle.containsKey("retry")) {
         // No callback is made here; the listener is called when the repeated request returns.
         this.requestService(1);
      } else {
         AccountCache.getInstance().setAccountInfo(null);
         this.loginListener.onLoginResult(LoginResultCode.LOGIN_ERROR_EXCEPTION, null, "未知异常");
      }

   }

   @Override
   protected final void onServiceError(int code, String message) {
      Log.e("LoginController", "service error : " + message + " , " + code);
      AccountCache.getInstance().setAccountInfo(null);
      this.loginListener.onLoginResult(LoginResultCode.fixCode(code), null, message);
   }

   @Override
   protected final void onServiceException() {
      Log.e("LoginController", "service exception");
      AccountCache.getInstance().setAccountInfo(null);
      this.loginListener.onLoginResult(LoginResultCode.LOGIN_ERROR_SERVICE_NOT_AVAILABLE, null, "游戏服务发生异常");
   }

   /**
    * Must stay in step with buildRequestBundle. The two carry the same fields, and only
    * this one applies addCommonParams.
    */
   @Override
   protected final void doRequest(IAccountAuthService service, IAccountAuthResponse response) throws RemoteException {
      Bundle bundle = new Bundle();
      // For every other request type the key is absent, not false.
      if(this.requestType == 5) {
         bundle.putBoolean("is_pay_game", true);
      }

      String packageName = this.context.getPackageName();
      bundle.putString("packageName", packageName);
      bundle.putString("appid", this.appInfo.getAppId());
      bundle.putString("appkey", this.appInfo.getAppKey());
      // vc and vn describe the host app itself, looked up by its own package name, and are sent as
      // strings.
      bundle.putString("vc", String.valueOf(PackageUtils.getVersionCode(packageName, this.context)));
      bundle.putString("vn", String.valueOf(PackageUtils.getVersionName(packageName, this.context)));
      // Read from FrameworkHelper.installPath each time, so the bundle carries the path as it is
      // at send time.
      bundle.putString("update_path", FrameworkHelper.installPath);
      bundle.putInt("login_request_type", this.requestType);
      this.addCommonParams(bundle);
      service.requestLogin(bundle, response);
   }

   @Override
   protected final Bundle buildRequestBundle() {
      Bundle bundle = new Bundle();
      // Of the fields in the two bundles, only this transaction type sets this bundle apart from
      // the one doRequest sends.
      bundle.putInt("transaction_type", 10001);
      if(this.requestType == 5) {
         bundle.putBoolean("is_pay_game", true);
      }

      String packageName = this.context.getPackageName();
      bundle.putString("packageName", packageName);
      bundle.putString("appid", this.appInfo.getAppId());
      bundle.putString("appkey", this.appInfo.getAppKey());
      bundle.putString("vc", String.valueOf(PackageUtils.getVersionCode(packageName, this.context)));
      bundle.putString("vn", String.valueOf(PackageUtils.getVersionName(packageName, this.context)));
      bundle.putString("update_path", FrameworkHelper.installPath);
      bundle.putInt("login_request_type", this.requestType);
      return bundle;
   }
}
