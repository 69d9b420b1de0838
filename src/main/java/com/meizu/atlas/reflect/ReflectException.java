/*
 * Unchecked exception built from either a cause or a message.
 */
package com.meizu.atlas.reflect;

public final class ReflectException extends RuntimeException {

    public ReflectException(Throwable e) {
        super(e);
    }

    public ReflectException(String msg) {
        super(msg);
    }
}
