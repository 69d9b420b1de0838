/*
 * Checked exception with no fields beyond a fixed serialVersionUID.
 */
package com.meizu.gamesdk.utils.filetransfer;

public class CancelException extends Exception {

    private static final long serialVersionUID = 1L;

}
