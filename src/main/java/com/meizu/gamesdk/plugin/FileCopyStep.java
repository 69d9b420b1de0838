/*
 * Install step that copies a source file to a target path through UpdateExecutor.copyFile; both
 * files are fixed at construction, so each retry repeats the same copy.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;

import com.meizu.gamesdk.update.UpdateExecutor;

import java.io.File;

final class FileCopyStep extends PluginInstallStep {

  private File sourceFile;
  private File targetFile;

  FileCopyStep(File sourceFile, File targetFile) {
    this.sourceFile = sourceFile;
    this.targetFile = targetFile;
  }

  @Override
  protected final void runStep( Context context ) {
    UpdateExecutor.copyFile(this.sourceFile.getAbsolutePath(), this.targetFile.getAbsolutePath());
  }
}
