package com.meizu.atlas.loader;

import com.meizu.atlas.reflect.FieldAccessor;

/**
 * Writes a class loader into the target object's "mClassLoader" field by reflection.
 */
public final class ClassLoaderInjector {

    private FieldAccessor reflector;

    private Object target;

    public ClassLoaderInjector(Object target) {
        this.target = target;
        // Accessor is bound once to the target given here.
        reflector = FieldAccessor.on(this.target);
    }

    public final void setClassLoader(ClassLoader classLoader) {
        reflector.set("mClassLoader", classLoader);
    }

    /**
     * With this constructor reflector stays null, so setClassLoader throws NullPointerException.
     */
    public ClassLoaderInjector() {
    }
}
