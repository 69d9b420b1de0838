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
import android.view.Window;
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
		Context dialogContext = this.context;
		UpdateProgressView progressView = this.progressView;
		AlertDialog.Builder dialog = new AlertDialog.Builder(dialogContext, 5);
		Resources localResources = ((Context) dialogContext).getResources();
		float density = localResources.getDisplayMetrics().density;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-1, (int) (density * 68.0F + 0.5F));
		layoutParams.gravity = 16;
		int gap = (int) (density * 30.0F + 0.5F);
		layoutParams.setMargins(gap, gap, gap, gap);
		LinearLayout progressLayout = new LinearLayout((Context) dialogContext);
		progressLayout.setGravity(16);
		progressLayout.setOrientation(1);
		progressLayout.addView(progressView, layoutParams);
		dialog.setView(progressLayout);
		dialog.setCancelable(false);
		AlertDialog ad = dialog.create();
		Window window = ad.getWindow();
		window.setType(2);
		ad.show();
		
        new Thread(
                new Runnable(){
        
        			@Override
        			public void run() {
        				 Context context = UpdatePromptHandler.this.context;
       				   FileTransferListener progressListener = listener;
       				   UpdateManager manager = UpdateManager.getInstance();
       				   UpdateExecutor.downloadUpdate(context, UpdateExecutor.getFileLocator(manager), manager.updateInfo, progressListener);
       				  // restart the application shortly after this process is killed
       				  Context context2 = context;
       	       		    String packageName = context2.getPackageName();
       	       		    Context applicationContent = context2.getApplicationContext();
       	       		    PackageManager pm = applicationContent.getPackageManager();
       	       		    Intent launchIntent= pm.getLaunchIntentForPackage(packageName);
       	       		     
       	       		    PendingIntent restartIntent = PendingIntent.getActivity(context2, 123456, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
       	       		    AlarmManager mgr = (AlarmManager)context2.getSystemService(Context.ALARM_SERVICE);
       	       		    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
       	       		    Process.killProcess(Process.myPid());
        			}
        			
                }).start();
      
	}

	@Override
	public final void onCancel() {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
	     .putLong("check_download_last_time", -1L)
	     .commit();
		Process.killProcess(Process.myPid());
	}
}
