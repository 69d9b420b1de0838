package com.meizu.gamesdk.http;

/**
 * Result of {@link UrlRequest#postAsync(String, java.util.Map, RequestCallback)}, called once on
 * the main thread with the JSON "code" and the body, or with the HTTP status or 10000 and "UNKOWN".
 */
public interface RequestCallback {

    void callback(int code, String response);
}
