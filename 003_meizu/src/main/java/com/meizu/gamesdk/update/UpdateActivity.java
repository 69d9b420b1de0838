package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.upgrade.UpdateDialog;

public class UpdateActivity extends Activity
{
    public UpdateActivity()
    {
    }

    /**
     * Builds the update prompt from the shared manager's updateInfo, so that field must be set
     * before this activity starts.
     */
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        UpdateManager manager = UpdateManager.getInstance();
        UpdateActivity activity = this;
        UpdateDialog dialog = new UpdateDialog(activity, manager.updateInfo);
        UpdateProgressView progressview = new UpdateProgressView(activity);
        // The adapter forwards download progress to the same view the confirm dialog later embeds.
        ProgressCallbackAdapter pvprogresscb = new ProgressCallbackAdapter(progressview);
        dialog.setListener(new UpdateDialogListener(manager, activity, progressview, pvprogresscb));
        dialog.show();
    }

    /**
     * Nothing is released here; the process is killed on both cancel and confirm paths instead.
     */
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
