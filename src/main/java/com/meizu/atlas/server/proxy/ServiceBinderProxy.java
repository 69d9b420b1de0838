package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import com.meizu.atlas.server.hook.ProxyWrapper;

/**
 * The name the proxy installers use for a ProxyWrapper: the service's binder, whose
 * queryLocalInterface gives the hooked interface proxy.
 */
final class ServiceBinderProxy extends ProxyWrapper {

    ServiceBinderProxy(IBinder service, Context app, Object interfaceProxy) {
        super(service, app, interfaceProxy);
    }
}
