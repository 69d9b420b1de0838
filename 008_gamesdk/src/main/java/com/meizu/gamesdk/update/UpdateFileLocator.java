package com.meizu.gamesdk.update;

import android.content.Context;

import java.io.File;

public abstract class UpdateFileLocator {
    private final static String sdkDirName=new StringBuilder().append("meizu").append(File.separatorChar)
            .append(".game_sdk").toString();
    public abstract String getFileName();
    public final File getDownloadFile(Context context){
        String dirPath=context.getExternalCacheDir()+File.separator+sdkDirName+File.separator+".download";
        String filePath=dirPath+File.separator+getFileName();
        File downloadFile=new File(filePath);
        return downloadFile;
    }
}
