package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * The request base of this package's request tasks (TransferStartTask, ServiceRunReceiver,
 * RequestTask and its runnables, StartIntentFailedTask), reduced to what they use. The program's
 * requests go through core.controller.BaseController, the same role.
 */
abstract class BaseController {

	final Context context;
	BroadcastReceiver receiver;
	/**
	 * True until the TransferActivity has been started once.
	 */
	boolean useTransferActivity = true;
	private final Handler uiHandler;

	BaseController(Context context) {
		this.context = context;
		this.uiHandler = new Handler(context.getMainLooper());
	}

	abstract void onServiceResult(Bundle result);

	abstract void onServiceError(int code, String msg);

	abstract void onServiceException();

	/**
	 * The service runs again after the transfer: the pending request goes on.
	 */
	abstract void release();

	/**
	 * Starts the TransferActivity of the game center (TransferStartTask) once; the service announces
	 * itself with the "com.meizu.gamecenter.service.run" broadcast (ServiceRunReceiver).
	 */
	final void startTransfer(Context context) {
		useTransferActivity = false;
		receiver = new ServiceRunReceiver(this);
		context.getApplicationContext().registerReceiver(receiver,
				new IntentFilter("com.meizu.gamecenter.service.run"));
		uiHandler.post(new TransferStartTask(this));
	}

	/**
	 * Posts to the main thread; the response binder calls this from a binder thread.
	 */
	static void postToMain(BaseController controller, Runnable runnable) {
		controller.uiHandler.post(runnable);
	}

	/**
	 * Starts an intent the service sent; if it cannot be started, the failure is reported
	 * (StartIntentFailedTask).
	 */
	static void startIntent(BaseController controller, Intent intent) {
		try {
			controller.context.startActivity(intent);
		} catch (Exception e) {
			Log.w("BaseController", e);
			controller.uiHandler.post(new StartIntentFailedTask(controller));
		}
	}

}
