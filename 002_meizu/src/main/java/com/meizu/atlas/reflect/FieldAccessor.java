package com.meizu.atlas.reflect;

import org.joor.Reflect;

/**
 * The atlas' reflection on one class (forName: its static members) or one object (wrap, on: its
 * members, static ones included), over jOOR's Reflect. A missing class, member or a failing call
 * throws jOOR's unchecked ReflectException.
 */
public class FieldAccessor {

    private final Reflect reflect;

    FieldAccessor(Reflect reflect) {
        this.reflect = reflect;
    }

    public static FieldAccessor forName(String className) {
        return new FieldAccessor(Reflect.onClass(className));
    }

    public static FieldAccessor wrap(Object object) {
        return new FieldAccessor(Reflect.on(object));
    }

    public static FieldAccessor on(Object object) {
        return wrap(object);
    }

    /**
     * Calls the named method, private ones too, with the arguments; the result (or, for a void
     * method, the same object) is wrapped again.
     */
    public FieldAccessor invoke(String method, Object... args) {
        return new FieldAccessor(reflect.call(method, args));
    }

    /**
     * The wrapped object (for forName, the class).
     */
    public <T> T get() {
        return reflect.get();
    }

    public Object getField(String name) {
        return reflect.get(name);
    }

    /**
     * Writes the field, a final one too.
     */
    public FieldAccessor setField(String name, Object value) {
        reflect.set(name, value);
        return this;
    }

    public FieldAccessor set(String name, Object value) {
        return setField(name, value);
    }
}
