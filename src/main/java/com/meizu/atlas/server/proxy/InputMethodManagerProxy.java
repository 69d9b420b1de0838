/*
 * Hooks the "input_method" system service at two points. On first use it captures the input method
 * interface as the real target, handled by an InputMethodHookProvider. inject swaps the
 * ServiceManager sCache entry for a wrapped binder carrying a dynamic proxy of that interface. It
 * then writes the same proxy into the mService field of the InputMethodManager returned by the app
 * context.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.hook.input.InputMethodHookProvider;

import java.util.Map;

public class InputMethodManagerProxy extends DynamicProxy {
    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "com.android.internal.view.IInputMethodManager$Stub";
    private static final String SERVICE_NAME = "input_method";

    /**
     * Single shared handler created by getInstance; repeated install calls reuse it.
     */
    private static InputMethodManagerProxy sInstance;

    public static InputMethodManagerProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (InputMethodManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new InputMethodManagerProxy(getInputMethodManager(), app);
                }
            }
        }
        return sInstance;
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new InputMethodHookProvider(context);
    }

    private InputMethodManagerProxy(Object real, Context app) {
        super(real, app);
    }

    public static void install(Context app) {
        InputMethodManagerProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        // The cache swap runs only when sCache is a Map.
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Removing the key stops getService from simply returning the cached binder.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
        // This runs even when the cache swap above is skipped, so the InputMethodManager object
        // from the app context uses the proxy through its mService field either way.
        Reflect.on(app.getSystemService(Context.INPUT_METHOD_SERVICE)).set("mService",proxy);
    }

    /**
     * Turns the "input_method" binder into the IInputMethodManager interface with the stub's
     * asInterface.
     */
    private static Object getInputMethodManager() {
        IBinder inputMethodManager = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", inputMethodManager).get();
    }

}
