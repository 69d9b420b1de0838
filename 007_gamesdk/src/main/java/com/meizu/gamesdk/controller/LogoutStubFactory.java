package com.meizu.gamesdk.controller;

import android.os.IBinder;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

final class LogoutStubFactory implements ServiceConnector.StubFactory {

    @Override
    public final Object asInterface(IBinder service) {
        // Same conversion as BClosure3 for the logout connection.
        return IAccountAuthService.Stub.asInterface(service);
    }
};
