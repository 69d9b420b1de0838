/*
 * Builds an alert showing an update's HTML description with one confirm button. Its click and
 * cancel listeners read the listener field when an event fires, so setListener only needs to come
 * before the user acts; ShowListener recolours the button on show.
 */
package com.meizu.gamesdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.WindowManager;

import com.meizu.gamesdk.update.model.UpdateInfo;

public final class UpgradeDialog {

  private AlertDialog dialog;
  UpgradeListener listener;

  public UpgradeDialog(Context context, UpdateInfo updateInfo) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

    // Back and outside taps cannot cancel this dialog, so onCancel is reached only through an
    // explicit cancel().
    builder.setTitle("游戏应用升级")
            .setMessage(Html.fromHtml(updateInfo.mVersionDesc))
            .setCancelable(false)
            .setPositiveButton("确定", new ConfirmListener(this))
            .setOnCancelListener(new CancelListener(this));

    this.dialog = builder.create();

    // 设置窗口的type
    this.dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);

    this.dialog.setOnShowListener(new ShowListener());
  }

  public final void setListener( UpgradeListener listener ) {
    this.listener = listener;
  }

  public final void show() {
    this.dialog.show();
  }

}
