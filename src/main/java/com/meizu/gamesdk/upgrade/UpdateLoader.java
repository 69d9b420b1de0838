/*
 * Builds a light-themed update dialog whose message is the HTML version description from
 * UpdateManager's current update info, and passes a positive-button click or a cancel to an
 * optional listener. Callers construct it, may call setListener, then call show; the listener is
 * looked up when the user acts, not when the dialog is built.
 */
package com.meizu.gamesdk.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.WindowManager;

import com.meizu.gamesdk.update.UpdateManager;

/**
 * 升级加载类
 */
public final class UpdateLoader {
    private AlertDialog dialog;
    private UpgradeListener listener;


    /**
     * 构造方法
     * @param context
     */
    public UpdateLoader(Context context) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // setCancelable(false) stops back presses and outside taps from cancelling, so onCancel
        // fires only if the dialog is cancelled in code.
        builder.setTitle("\u6e38\u620f\u5e94\u7528\u5347\u7ea7")
                // 得到升级文案
                .setMessage(Html.fromHtml(UpdateManager.getInstance().updateInfo.mVersionDesc))
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // With no listener set, the click only dismisses the dialog.
                        if (UpdateLoader.this.listener != null) {
                            UpdateLoader.this.listener.onConfirm();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        if (UpdateLoader.this.listener != null) {
                            UpdateLoader.this.listener.onCancel();
                        }
                    }
                });

        dialog = builder.create();
        // The window exists only after create, so its type is set here, before show.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialog) {
            }
        });
    }

    /**
     * 设置升级回调监听器
     * @param listener
     */
    public final void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public final void show() {
        dialog.show();
    }

    public interface UpgradeListener {
        void onConfirm();
        void onCancel();
    }
}
