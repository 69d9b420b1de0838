package com.meizu.gamesdk.utils;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.AppInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Process-wide holder for the current account and game; both fields start null and the setters do
 * no locking, so callers must not rely on cross-thread visibility.
 */
public final class AccountSession {
    private MzAccountInfo accountInfo;
    private AppInfo appInfo;

    private static MessageDigest getMessageDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Only the message is kept, so the original exception is lost; MD5 is required of
            // every Java platform, so this should not occur.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] md5(byte[] data) {
        return getMessageDigest("MD5").digest(data);
    }

    private static AccountSession instance;

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized AccountSession getInstance() {
        if (instance == null)
            instance = new AccountSession();
        return instance;
    }

    public final MzAccountInfo getAccountInfo() {
        return accountInfo;
    }

    public final void setAccountInfo(MzAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    public final void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

}
