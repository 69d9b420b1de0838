package com.meizu.gamesdk.update;

public class HttpLoadException extends Exception {
	public HttpLoadException(String str) {
		super(str);
	}

	public HttpLoadException(String str, byte marker) {
		super(str);
	}
}
