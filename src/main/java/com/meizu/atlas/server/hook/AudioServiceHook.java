/*
 * Sends audio service calls through an AudioHookRegistry. getInstance captures the IAudioService
 * interface for the "audio" binder once, as the hook's target. install wraps that target and
 * replaces the cached "audio" entry in ServiceManager.sCache with a ProxyWrapper binder proxy. It
 * then calls asInterface on the newly cached binder and assigns the result to AudioManager's
 * static sService, so AudioManager instances that use that field go through the hook too.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.audio.AudioHookRegistry;

import java.util.Map;

public class AudioServiceHook extends ServiceHook {

    private static AudioServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static AudioServiceHook getInstance(Context context) {
        // Double-checked lazy creation; the first caller's context and the binder seen then are
        // kept for the life of the process.
        if (null == instance) {
            synchronized (AudioServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "audio").get();
                    Reflect stub = Reflect.onClass("android.media.IAudioService$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new AudioServiceHook(target, context);
                }
            }
        }
        return instance;
    }

    private AudioServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new AudioHookRegistry(context);
    }

    public static void install(Context context) {
        AudioServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removed before the lookup so getService fetches the real binder rather than an older
            // cached value.
            cache.remove(Context.AUDIO_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.AUDIO_SERVICE).get();
            if (binder != null) {
                cache.put(Context.AUDIO_SERVICE, (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            } else {
                // With no binder the method returns before touching AudioManager, so sService
                // keeps whatever it held.
                return;
            }
            try {
                // asInterface runs on the cached proxy binder, whose queryLocalInterface is
                // hooked, so sService receives what that hook returns; reflection failures here
                // are silently ignored and the cache change stays.
                Reflect.onClass("android.media.AudioManager").set("sService",
                        Reflect.onClass("android.media.IAudioService$Stub").call("asInterface", cache.get(Context.AUDIO_SERVICE)).get());
            } catch (Exception e) {
            }
        }
    }
}
