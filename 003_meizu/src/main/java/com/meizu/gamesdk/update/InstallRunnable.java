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
    private UpdateSession installer;
    private AuthenticationUtil authenticationUtil;

    InstallRunnable(Context context1, AuthenticationUtil authenticationutil, UpdateSession updateinstaller)
    {
        context = context1;
        authenticationUtil = authenticationutil;
        installer = updateinstaller;
    }

    public final void run()
    {
        UpdateExecutor.checkUpdate(context, authenticationUtil, installer);
    }
}
