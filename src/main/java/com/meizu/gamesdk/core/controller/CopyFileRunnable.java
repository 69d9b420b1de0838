/*
 * Copies a source file into the downloader's download directory; only when the copy succeeds does
 * it store the target path in a shared static field and queue CopyFileDoneRunnable on the main
 * thread.
 */
package com.meizu.gamesdk.core.controller;

import android.text.TextUtils;

import com.meizu.gamesdk.utils.ThreadUtils;

import java.io.File;

final class CopyFileRunnable implements Runnable {
    final GameDownloader downloader;
    private String sourcePath;

    CopyFileRunnable(GameDownloader gameDownloader, String sourcePath) {
        this.downloader = gameDownloader;
        this.sourcePath = sourcePath;
    }

    public final void run() {
        String targetDir = GameDownloader.getDownloadDir(this.downloader);
        if (!TextUtils.isEmpty(this.sourcePath)) {
            // Plain concatenation adds no separator, so directory "/d/" and source "/x/g.apk" give
            // "/d/g.apk".
            String targetPath = targetDir + new File(this.sourcePath).getName();
            if (GameDownloader.copyFile(this.downloader.activity, this.sourcePath, targetPath)) {
                GameDownloader.copiedFilePath = targetPath;
                ThreadUtils.runOnMainThread(new CopyFileDoneRunnable(this));
            }
        }
    }
}
