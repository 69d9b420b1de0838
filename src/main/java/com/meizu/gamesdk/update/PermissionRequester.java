/*
 * Starts a permission request by adding a PermissionFragment with no container to the activity's
 * fragment manager under the tag "MzPermissions". The fragment gets the fixed request code 1 and
 * the caller's callback.
 */
package com.meizu.gamesdk.update;

import android.app.Activity;
import android.app.FragmentManager;

import com.meizu.gamesdk.permission.PermissionCallback;
import com.meizu.gamesdk.permission.PermissionFragment;

public final class PermissionRequester {
    private int requestCode;
    private PermissionCallback callback;

    public final void requestPermission(Activity activity, PermissionCallback permissionCallback) {
        requestCode = 1;
        this.callback = permissionCallback;
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionFragment permissionFragment = new PermissionFragment();
        permissionFragment.setRequest(requestCode, callback);
        // commitAllowingStateLoss lets the add go ahead even after the activity has saved its
        // state.
        fragmentManager.beginTransaction().add(permissionFragment, "MzPermissions").commitAllowingStateLoss();
    }
}
