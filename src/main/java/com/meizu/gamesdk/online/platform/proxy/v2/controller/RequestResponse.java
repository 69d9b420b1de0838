package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * 账号认证服务的回调
 */
final class RequestResponse extends IAccountAuthResponse.Stub {

	/* RequestTask */
	final RequestTask parent;

	/* 构造 */
	RequestResponse(RequestTask parent) {
		this.parent = parent;
	}

	/* IAccountAuthResponse.onResult */
	@Override
	public final void onResult(final Bundle result) throws RemoteException {
		// Binder callbacks arrive on a binder thread, so results are handed to the controller
		// through postToMain rather than handled here.
		BaseController.postToMain(parent.controller, new Runnable() {

			@Override
			public final void run() {
				parent.controller.onServiceResult(result);
			}

		});
	}

	/* IAccountAuthResponse.onError */
	@Override
	public final void onError(final int code, final String error) throws RemoteException {
		BaseController.postToMain(parent.controller, new Runnable() {

			@Override
			public final void run() {
				parent.controller.onServiceError(code, error);
			}

		});
	}

	/* IAccountAuthResponse.onStartIntent */
	@Override
	public final void onStartIntent(Bundle out) throws RemoteException {
		// Only a Bundle holding an "intent" key starts anything; any other bundle is ignored.
		if (out.containsKey("intent")) {
			BaseController.startIntent(parent.controller, (Intent) out.getParcelable("intent"));
		}
	}

}
