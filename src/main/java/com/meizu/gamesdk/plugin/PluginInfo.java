package com.meizu.gamesdk.plugin;

/**
 * Plain holder with no checks. Any field may be left null or zero.
 * Plain mutable data holder for one plugin file; no field is validated.
 */
public final class PluginInfo {
  
    public String filePath;
  public int resultCode;
  public String message;
  
    public int fileSize;
    public String md5;
    public String name;
    public int versionCode;
    public String downloadUrl;
    public String path;
}
