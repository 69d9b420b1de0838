package com.meizu.gamesdk.update;

import android.content.Context;

final class UpdateTask implements Runnable {
    private Context context;
    private UpdateInstaller updater;
    private UpdateSession session;

    UpdateTask(Context context, UpdateInstaller updater, UpdateSession session) {
        this.context = context;
        this.updater = updater;
        this.session = session;
    }

    public final void run() {
        Context context = this.context;
        UpdateInstaller updater1 = this.updater;
        UpdateInstaller.start(context, session);
    }
}
