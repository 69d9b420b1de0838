package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.meizu.gamesdk.http.GameCenterUpdateManager;

import java.io.File;

/**
 * Installs from the bundled asset first and falls back to downloading when the copy fails or no
 * asset is given.
 */
class SdkInstallHelper$DownloadInstallTask extends AsyncTask
{
  private String mAssetFilePath;
  boolean mCanceled = false;
  GameCenterUpdateManager mDownloadManager;
  ProgressDialog mWaitDialog;
  final SdkInstallHelper helper;

  protected SdkInstallHelper$DownloadInstallTask(SdkInstallHelper paramSdkInstallHelper, String paramString, ProgressDialog paramProgressDialog)
  {
    this.helper = paramSdkInstallHelper;
    this.mAssetFilePath = paramString;
    this.mWaitDialog = paramProgressDialog;
    // Cancel sets mCanceled; background steps check it after each long operation rather than being
    // interrupted.
    this.mWaitDialog.setOnCancelListener(new SdkInstallHelper$DownloadInstallTask$1(this, paramSdkInstallHelper));
  }

  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    SdkInstallHelper.runOnUiThread(this.helper, new SdkInstallHelper$DownloadInstallTask$2(this));
    boolean bool = false;
    String str1 = SdkInstallHelper.getInstallDir(this.helper);
    if (!TextUtils.isEmpty(this.mAssetFilePath))
    {
      String str2 = str1 + new File(this.mAssetFilePath).getName();
      if (this.helper.copyAsset(this.mAssetFilePath, str2))
      {
        // A cancel during the copy reports false instead of installing, and downloads nothing.
        bool = true;
        if (!this.mCanceled)
        {
          SdkInstallHelper.installApk(this.helper, str2);
        }
        else
        {
          SdkInstallHelper.onInstallResult(this.helper, false);
        }
      }
    }
    // Reached when there is no asset, the copy failed, or the copied asset was installed or
    // cancelled; bool stays true only for the last two.
    if (!bool)
    {
      String str2 = str1 + "com.meizu.gamecenter.service";
      File localFile = new File(str1);
      int j = 1;
      // An existing directory is reused; only a failed mkdirs blocks the download.
      if ((!localFile.exists()) && (!localFile.mkdirs()))
      {
        j = 0;
        SdkInstallHelper.runOnUiThread(this.helper, new SdkInstallHelper$DownloadInstallTask$3(this));
      }
      if (j != 0)
      {
        ConnectivityManager localConnectivityManager = (ConnectivityManager)this.helper.mActivity.getSystemService("connectivity");
        int i = 0;
        // A missing connectivity service is treated as no network.
        if (localConnectivityManager != null)
        {
          NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
          if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
            i = 1;
        }
        if (i != 0)
        {
          this.mDownloadManager = new GameCenterUpdateManager(this.helper.mActivity, str2);
          String str3 = this.mDownloadManager.downloadUpdate();
          // download returns null on success and an error message otherwise; cancellation
          // overrides both and reports false.
          if (!this.mCanceled)
          {
            if (str3 == null)
              SdkInstallHelper.installApk(this.helper, str2);
            else
              SdkInstallHelper.runOnUiThread(this.helper, new SdkInstallHelper$DownloadInstallTask$4(this, str3));
          }
          else
            SdkInstallHelper.onInstallResult(this.helper, false);
        }
        else
        {
          SdkInstallHelper.runOnUiThread(this.helper, new SdkInstallHelper$DownloadInstallTask$5(this));
        }
      }
    }
    // Runs after every branch so the dialog never stays open.
    SdkInstallHelper.runOnUiThread(this.helper, new SdkInstallHelper$DownloadInstallTask$6(this));
    return null;
  }
}
