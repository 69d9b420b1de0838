/*
 * Builds the download path from the subclass's file name: for app.apk it gives <external cache
 * dir>/meizu/.game_sdk/.download/app.apk.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

import java.io.File;

public abstract class UpdateFileLocator {
    private final static String sdkDirName="meizu"+File.separatorChar+".game_sdk";
    public abstract String getFileName();
    public final File getDownloadFile(Context context){
        String dirPath=context.getExternalCacheDir()+File.separator+sdkDirName+File.separator+".download";
        String filePath=dirPath+File.separator+getFileName();
        return new File(filePath);
    }
}
