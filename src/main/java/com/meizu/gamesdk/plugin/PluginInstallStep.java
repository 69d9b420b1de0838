/*
 * Base for plugin install steps: installWithRetry runs the subclass's step up to three times,
 * calling PluginInstaller.verifyPlugin with the file and cache path after each run and returning
 * true at the first success.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;
import android.util.Log;

import java.io.File;

public abstract class PluginInstallStep {

  protected abstract void runStep( Context context );

  public final boolean installWithRetry(Context context, File file, String cacheApkFilePath) {
    for (int count = 0; count < 3; count++) {
      Log.w(PluginInstaller.TAG, "retry install plugin count:"+(count+1));
      runStep(context);
      if (PluginInstaller.verifyPlugin(file.getAbsolutePath(), cacheApkFilePath)) {
        return true;
      }
    }
    return false;
  }
}
