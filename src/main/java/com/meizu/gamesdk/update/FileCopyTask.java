/*
 * An install step that copies one file over another by absolute path, using
 * UpdateExecutor.copyFile when the step runs.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginInstallStep;

import java.io.File;

final class FileCopyTask extends PluginInstallStep {
  private File source;
  private File target;

  FileCopyTask(File source, File target) {
    this.source = source;
    this.target = target;
  }

  /**
   * Paths are read at run time, so the File objects need not point at existing files when the step
   * is built.
   */
  @Override protected final void runStep(Context context) {
    UpdateExecutor.copyFile(this.source.getAbsolutePath(), this.target.getAbsolutePath());
  }
}
