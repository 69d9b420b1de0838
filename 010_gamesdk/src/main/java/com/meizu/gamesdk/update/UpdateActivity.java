package com.meizu.gamesdk.update;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.ui.UpdatePrompt;

/**
 * @ClassName: UpdateActivity
 *
 */
public class UpdateActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UpdateManager manager = UpdateManager.getInstance();

		UpdatePrompt prompt = new UpdatePrompt(this);
		UpdateProgressView progressView = new UpdateProgressView(this);
		UpdateProgressListener progressListener = new UpdateProgressListener(progressView);
		prompt.setPromptListener(new UpdatePromptHandler(this,progressView,progressListener));
		prompt.show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
