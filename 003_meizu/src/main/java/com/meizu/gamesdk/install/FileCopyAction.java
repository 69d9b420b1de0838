package com.meizu.gamesdk.install;

import android.content.Context;

import com.meizu.gamesdk.update.UpdateInstaller;

import java.io.File;

/**
 * Install step that copies sourceFile to targetFile by absolute path when performed.
 */
final class FileCopyAction extends Installer.InstallStep {
    private File sourceFile;
    private File targetFile;

    FileCopyAction(File sourceFile, File targetFile) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    protected final void perform(Context context) {
        // The copy is delegated; any failure handling is left to UpdateInstaller.copyFile.
        UpdateInstaller.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }
}
