package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.platform.Platform;

/**
 * Asks the game service to exit and passes its result to the exit listener.
 */
final class ExitController extends BaseController {

	private MzExitListener listener;

	ExitController(Activity activity, MzExitListener listener, Platform platform) {
		super(activity, platform);
		this.listener = listener;
		// Null is rejected because every result path calls the listener; the message names the
		// login listener.
		if (this.listener == null)
			throw new IllegalArgumentException("MzLoginListener cant be null!");
	}

	@Override
	protected final void onServiceResult(Bundle data) {
		Log.e("LoginController", "onServiceResult");
		int code = data.getInt("code");
		String msg = data.getString("msg");
		listener.callback(code, msg);
	}

	@Override
	protected final void onServiceError(int code, String error) {
		Log.e("LoginController", "service error : " + error + " , " + code);
		listener.callback(code, error);
	}

	@Override
	protected final void onServiceException() {
		Log.e("LoginController", "service exception");
		// Fixed code 100 when the service cannot be reached or fails.
		listener.callback(100, "游戏服务发生异常");
	}

	@Override
	protected final void requestService(IAccountAuthService serviceStub, IAccountAuthResponse listenerStub) throws RemoteException {
		String packageName = context.getPackageName();
		Bundle reqData = new Bundle();
		reqData.putString("packageName", packageName);
		reqData.putString("appid", platform.getAppId());
		reqData.putString("appkey", platform.getAppKey());
		// The request bundle has the same keys as the authentication request.
		serviceStub.requestExit(reqData, listenerStub);
	}

}
