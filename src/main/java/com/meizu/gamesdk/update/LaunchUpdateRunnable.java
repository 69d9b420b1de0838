/*
 * Runnable that opens UpdateActivity for an update session, first copying the session's
 * authenticator onto its manager so the activity can read it.
 */
package com.meizu.gamesdk.update;

import android.content.Intent;

final class LaunchUpdateRunnable
    implements Runnable
{

    private UpdateSession session;

    LaunchUpdateRunnable(UpdateSession updateSession)
    {
        session = updateSession;
    }

    public final void run()
    {
        // This must run before startActivity so the authenticator is already set on the manager
        // when UpdateActivity starts.
        session.manager.authenticator = session.authenticator;
        Intent intent = new Intent(session.context, UpdateActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when session.context is not an Activity,
        // such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        session.context.startActivity(intent);
    }
}
