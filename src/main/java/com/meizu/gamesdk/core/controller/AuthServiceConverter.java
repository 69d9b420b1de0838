package com.meizu.gamesdk.core.controller;

import android.os.IBinder;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * Turns a bound IBinder into the account auth service interface for ServiceConnector.
 */
final class AuthServiceConverter implements ServiceConnector.BinderConverter {

    @Override
    public final Object convert(IBinder service) {
        return IAccountAuthService.Stub.asInterface(service);
    }
}
