package com.meizu.gamesdk.update;

import android.content.Context;

public final class UpdateSession {
    final Context context;
    final UpdateInstaller updater;
    final UpdateManager manager;
    UpdateSession(UpdateManager manager, Context context, UpdateInstaller updater) {
        this.manager = manager;
        this.context = context;
        this.updater = updater;
    }
}
