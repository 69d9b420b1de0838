/*
 * Handles the button of the browser-download dialog by handing OpenDownloadUrlTask to
 * ThreadUtils.runAsyncIfMainThread, because that task makes a network request. The task reads all
 * three fields held here.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.meizu.gamesdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

final class InstallClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final UpdateInstaller installer;
    /**
     * Held weakly. If the context is collected before the task runs, getDownloadUrl receives null
     * and gives back an empty URL.
     */
    final WeakReference<Context> contextRef;

    InstallClickListener(UpdateInstaller installer, WeakReference<Context> contextRef, Activity activity) {
        this.installer = installer;
        this.contextRef = contextRef;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ThreadUtils.runAsyncIfMainThread(new OpenDownloadUrlTask(this));
    }
}
