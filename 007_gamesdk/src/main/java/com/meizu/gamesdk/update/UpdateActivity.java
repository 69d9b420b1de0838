package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.check.UpdateCheckTask;

public class UpdateActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateManager updateManager = UpdateManager.getInstance();
        UpdateCheckTask checkTask = new UpdateCheckTask(this);
        UpdateProgressView progressView = new UpdateProgressView(this);
        DownloadProgressListener progressListener = new DownloadProgressListener(progressView);
        checkTask.setCallback(
            new UpdateConfirmListener(updateManager, this, progressView, progressListener));
        checkTask.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
