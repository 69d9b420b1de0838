package com.meizu.gamesdk.utils.filetransfer;

/**
 * Signals a download rejected by the server. The message holds the response body.
 */
public class LoadException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage
     *            the detail message for this exception.
     */
    public LoadException(String detailMessage) {
        super(detailMessage);
    }
}
