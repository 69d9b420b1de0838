/*
 * Overwrites the mClassLoader field of a given object through jOOR reflection. setClassLoader
 * needs the one-argument constructor, because the no-argument constructor leaves reflector null.
 */
package com.meizu.atlas.loader;

import org.joor.Reflect;

public final class ClassLoaderInjector {

    private Reflect reflector;

    private Object target;

    public ClassLoaderInjector(Object target) {
        this.target = target;
        reflector = Reflect.on(this.target);
    }

    public final void setClassLoader(ClassLoader classLoader) {
        reflector.set("mClassLoader", classLoader);
    }

    public ClassLoaderInjector() {
    }
}
