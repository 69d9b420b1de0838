package com.meizu.gamesdk.model.callback;

public interface MzGetAuthInfoListener {

	/**
	 * success gives the authentication state and the player's age, fail an error code and its message.
	 */
	void success(int code, int age);

	void fail(int code, String errorMsg);
}
