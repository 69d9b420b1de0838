/*
 * Builds where a downloaded file lives, under the app's external cache directory; subclasses
 * supply only the file name that getDownloadFile appends.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

import java.io.File;

/**
 * 下载路径
 */
public abstract class DownloadPaths {
    
    /**
     * sdk在cache目录下的目录
     */
    private static final String sdkDir = "meizu" + File.separatorChar +".game_sdk";

    /**
     * 下载文件名称
     */
    public abstract String getFileName();

    /**
     * 获取文件路径
     */
    public File getDownloadFile(Context context){
        // If getExternalCacheDir returns null, concatenation puts the text "null" at the start of
        // the path.
        String path = context.getExternalCacheDir() + 
                File.separator + sdkDir + File.separator + ".download";
        path += File.separator + getFileName();

        return new File(path);
    }
}
