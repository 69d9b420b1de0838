package com.meizu.gamesdk.update;

public final class UpdateManager {

	private static UpdateManager instance;

	public static UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

}
