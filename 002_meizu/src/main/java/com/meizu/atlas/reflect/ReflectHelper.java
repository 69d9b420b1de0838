package com.meizu.atlas.reflect;

import org.joor.Reflect;

/**
 * The name the launch-record helper (PluginComponentHelper) uses for a FieldAccessor on one object.
 */
public final class ReflectHelper extends FieldAccessor {

    private ReflectHelper(Object object) {
        super(Reflect.on(object));
    }

    public static ReflectHelper wrap(Object object) {
        return new ReflectHelper(object);
    }
}
