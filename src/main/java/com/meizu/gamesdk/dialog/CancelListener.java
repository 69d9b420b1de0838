/*
 * Forwards the dialog's cancel event to the UpgradeDialog's listener, read when the event fires;
 * with no listener set, nothing happens.
 */
package com.meizu.gamesdk.dialog;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {

  private UpgradeDialog dialog;

  CancelListener( UpgradeDialog dialog ) {
    this.dialog = dialog;
  }

  public final void onCancel( DialogInterface dialog ) {
    if (this.dialog.listener != null) {
      this.dialog.listener.onCancel();
    }
  }

}
