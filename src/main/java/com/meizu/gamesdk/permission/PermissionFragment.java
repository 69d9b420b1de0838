package com.meizu.gamesdk.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Headless fragment that asks the user for the permission to install unknown apps (Android 8.0
 * and later): it opens the system setting for this app, and when the user comes back it tells
 * the callback whether installs are now allowed, then removes itself.
 */
public final class PermissionFragment extends Fragment {
    private int requestCode;
    private PermissionCallback callback;

    public final void setRequest(int requestCode, PermissionCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        Activity activity = getActivity();
        // The setting reports no result code, so the permission itself is checked.
        if (callback != null) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
