/*
 * Acts on the user's answer to the upgrade dialog. On confirm it shows a dialog the user cannot
 * dismiss, holding the progress view, and starts RestartTask on its own thread; that task reads
 * this handler's package-visible context, manager and listener to download, install and relaunch.
 * On cancel it runs UpdateExecutor.cleanUp and kills the process.
 */
package com.meizu.gamesdk.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Process;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.dialog.UpgradeListener;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class UpdateDialogHandler implements UpgradeListener {
    /**
     * Package-visible so that RestartTask can read the context, listener and manager from its
     * owner.
     */
    final Context context;
    private UpdateProgressView progressView;

    final FileTransferListener listener;
    final UpdateManager manager;

    UpdateDialogHandler(UpdateManager manager, Context context,
                        UpdateProgressView progressView, FileTransferListener listener) {
        this.manager = manager;
        this.context = context;
        this.progressView = progressView;
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        final float scale = this.context.getResources().getDisplayMetrics().density;

        // The height is 68dp rounded to pixels, e.g. density 2.0 gives 136px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (68.0f * scale + 0.5f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        // The margin is 30dp rounded to pixels on all four sides; for example, density 2.0 gives
        // (int) 60.5, which is 60px.
        int margin = (int) (30.0f * scale + 0.5f);
        layoutParams.setMargins(margin, margin, margin, margin);

        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(this.progressView, layoutParams);

        builder.setView(linearLayout);
        // Not cancellable, so the back key cannot close the progress view while the download and
        // restart run.
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        builder.show();

        // The blocking download runs off the UI thread, which stays free to redraw the progress
        // view.
        new Thread(new RestartTask(this)).start();

    }

    @Override
    public final void onCancel() {
        UpdateExecutor.cleanUp(this.context);
        // Declining the update ends the app right after cleanup.
        Process.killProcess(Process.myPid());
    }
}
