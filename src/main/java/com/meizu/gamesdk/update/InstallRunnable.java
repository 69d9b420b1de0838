package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.utils.AuthenticationUtil;

/**
 * Thin Runnable so the update check (the "install task") can be queued on the background helper.
 */
final class InstallRunnable
    implements Runnable
{

    private Context context;
    private UpdateSession session;
    private AuthenticationUtil authenticationUtil;

    InstallRunnable(Context ctx, AuthenticationUtil authenticator, UpdateSession updateSession)
    {
        context = ctx;
        authenticationUtil = authenticator;
        session = updateSession;
    }

    public final void run()
    {
        UpdateExecutor.checkUpdate(context, authenticationUtil, session);
    }
}
