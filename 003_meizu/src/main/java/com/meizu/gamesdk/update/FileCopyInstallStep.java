package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.install.Installer;

import java.io.File;

/**
 * Install step that copies one file to a target path when executed.
 */
final class FileCopyInstallStep extends Installer.InstallStep
{

    private File sourceFile;
    private File targetFile;

    @Override
    protected final void execute(Context context)
    {
        UpdateInstaller.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
    }

    FileCopyInstallStep(File file, File file1)
    {
        super();
        sourceFile = file;
        targetFile = file1;
    }
}
