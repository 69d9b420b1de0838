/*
 * Unchecked wrapper that carries the underlying cause of a reflection failure.
 */
package com.meizu.gamesdk.online.reflect;

public class ReflectException extends RuntimeException {
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
