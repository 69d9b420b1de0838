package com.meizu.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meizu.gamesdk.update.model.ThemeColors;

public final class ShowListener implements DialogInterface.OnShowListener {

  /**
   * -1 is the positive button. Its colour is applied each time the dialog is shown.
   */
  public final void onShow( DialogInterface d ) {
    ((AlertDialog)d).getButton(-1).setTextColor(ThemeColors.buttonColor);
  }

}
