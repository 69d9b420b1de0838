package com.meizu.gamesdk.permission;

/**
 * Answer to a permission request made through PermissionRequester; called on the main thread.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
