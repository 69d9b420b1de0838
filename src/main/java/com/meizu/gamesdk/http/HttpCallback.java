package com.meizu.gamesdk.http;

/**
 * Result of {@link UrlRequest#postAsync(String, java.util.Map, HttpCallback)}, called once on the
 * main thread.
 */
public interface HttpCallback {

    /**
     * The response's JSON "code" was 200; response is the whole body.
     */
    void onSuccess(String response);

    /**
     * code is the JSON "code", the HTTP status, or 10000 for a local failure.
     */
    void onFailure(int code, String msg);
}
