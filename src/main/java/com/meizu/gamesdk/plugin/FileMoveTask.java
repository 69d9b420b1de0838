/*
 * Plugin install step that, when run, copies the source file's absolute path to the target's by
 * calling UpdateExecutor.copyFile; both files are fixed when the step is built.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;

import com.meizu.gamesdk.update.UpdateExecutor;

import java.io.File;

final class FileMoveTask extends PluginInstallStep {
    private File source;
    private File target;

    FileMoveTask(File source, File target) {
        this.source = source;
        this.target = target;
    }

    @Override
    protected final void runStep(Context context) {
        UpdateExecutor.copyFile(this.source.getAbsolutePath(), this.target.getAbsolutePath());
    }
}
