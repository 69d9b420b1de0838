/*
 * Runs the browser fallback. On a background thread it looks up the download URL, then on the main
 * thread it opens that URL in a viewer and ends the installer's wait.
 */
package com.meizu.gamesdk.core.controller;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meizu.gamesdk.utils.ThreadUtils;

final class OpenDownloadUrlTask implements Runnable {
    final InstallClickListener listener;

    OpenDownloadUrlTask(InstallClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        final String downloadUrl = UpdateInstaller.getDownloadUrl(this.listener.contextRef.get());
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // An empty URL, from a lost context, no network or a failed check, opens nothing.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl));
                    OpenDownloadUrlTask.this.listener.activity.startActivity(intent);
                }

                // These run even when nothing was opened, so the thread blocked in awaitInstall is
                // released on this path too.
                UpdateInstaller installer = OpenDownloadUrlTask.this.listener.installer;
                UpdateInstaller.postUnregisterReceiver(installer);
                UpdateInstaller.endWait(installer);
            }
        });
    }
}
