package com.meizu.gamesdk.model.callback;

public interface MzGetAuthInfoListener {

	/**
	 * The error message parameter is an int in success but a String in fail.
	 */
	void success(int code, int errorMsg);

	void fail(int code, String errorMsg);
}
