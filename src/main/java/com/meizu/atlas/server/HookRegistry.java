package com.meizu.atlas.server;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The method hooks of one hooked service, by method name. A subclass fills hooks in registerHooks
 * (or addMethodHooks); the constructor calls both. A method without an entry goes to the real
 * service unchanged.
 */
public abstract class HookRegistry {

    protected final Context context;

    protected final Map<String, MethodHook> hooks = new HashMap<String, MethodHook>();

    public HookRegistry(Context context) {
        this.context = context;
        registerHooks();
        addMethodHooks();
    }

    protected void registerHooks() {
    }

    protected void addMethodHooks() {
    }
}
