package com.meizu.gamesdk.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Records the game's live activities, oldest first, while it is registered on the application.
 * MzGameCenterPlatform registers it at init and unregisters it when the V2 proxy is chosen, so
 * only the V3 plugin path keeps the recording.
 */
public final class ActivityStackRecorder implements Application.ActivityLifecycleCallbacks {
	private static ActivityStackRecorder sInstance = null;
	private final LinkedList<Activity> mActivities = new LinkedList<Activity>();
	private boolean mRegistered = false;

	public static synchronized ActivityStackRecorder getInstance() {
		if (sInstance == null) {
			sInstance = new ActivityStackRecorder();
		}
		return sInstance;
	}

	private ActivityStackRecorder() {
	}

	/**
	 * A repeated register (init called again) keeps the one registration.
	 */
	public final synchronized void register(Context context) {
		if (mRegistered) {
			return;
		}
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
		mRegistered = true;
	}

	public final synchronized void unregister(Context context) {
		if (!mRegistered) {
			return;
		}
		((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
		mRegistered = false;
		mActivities.clear();
	}

	@Override
	public final synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		mActivities.add(activity);
	}

	@Override
	public final synchronized void onActivityDestroyed(Activity activity) {
		mActivities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
