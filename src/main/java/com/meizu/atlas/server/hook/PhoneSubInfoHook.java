/*
 * Sends calls on the "iphonesubinfo" service through the registry returned by
 * TelephonyHookProvider. When the binder's class name matches the wrapper class checked in
 * getZTEPhoneSubInfo, its mIPhoneSubInfo field holds the real interface. That inner interface
 * becomes the hook's target, and on install the wrapped interface is written back into the field
 * while the same wrapper binder is re-cached. For any other binder, the target comes from
 * IPhoneSubInfo.Stub.asInterface, and ServiceManager.sCache receives a ProxyWrapper binder proxy.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.telephony.TelephonyHookProvider;

import java.util.Map;

public  class PhoneSubInfoHook extends ServiceHook {

    private final static String TAG = PhoneSubInfoHook.class.getSimpleName();

    private static PhoneSubInfoHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static PhoneSubInfoHook getInstance(Context context) {
        // Double-checked lazy creation; the decision between the inner field and asInterface is
        // made once, from the binder returned on the first call.
        if (null == instance) {
            synchronized (PhoneSubInfoHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "iphonesubinfo").get();
                    // Non-null only for the wrapper class, in which case the inner interface is
                    // hooked instead of the wrapper object.
                    Object zte = getZTEPhoneSubInfo(binder);
                    if (null != zte) {
                        instance = new PhoneSubInfoHook(zte, context);
                    } else {
                        Reflect stub = Reflect.onClass("com.android.internal.telephony.IPhoneSubInfo$Stub");
                        Object target = stub.call("asInterface", binder).get();
                        instance = new PhoneSubInfoHook(target, context);
                    }
                }
            }
        }
        return instance;
    }


    private PhoneSubInfoHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new TelephonyHookProvider(context);
    }

    public static void install(Context context) {
        PhoneSubInfoHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removed before getService so that the lookup returns the real binder, which is then
            // checked for the wrapper class.
            cache.remove("iphonesubinfo");
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", "iphonesubinfo").get();
            if (binder != null) {
                // The wrapper binder stays the cached object and only its inner field points at
                // the proxy; any other binder is replaced in the cache by a binder proxy whose
                // queryLocalInterface hook holds the wrapped interface.
                if (binder.getClass().getName().equals("com.zte.ZTESecurity.ZTEPhoneSubInfo")) {
                    Reflect.on(binder).set("mIPhoneSubInfo", proxy);
                    cache.put("iphonesubinfo", binder);
                } else {
                    cache.put("iphonesubinfo", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
                }
            }
        }
    }

    //取出 ZTE 安全封装中的真实服务
    private static Object getZTEPhoneSubInfo(IBinder binder) {
        // Starts as null, so a null binder, a class name that does not match, or a caught
        // reflection failure all return null and send getInstance to the asInterface path.
        Object target = null;
        try {
            if (binder != null && "com.zte.ZTESecurity.ZTEPhoneSubInfo".equals(binder.getClass().getName())) {
                Reflect wrapper = Reflect.on(binder);
                target = wrapper.get("mIPhoneSubInfo");
            }
        } catch (Exception ex) {
            // The failure is logged at info level and not rethrown, so a failed field read falls
            // back to asInterface.
            Log.i(TAG, "getZTESecurity FAIL", ex);
            target = null;
        }
        return target;
    }
}
