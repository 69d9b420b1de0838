package com.meizu.gamesdk.update;

import android.content.Intent;

final class UpdateLaunchTask implements Runnable {
    private UpdateSession session;

    UpdateLaunchTask(UpdateSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        // Publishes the source on the manager so UpdateActivity and RestartTask can reach it
        // later: the one the check ran with, the other two are null.
        this.session.manager.source = this.session.source;
        this.session.manager.updater = this.session.updater;
        this.session.manager.authenticator = this.session.authenticator;

        Intent intent = new Intent(this.session.context, UpdateActivity.class);
        // Needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.session.context.startActivity(intent);
    }

}
