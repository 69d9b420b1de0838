package com.meizu.gamesdk.plugin;

import android.content.Context;

import com.meizu.gamesdk.update.PluginFileCopier;

import java.io.File;

/**
 * Copies source to target by absolute path when the task runs; the context is not used.
 */
final class FileMoveTask extends PluginTask {
    private File source;
    private File target;

    FileMoveTask(File source, File target) {
        this.source = source;
        this.target = target;
    }

    @Override
    protected final void execute(Context context) {
        PluginFileCopier.copy(this.source.getAbsolutePath(), this.target.getAbsolutePath());
    }
}
