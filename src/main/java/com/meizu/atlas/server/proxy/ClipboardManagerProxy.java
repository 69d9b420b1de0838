/*
 * Replaces the static sService field of android.content.ClipboardManager with a dynamic proxy, so
 * clipboard service calls reach a ClipboardHookRegistry. The real target is whatever
 * ClipboardManager.getService returned when getInstance first ran. inject looks the service up
 * again and installs the proxy only when that lookup yields a non-null object that is not itself a
 * ClipboardManager. Both reflective helpers log and swallow exceptions.
 */
package com.meizu.atlas.server.proxy;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.clipboard.ClipboardHookRegistry;

public class ClipboardManagerProxy extends DynamicProxy {
    private static final String CLASS_NAME_CLIPBOARD_MANAGER = "android.content.ClipboardManager";
    /**
     * Shared instance; it may wrap null if the lookup in getClipBoardManager failed on first use.
     */
    private static ClipboardManagerProxy sInstance;

    protected ClipboardManagerProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new ClipboardHookRegistry(context);
    }

    public static ClipboardManagerProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (ClipboardManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new ClipboardManagerProxy(getClipBoardManager(), app);
                }
            }
        }
        return sInstance;
    }

    public static void install(Context app) {
        ClipboardManagerProxy proxy = getInstance(app);
        proxy.inject();
    }

    /**
     * The fresh lookup is only used for the checks; the proxy always wraps the target captured at
     * construction.
     */
    private void inject() {
        Object clipBoardManager = getClipBoardManager();
        if (clipBoardManager!=null) {
            // When getService already returns a ClipboardManager object, sService is left
            // untouched.
            if (!(clipBoardManager instanceof ClipboardManager)) {
                Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
                setClipBoardManager(proxy);
            }
        }
    }

    /**
     * Writes the static field through jOOR; a failure, such as a missing field, is logged under
     * this tag and ignored.
     */
    public static void setClipBoardManager(Object manager) {
        try {
            Reflect.on(CLASS_NAME_CLIPBOARD_MANAGER).set("sService",manager);
        }catch (Exception e){
            Log.w("setClipBoardManager",e);
        }
    }

    /**
     * Returns null when the reflective call throws, which leaves inject with nothing to do.
     */
    private  static  Object getClipBoardManager(){
        try {
            return   Reflect.on(CLASS_NAME_CLIPBOARD_MANAGER).call("getService").get();
        }catch (Exception e){
            Log.w("getClipBoardManager",e);
        }
        return  null;
    }
}
