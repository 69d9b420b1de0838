/*
 * Plugin install step that copies one file to another location, passing both files' absolute paths
 * to UpdateExecutor.copyFile when runStep is called.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginInstallStep;

import java.io.File;

final class FileCopyInstallStep extends PluginInstallStep
{

    private File sourceFile;
    private File targetFile;

    @Override
    protected final void runStep(Context context)
    {
        // The context argument is not used; the copy depends only on the two files given to the
        // constructor.
        UpdateExecutor.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }

    FileCopyInstallStep(File source, File target)
    {
        super();
        sourceFile = source;
        targetFile = target;
    }
}
