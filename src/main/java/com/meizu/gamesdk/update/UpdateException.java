/*
 * A checked exception that carries only a message about an update failure; the byte argument of
 * the second constructor is ignored.
 */
package com.meizu.gamesdk.update;

public final class UpdateException extends Exception {
  public UpdateException(String detailMessage) {
    super(detailMessage);
  }

  public UpdateException(String detailMessage, byte unused) {
    super(detailMessage);
  }
}
