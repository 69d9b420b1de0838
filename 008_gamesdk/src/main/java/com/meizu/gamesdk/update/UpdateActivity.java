package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.ui.UpdatePrompt;

public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UpdateProgressView progressView = new UpdateProgressView(this);
        ProgressForwarder progressForwarder = new ProgressForwarder(progressView);
        UpdateManager manager = UpdateManager.getInstance();
        UpdatePrompt worker = new UpdatePrompt(this,manager.updateInfo);
        worker.setListener(new UpdateInstallAction(manager, this, progressView, progressForwarder));
        worker.show();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
