package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * 账号认证服务的回调
 */
final class CClosure4x1 extends IAccountAuthResponse.Stub {

	/* CClosure4 */
	final CClosure4 parent;

	/* 构造 */
	CClosure4x1(CClosure4 parent) {
		this.parent = parent;
	}

	/* IAccountAuthResponse.onResult */
	@Override
	public final void onResult(final Bundle result) throws RemoteException {
		// Binder callbacks arrive on a binder thread, so results are handed to the controller
		// through access$700 rather than handled here.
		BaseController.access$700(parent.controller, new Runnable() {
			
			private CClosure4x1 self = CClosure4x1.this;

			@Override
			public final void run() {
				self.parent.controller.onServiceResult(result);
			}

		});
	}

	/* IAccountAuthResponse.onError */
	@Override
	public final void onError(final int code, final String error) throws RemoteException {
		BaseController.access$700(parent.controller, new Runnable() {
			
			private CClosure4x1 self = CClosure4x1.this;

			@Override
			public final void run() {
				self.parent.controller.onServiceError(code, error);
			}

		});
	}

	/* IAccountAuthResponse.onStartIntent */
	@Override
	public final void onStartIntent(Bundle out) throws RemoteException {
		// Only a Bundle holding an "intent" key starts anything; any other bundle is ignored.
		if (out.containsKey("intent")) {
			BaseController.access$800(parent.controller, (Intent) out.getParcelable("intent"));
		}
	}

}
