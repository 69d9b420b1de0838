/*
 * Install step that copies one file to another: runStep passes both absolute paths to
 * UpdateExecutor.copyFile. Both files are fixed at construction, and the supplied Context is not
 * used.
 */
package com.meizu.gamesdk.install;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginInstallStep;
import com.meizu.gamesdk.update.UpdateExecutor;

import java.io.File;

final class FileCopyAction extends PluginInstallStep {
    private File sourceFile;
    private File targetFile;

    FileCopyAction(File sourceFile, File targetFile) {
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    protected final void runStep(Context context) {
        // The copy is delegated; any failure handling is left to UpdateExecutor.copyFile.
        UpdateExecutor.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }
}
