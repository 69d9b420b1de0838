/*
 * Wraps an object and invokes its methods by name through reflection. call derives parameter types
 * from the arguments' runtime classes, and findCachedMethod resolves a Method first by exact
 * signature and then by assignable parameters, caching both hits and misses. invokeMethod opens
 * non-public methods, invokes them, and wraps the return value, or the original target for void
 * methods, so calls can be chained. get unwraps the current object.
 */
package com.meizu.gamesdk.reflect;

import android.util.Log;

import com.meizu.gamesdk.online.reflect.ReflectException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class Reflect {

    private static final String TAG = Reflect.class.getSimpleName();

    private static final HashMap<String, Object> objectReference = new HashMap<String, Object>();
    /**
     * Maps a key such as "com.x.Foo#bar(java.lang.String)#bestmatch" to the resolved method. A
     * null value records an earlier failed lookup, so the search is not repeated.
     */
    private static final HashMap<String, Method> methodCache = new HashMap<String, Method>();
    private static final Map<Class<?>, Map<Integer, Reflect>> constructorClassMap = new HashMap<Class<?>, Map<Integer, Reflect>>();
    /**
     * Methods are looked up on this object's runtime class, so call throws NullPointerException
     * when it is null.
     */
    private final Object target;

    private Reflect(Object object) {
        target = object;
    }

    public static Reflect wrap(Object object) {
        return new Reflect(object);
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int.class to Integer.class, so isSimilarMethod
     * can compare a declared int parameter with an Integer argument. Other classes come back
     * unchanged, and null stays null.
     */
    private static Class<?> boxedType(Class<?> cls) {
        Class<?> returnClass = cls;
        if (cls != null) {
            if (cls.isPrimitive()) {
                if (boolean.class == cls) {
                    returnClass = Boolean.class;
                } else if (int.class == cls) {
                    returnClass = Integer.class;
                } else if (long.class == cls) {
                    returnClass = Long.class;
                } else if (short.class == cls) {
                    returnClass = Short.class;
                } else if (byte.class == cls) {
                    returnClass = Byte.class;
                } else if (double.class == cls) {
                    returnClass = Double.class;
                } else if (float.class == cls) {
                    returnClass = Float.class;
                } else if (char.class == cls) {
                    returnClass = Character.class;
                } else if (void.class == cls) {
                    returnClass = Void.class;
                }
            }
        }
        else {
            returnClass = null;
        }
        return returnClass;
    }

    /**
     * Makes the method accessible when it or its declaring class is not public, then invokes it.
     * Any failure is rethrown as ReflectException, including an exception thrown by the method
     * itself, which invoke wraps.
     */
    private static Reflect invokeMethod(Object target, Method method, Object... args) throws ReflectException {
        try {
            AccessibleObject accessible = method;
            if (!(accessible == null)) {
                if (accessible instanceof Member) {
                    Member me = (Member) accessible;
                    if (!(Modifier.isPublic((me)
                            .getModifiers()) && Modifier.isPublic(me
                            .getDeclaringClass().getModifiers()))) {

                        if (!accessible.isAccessible()) {
                            accessible.setAccessible(true);
                        }

                    }
                }
            }

            // A void method's null result is replaced by the original target, so a further call
            // can act on the same object.
            if (method.getReturnType() == void.class) {
                method.invoke(target, args);
                return wrap(target);
            } else {
                return wrap(method.invoke(target, args));
            }
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    public final Reflect call(String name, Object... args) throws ReflectException {
        Class<?> receiverClass = target.getClass();
        // Types come from runtime classes, so passing 5 gives Integer.class. Exact lookup then
        // misses a method taking int, and the similar search resolves it.
        Class<?>[] argumentTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; ++i) {
            Object value = args[i];
            // A null argument has no class, so it is recorded as NullMarker, which isSimilarMethod
            // treats as matching any parameter type.
            argumentTypes[i] = value == null ? NullMarker.class : value.getClass();
        }
        try {
            return invokeMethod(target, findCachedMethod(receiverClass, name, argumentTypes), args);
        } catch (NoSuchMethodException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Tries an exact signature, then a similar one, and caches whichever is found. When both fail,
     * it caches null and rethrows the exact-lookup exception.
     */
    private static Method findCachedMethod(Class<?> c, String methodName, Class<?>... types) throws NoSuchMethodException {
        Method method;
        StringBuilder sb = new StringBuilder(c.getName());
        sb.append('#');
        sb.append(methodName);
        sb.append(paramSignature(types));
        sb.append("#bestmatch");

        String mapKey = sb.toString();
        // A cached failure is reported as the unchecked NoSuchElementException, which call does
        // not convert into ReflectException.
        if (methodCache.containsKey(mapKey)) {
            method = methodCache.get(mapKey);
            if (method == null) {
                throw new NoSuchElementException(mapKey);
            }
        } else {
            try {
                method = findExactMethod(c, methodName, types);
                methodCache.put(mapKey, method);
            } catch (NoSuchMethodException e) {
                try {
                    method = findSimilarMethod(c, methodName, types);
                    methodCache.put(mapKey, method);
                } catch (NoSuchMethodException e2) {
                    methodCache.put(mapKey, null);
                    throw e;
                }
            }
        }
        return method;
    }

    /**
     * Joins canonical names, e.g. String and Integer give "(java.lang.String,java.lang.Integer)";
     * an empty array gives "()".
     */
    private static String paramSignature(Class<?>... types) {
        StringBuilder sb = new StringBuilder("(");
        boolean first = true;
        for (Class<?> type : types) {
            if (first) {
                first = false;
            } else {
                sb.append(",");
            }
            if (type != null) {
                sb.append(type.getCanonicalName());
            } else {
                sb.append("null");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Matches when the name is equal, the counts agree and each boxed parameter type is assignable
     * from the boxed argument type. A Number parameter accepts Integer, but a long parameter
     * rejects Integer because Long is not assignable from Integer.
     */
    private static boolean isSimilarMethod(Method m, String name, Class<?>[] types) {
        boolean matches = false;
        if (m.getName().equals(name)) {
            Class<?>[] paramTypes = m.getParameterTypes();
            if (paramTypes.length == types.length) {
                int i = 0;
                while (i < types.length) {
                    // a null argument matches any parameter type
                    if (types[i] != NullMarker.class
                            && !boxedType(paramTypes[i]).isAssignableFrom(boxedType(types[i]))) {
                        break;
                    }
                    i++;
                }
                // The loop breaks at the first mismatch, so i only reaches the length when every
                // argument fit.
                matches = i >= types.length;
            }
        }
        return matches;
    }

    /**
     * Searches public methods, including inherited ones, then the declared methods of the class
     * and each superclass. The first match in array order wins, and the platform does not fix that
     * order, so the choice among overloads is not fixed.
     */
    private static Method findSimilarMethod(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
        Method[] publicMethods = c.getMethods();
        for (Method m : publicMethods) {
            if (isSimilarMethod(m, name, types)) {
                return m;
            }
        }
        Class<?> type = c;
        do {
            for (Method m2 : type.getDeclaredMethods()) {
                if (isSimilarMethod(m2, name, types)) {
                    return m2;
                }
            }
            type = type.getSuperclass();
        } while (type != null && !type.equals(Object.class));
        throw new NoSuchMethodException(new StringBuilder("No similar method ")
                .append(name).append(" with params ")
                .append(Arrays.toString(types))
                .append(" could be found on type ").append(type)
                .append(".").toString());
    }

    /**
     * After getMethod fails, walks getDeclaredMethod up the superclass chain, Object included, so
     * protected and private methods are found. It logs a warning near the top of the chain and
     * throws a bare NoSuchMethodException once the chain is exhausted.
     */
    private static Method findExactMethod(Class<?> c, String methodName, Class<?>[] types) throws NoSuchMethodException {
        try {
            return c.getMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            Class<?> type = c;
            while (true) {
                try {
                    return type.getDeclaredMethod(methodName, types);
                } catch (NoSuchMethodException e2) {
                    if (type.getSuperclass() == null || type.getSuperclass().equals(Object.class)) {
                        Log.w(TAG, "message :" + e2.toString());
                    }
                    type = type.getSuperclass();
                    if (type == null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * The cast is unchecked, so a wrong expected type surfaces as ClassCastException where the
     * caller uses the value.
     */
    public final <T> T get() {
        return (T)target;
    }

    /**
     * The private constructor means no instance is made; only the class serves as the type
     * recorded for null arguments.
     */
    static class NullMarker {
        private NullMarker() {
        }
    }

}
