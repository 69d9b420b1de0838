/*
 * Holds one mutable public static int, code, readable package-wide.
 */
package com.meizu.gamesdk.update.model;

public final class ModelConstants {
    public static int code = -164540;
}
