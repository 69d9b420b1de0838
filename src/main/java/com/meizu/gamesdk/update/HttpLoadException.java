/*
 * Checked exception carrying only a message; the second constructor's byte argument is discarded.
 */
package com.meizu.gamesdk.update;

public class HttpLoadException extends Exception {
	public HttpLoadException(String message) {
		super(message);
	}

	public HttpLoadException(String message, byte marker) {
		super(message);
	}
}
