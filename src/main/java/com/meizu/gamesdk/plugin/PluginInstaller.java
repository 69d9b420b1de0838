package com.meizu.gamesdk.plugin;

import android.content.Context;
import android.util.Log;

import com.meizu.gamesdk.update.UpdateExecutor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Puts the plugin at <filesDir>/.mz_plugins/.app/GameService.apk (PluginPaths) and checks an
 * installed copy against the file it was copied from.
 */
public final class PluginInstaller {
    static final String TAG = "PluginInstaller";

    /**
     * True when the plugin at path holds the same bytes (MD5) as the file at cacheApkPath; false
     * when either cannot be read.
     */
    static boolean verifyPlugin(String path, String cacheApkPath) {
        byte[] installed = md5(path);
        return installed != null && Arrays.equals(installed, md5(cacheApkPath));
    }

    /**
     * Extracts the plugin that the game bundles as the asset name: first to the staging file
     * .ins/cache.apk, then from there to GameService.apk.
     */
    public static void extractAsset(Context context, String name) {
        String cacheApkPath = PluginPaths.getCacheApkFile(context).getAbsolutePath();
        try {
            UpdateExecutor.copy(context.getAssets().open(name), cacheApkPath);
        } catch (IOException e) {
            Log.w(TAG, "extract asset " + name + ": " + e);
            return;
        }
        UpdateExecutor.copyFile(cacheApkPath, PluginPaths.getServiceApkFile(context).getAbsolutePath());
    }

    /**
     * Installs the plugin that the game bundles (AssetExtractStep) with up to three verified
     * attempts; false when none gave a copy that matches its source.
     */
    public static boolean installPlugin(Context context) {
        return new AssetExtractStep().installWithRetry(context, PluginPaths.getServiceApkFile(context),
                PluginPaths.getCacheApkFile(context).getAbsolutePath());
    }

    private static byte[] md5(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(path);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    digest.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            return digest.digest();
        } catch (IOException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
