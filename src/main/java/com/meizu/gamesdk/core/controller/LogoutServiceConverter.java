package com.meizu.gamesdk.core.controller;

import android.os.IBinder;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * The converter handed to the logout ServiceConnector: turns the bound binder into the account
 * auth service interface.
 */
final class LogoutServiceConverter implements ServiceConnector.BinderConverter<IAccountAuthService> {
    LogoutServiceConverter() {
    }

    @Override
    public final IAccountAuthService convert(IBinder service) {
        return IAccountAuthService.Stub.asInterface(service);
    }
}
