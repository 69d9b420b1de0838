package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.meizu.gamesdk.install.ApkInstaller;

/**
 * Shows a wait dialog and polls until the service appears, then reports success or restarts the
 * install.
 */
class SdkInstallHelper$InstallCheckTask extends AsyncTask
{
  boolean mCanceled = false;
  private ProgressDialog mWaitDialog;
  final SdkInstallHelper helper;

  protected SdkInstallHelper$InstallCheckTask(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
    // The dialog is created and shown in the constructor, so the task must be built on the UI
    // thread.
    this.mWaitDialog = ApkInstaller.createProgressDialog(paramSdkInstallHelper.mActivity, "请稍等");
    this.mWaitDialog.setOnCancelListener(new SdkInstallHelper$InstallCheckTask$1(this, paramSdkInstallHelper));
    this.mWaitDialog.show();
  }

  // Polls for up to ten seconds until the service is installed or the wait is canceled.
  private Void waitForInstall()
  {
    for (int i = 0; i < 10; i++)
    {
      try
      {
        Log.w("AppInstaller", "wait install g s...: " + i);
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
      // Checked after each sleep, so a cancel or install is noticed within about one second.
      if ((this.mCanceled) || (SdkInstallHelper.isInstalled(this.helper.mActivity)))
        break;
    }
    return null;
  }

  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    return waitForInstall();
  }

  protected void onPostExecute(Object paramObject)
  {
    this.mWaitDialog.dismiss();
    // A canceled wait already reported false through the dialog listener, so nothing more is done.
    if (!this.mCanceled)
    {
      if (SdkInstallHelper.isInstalled(this.helper.mActivity))
      {
        SdkInstallHelper.onInstallResult(this.helper, true);
        return;
      }
      // Not installed after ten seconds: the stored state is cleared and the whole install starts
      // again from the asset.
      SdkInstallHelper.clearInstallState();
      this.helper.startInstall(this.helper.mAssetFileName);
    }
  }
}
