package com.meizu.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meizu.gamesdk.update.model.ThemeColors;

public final class ShowListener implements DialogInterface.OnShowListener {

  /**
   * The positive button's colour is applied each time the dialog is shown.
   */
  public final void onShow( DialogInterface d ) {
    ((AlertDialog)d).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeColors.buttonColor);
  }

}
