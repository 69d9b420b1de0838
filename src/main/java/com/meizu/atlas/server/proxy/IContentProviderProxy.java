/*
 * Wraps the provider field of a given holder object in a dynamic proxy handled by a new
 * IContentProviderProxy, so calls go through a ProviderHookRegistry. Unlike the service proxies,
 * nothing is shared: each install call creates its own handler for the holder passed in.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.provider.ProviderHookRegistry;

import java.lang.reflect.Proxy;

public class IContentProviderProxy extends DynamicProxy{
    private IContentProviderProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new ProviderHookRegistry(context);
    }

    public static  void install(Object contentProvider,Context app){
        inject(contentProvider,app);
    }

    private static void inject(Object contentProvider,Context app){
        Object iContentProvider = Reflect.on(contentProvider).get("provider");
        if(iContentProvider!=null){
            // Skips holders whose provider is already a java.lang.reflect.Proxy with an
            // IContentProviderProxy handler. A second install on the same holder therefore leaves
            // it unchanged instead of wrapping the proxy again.
            if(!(Proxy.isProxyClass(iContentProvider.getClass())
                    && Proxy.getInvocationHandler(iContentProvider) instanceof IContentProviderProxy)){
                // The handler's real target is the unwrapped provider read from the field.
                IContentProviderProxy proxy = new IContentProviderProxy(iContentProvider,app);
                Object providerProxy = DynamicProxy.newProxyInstance(iContentProvider,proxy);
                Reflect.on(contentProvider).set("provider",providerProxy);
            }
        }
    }
}
