/*
 * When run, passes an UpdateTask, built with a new UpdateSession over the same manager, context
 * and config, to UpdateExecutor.execute, then calls the callback if one was given.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

final class UpdateCheckTask implements Runnable {

	private Context mContext;
	private UpdateCallback mCallback;
	private UpdateConfig mConfig;
	private UpdateManager mManager;
	
	UpdateCheckTask(UpdateManager manager, Context context, UpdateConfig config, UpdateCallback callback) {
		this.mManager = manager;
		this.mContext = context;
		this.mConfig = config;
		this.mCallback = callback;
	}

	@Override
	public final void run() {
		UpdateExecutor.execute(new UpdateTask(mContext, mConfig, new UpdateSession(mManager, mContext, mConfig)));
		if (mCallback != null) {
			mCallback.onComplete();
		}
	}

}
