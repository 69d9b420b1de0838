/*
 * Callback interface with a single no-argument method, onSuccess, for reporting a successful
 * initialization.
 */
package com.meizu.gamesdk.platform;

public interface SDKInitListener {
    void onSuccess();
}
