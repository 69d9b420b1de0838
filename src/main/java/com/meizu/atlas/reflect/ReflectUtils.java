/*
 * Package-private class with a private constructor and no members, so nothing outside it can
 * create an instance.
 */
package com.meizu.atlas.reflect;

class ReflectUtils {

    private ReflectUtils() {
    }

}
