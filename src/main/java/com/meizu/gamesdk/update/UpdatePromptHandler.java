/*
 * Reacts to the two answers of an upgrade prompt. On confirm it shows a non-cancelable dialog
 * holding the progress view, then on a new thread downloads the update with the given transfer
 * listener. That thread then schedules the app's launch activity about 100 ms ahead and kills its
 * own process, so the app restarts. On cancel it stores -1 as the last download-check time and
 * kills the process without scheduling a restart.
 */
package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.dialog.UpgradeListener;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * @ClassName: UpdatePromptHandler
 *
 */
final class UpdatePromptHandler implements UpgradeListener {
	final Context context;
	final FileTransferListener listener;
	private UpdateProgressView progressView;

	UpdatePromptHandler(Context context, UpdateProgressView progressView,
			FileTransferListener progressListener) {
		super();
		this.context=context;
		this.progressView = progressView;
		this.listener = progressListener;
	}

	@Override
	public final void onConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		Resources resources = context.getResources();
		float density = resources.getDisplayMetrics().density;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (density * 68.0F + 0.5F));
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		int gap = (int) (density * 30.0F + 0.5F);
		layoutParams.setMargins(gap, gap, gap, gap);
		LinearLayout progressLayout = new LinearLayout(context);
		progressLayout.setGravity(Gravity.CENTER_VERTICAL);
		progressLayout.setOrientation(LinearLayout.VERTICAL);
		progressLayout.addView(progressView, layoutParams);
		builder.setView(progressLayout);
		// Nothing here dismisses the dialog; it goes away when the process is killed.
		builder.setCancelable(false);
		AlertDialog progressDialog = builder.create();
		Window window = progressDialog.getWindow();
		window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		progressDialog.show();
		
        // Runs off the UI thread. The restart steps follow in the same thread, so they only run
        // once downloadUpdate returns.
        new Thread(
                new Runnable(){
        
        			@Override
        			public void run() {
       				   UpdateManager manager = UpdateManager.getInstance();
       				   UpdateExecutor.downloadUpdate(context, UpdateExecutor.getFileLocator(manager), manager.updateInfo, listener);
       				  // restart the application shortly after this process is killed
       	       		    String packageName = context.getPackageName();
       	       		    Context applicationContext = context.getApplicationContext();
       	       		    PackageManager pm = applicationContext.getPackageManager();
       	       		    Intent launchIntent= pm.getLaunchIntentForPackage(packageName);
       	       		     
       	       		    // FLAG_CANCEL_CURRENT replaces any pending intent already held with the
       	       		    // same request code.
       	       		    PendingIntent restartIntent = PendingIntent.getActivity(context, 123456, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
       	       		    AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
       	       		    // Scheduling the alarm before the kill lets the system launch the app
       	       		    // after the process is gone. RTC does not wake a sleeping device.
       	       		    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
       	       		    Process.killProcess(Process.myPid());
        			}
        			
                }).start();
      
	}

	@Override
	public final void onCancel() {
		// commit writes synchronously, so the value is stored before the process is killed on the
		// next line.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
	     .putLong("check_download_last_time", -1L)
	     .commit();
		Process.killProcess(Process.myPid());
	}
}
