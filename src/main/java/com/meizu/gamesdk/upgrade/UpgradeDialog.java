/*
 * Wraps an AlertDialog that shows an update's HTML version description with one confirm button and
 * passes confirm and cancel events to an optional Listener. Build it from an UpdateInfo, set the
 * listener, then call show. The listener field is read only when an event fires, so setting it
 * after show still takes effect.
 */
package com.meizu.gamesdk.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.WindowManager;

import com.meizu.gamesdk.dialog.ShowListener;
import com.meizu.gamesdk.update.model.UpdateInfo;

public final class UpgradeDialog {
    private AlertDialog dialog;

    private Listener listener;

    /**
     * onCancel fires from the dialog's cancel listener, not from a button.
     */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public UpgradeDialog(Context context, UpdateInfo updateInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // Because setCancelable(false) blocks the back key and outside taps, the cancel listener
        // fires only when the dialog is cancelled from code.
        builder.setTitle("游戏应用升级")
                .setMessage(Html.fromHtml(updateInfo.mVersionDesc))
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Events that arrive while no listener is set are dropped.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });

        dialog = builder.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.setOnShowListener(new ShowListener());
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void show() {
        dialog.show();
    }
}
