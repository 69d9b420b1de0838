package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.platform.Platform;

/**
 * Asks the game service to verify the user's real-name ID and passes every result to the listener.
 */
public final class AuthenticateController extends BaseController {

	private MzAuthenticateListener listener;

	public AuthenticateController(Activity activity, MzAuthenticateListener listener, Platform platform) {
		super(activity, platform);
		this.listener = listener;
		// Checked after assignment; every callback below calls the listener without a null check.
		if (this.listener == null)
			throw new IllegalArgumentException("MzAuthenticateListener cant be null!");
	}

	@Override
	protected final void onServiceResult(Bundle data) {
		Log.e("AuthenticateController", "onServiceResult");
		// getInt returns 0 when "code" is missing, and msg may be null.
		int code = data.getInt("code");
		String msg = data.getString("msg");
		listener.onAuthenticateIDResult(code, msg);
	}

	@Override
	protected final void onServiceError(int code, String error) {
		Log.e("AuthenticateController", "service error : " + error + " , " + code);
		listener.onAuthenticateIDResult(code, error);
	}

	@Override
	protected final void onServiceException() {
		Log.e("AuthenticateController", "service exception");
		// Code 100 is used for a service exception, the same as in ExitController.
		listener.onAuthenticateIDResult(100, "游戏服务发生异常");
	}

	@Override
	protected final void requestService(IAccountAuthService serviceStub, IAccountAuthResponse listenerStub) throws RemoteException {
		// The caller is identified by package name plus appid and appkey from the platform.
		String packageName = context.getPackageName();
		Bundle reqData = new Bundle();
		reqData.putString("packageName", packageName);
		reqData.putString("appid", platform.getAppId());
		reqData.putString("appkey", platform.getAppKey());
		serviceStub.requestAuthenticateID(reqData, listenerStub);
	}

}
