/*
 * Forwards a click on the dialog's positive button to the UpgradeDialog's listener as onConfirm;
 * the button index is ignored and a null listener is skipped.
 */
package com.meizu.gamesdk.dialog;

import android.content.DialogInterface;

final class ConfirmListener implements DialogInterface.OnClickListener {

  private UpgradeDialog dialog;

  ConfirmListener( UpgradeDialog dialog ) {
    this.dialog = dialog;
  }

  public final void onClick( DialogInterface dialog, int which ) {
    if (this.dialog.listener != null) {
      this.dialog.listener.onConfirm();
    }
  }

}
