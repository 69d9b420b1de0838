package com.meizu.gamesdk.update;

public interface UpdateCallback {
	// Called once the update check has been dispatched
	void onComplete();
}
