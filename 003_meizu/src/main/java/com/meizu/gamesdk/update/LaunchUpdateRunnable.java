package com.meizu.gamesdk.update;

import android.content.Intent;

/**
 * Starts the update UI from a non-activity context, hence the new-task flag.
 */
final class LaunchUpdateRunnable
    implements Runnable
{

    private UpdateSession installer;

    LaunchUpdateRunnable(UpdateSession updateinstaller)
    {
        installer = updateinstaller;
    }

    public final void run()
    {
        // Must run before the activity starts so the confirm handler can reach the update service.
        installer.manager.authenticator = installer.authenticator;
        Intent intent = new Intent(installer.context, UpdateActivity.class);
        intent.setFlags(0x10000000);
        installer.context.startActivity(intent);
    }
}
