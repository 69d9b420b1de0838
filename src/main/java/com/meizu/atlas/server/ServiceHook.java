package com.meizu.atlas.server;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hooks one service object: newProxy makes a proxy of it whose calls come here, and each call
 * goes through the MethodHook that the registry (from createRegistry) has for the method's name.
 */
public abstract class ServiceHook implements InvocationHandler {

    private final Object target;

    protected HookRegistry registry;

    protected ServiceHook(Object target, Context context) {
        this.target = target;
        this.registry = createRegistry(context);
    }

    /**
     * The registry of this service's method hooks; null for none.
     */
    protected abstract HookRegistry createRegistry(Context context);

    public Object getTarget() {
        return target;
    }

    /**
     * A proxy implementing every interface of the target's class and its superclasses, whose calls
     * go to handler. A null target throws NullPointerException.
     */
    public static Object newProxy(Object target, ServiceHook handler) {
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            interfaces.addAll(Arrays.asList(type.getInterfaces()));
        }
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[interfaces.size()]), handler);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodHook hook = registry == null ? null : registry.hooks.get(method.getName());
        try {
            if (hook == null) {
                return method.invoke(target, args);
            }
            hook.result.remove();
            if (hook.beforeInvoke(target, method, args)) {
                return resultOf(hook, null);
            }
            Object result = method.invoke(target, args);
            hook.afterInvoke(target, method, args, result);
            return resultOf(hook, result);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * The result the hook set during this call, else the real one.
     */
    private static Object resultOf(MethodHook hook, Object real) {
        Object[] set = hook.result.get();
        hook.result.remove();
        return set != null ? set[0] : real;
    }
}
