package com.meizu.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

/**
 * Signing certificate of an installed package, as sent in the "package_sign" request field.
 */
public final class SignatureUtils {

    private static final String TAG = "SignatureUtils";

    /**
     * MD5 (hex) of the package's first signing certificate; "" when the package is not installed
     * or shows no signature.
     */
    public static String getSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return MD5Utils.md5(signatures[0].toByteArray());
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return "";
    }
}
