package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

/**
 * Copies the bundled asset into the install directory off the UI thread, then validates the copy
 * on the UI thread.
 */
class SdkInstallHelper$2 extends AsyncTask
{
  final SdkInstallHelper helper;
  final String assetFile;

  SdkInstallHelper$2(SdkInstallHelper paramSdkInstallHelper, String paramString)
  {
    this.helper = paramSdkInstallHelper;
    this.assetFile = paramString;
  }

  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    String str = SdkInstallHelper.getInstallDir(this.helper);
    if (!TextUtils.isEmpty(this.assetFile))
    {
      File localFile = new File(this.assetFile);
      // The target path is the install directory plus the asset's file name, so the directory
      // string must end with a separator.
      str = str + localFile.getName();
      if (this.helper.copyAsset(this.assetFile, str))
        return str;
    }
    return null;
  }

  protected void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;
    super.onPostExecute(str);
    // Validation is skipped when the activity is finishing; a failed validation reports true so
    // the caller continues.
    if (((this.helper.mActivity == null) || (!this.helper.mActivity.isFinishing())) && (!this.helper.validateApk(str)))
      SdkInstallHelper.onInstallResult(this.helper, true);
  }
}
