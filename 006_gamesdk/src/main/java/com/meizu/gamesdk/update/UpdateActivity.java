package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

public class UpdateActivity
        extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The helper is initialised before the dialog can start an update.
        com.meizu.gamesdk.update.UpdateHelper.init();

        UpdateActivity impl = this;
        com.meizu.gamesdk.ui.PromptDialog task = new com.meizu.gamesdk.ui.PromptDialog(impl);
        UpdateProgressView progressView = new UpdateProgressView(impl);
        // The updater object is created but not kept in a field here.
        new DownloadProgressUpdater(progressView);
        task.setListener(new UpdateDialogListener(impl, progressView));
        task.show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
