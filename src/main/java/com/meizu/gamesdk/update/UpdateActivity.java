/*
 * Shows the upgrade prompt for the update info held by the UpdateManager singleton. It wires a
 * progress view, a progress forwarder and a dialog handler together, so confirming starts the
 * download and cancelling exits.
 */
package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.dialog.UpgradeDialog;

public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UpdateManager manager = UpdateManager.getInstance();

        UpgradeDialog dialog = new UpgradeDialog(this, manager.updateInfo);
        UpdateProgressView progressView = new UpdateProgressView(this);

        // The forwarder is handed to the handler as its FileTransferListener, so download progress
        // reaches this progress view.
        ProgressForwarder forwarder = new ProgressForwarder(progressView);

        UpdateDialogHandler dialogHandler = new UpdateDialogHandler(manager, this, progressView, forwarder);
        dialog.setListener(dialogHandler);

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
