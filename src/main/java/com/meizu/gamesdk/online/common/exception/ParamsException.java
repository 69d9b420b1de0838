package com.meizu.gamesdk.online.common.exception;

/**
 * Thrown to the game when the params it passes are missing or empty.
 */
public class ParamsException extends Exception {

    public ParamsException(String message) {
        super(message);
    }
}
