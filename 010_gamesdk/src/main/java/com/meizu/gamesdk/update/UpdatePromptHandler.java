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
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.install.FileDownloader;
import com.meizu.gamesdk.install.task.InstallTask;
import com.meizu.gamesdk.ui.UpdatePrompt;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;

/**
 * @ClassName: UpdatePromptHandler
 *
 */
final class UpdatePromptHandler implements UpdatePrompt.PromptListener {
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
		dialog.show();
		
        new Thread(
                new Runnable(){
        
        			@Override
        			public void run() {
        				 Context context = UpdatePromptHandler.this.context;
       				   FileTransferListener progressListener = listener;
       				   File file = UpdateStorage.getUpdateFile(context);
       				   InstallTask installTask = new PluginInstallTask(file);
       				   
       				   String digest = null;
       				   
       				   digest = ((UpdateInfo) null).mDigest;
       				   boolean isFile = true;
       				   if(PreferenceManager.getDefaultSharedPreferences(context).getLong("update_package_size", -1L) ==- 1L)
       					   isFile=false;
       				   else{
       					   isFile=new File(file.getAbsolutePath()).exists();
       				   }     
       				   if((isFile)){
       						long filePortionSize = 0L;
       						
       						if(file.exists()){
       							File file2  =new File(file.getAbsolutePath());
       							if(file2.exists() && file2.isFile())
       								filePortionSize=file2.length();
       						}
       						PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("update_package_size" ,filePortionSize).commit();
       						PluginInfo info = RePlugin.install(file.getAbsolutePath());
       						if(info == null)
							{
       							digest = ((UpdateInfo) null).mDigest;
       							installTask.execute();
       							
							}else if (info != null) {
								Log.i("UpdateDownloader", "\u63d2\u4ef6\u66f4\u65b0\u6210\u529f:" + info);
           			            RePlugin.preload(info);
           		            }
       							if(progressListener!=null)
       								progressListener.onProgress(100);
       							
       							if((file!=null) && (file.exists()))
       							{
       								File file2 = file;
       								String path = file2.getAbsolutePath();
       								File file3 = new File(path);
       								if(file3.exists() && file3.isFile()){
       									boolean success = file3.delete();	
       								}
       							}
       				   }
       				 String updateUrl = null;
       			  	
       			  	updateUrl = ((UpdateInfo) null).mUpdateUrl;
       			   FileDownloader downloader = new FileDownloader(updateUrl, file.getAbsolutePath());

       				   if (progressListener != null) {
       				     downloader.setProgressListener(progressListener);
       				   }
       				   try{
       					   downloader.download();
       				   } catch (CancelException cancelException) {
       					   Log.w("downloadPlugin", cancelException);
       				   } catch (LoadException loadException) {
       	             	Log.w("downloadPlugin", loadException);
       	             }
       				   PluginInfo info = null;
       				   if(file != null&&file.exists())
       				   info=RePlugin.install(file.getAbsolutePath());
       	             	if (info != null) {
       	             		Log.i("UpdateDownloader", "\u63d2\u4ef6\u66f4\u65b0\u6210\u529f:" + info);
       	             		RePlugin.preload(info);
       	             	  
       	             	}
       	             
       				  PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("check_download_last_time", System.currentTimeMillis()).commit();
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
