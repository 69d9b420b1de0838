package com.meizu.gamesdk.plugin;

/**
 * Plain mutable data holder for one plugin file; no field is validated.
 */
public class PluginInfo {
    public int fileSize;
    public String md5;
    public String name;
    public int versionCode;
    public String downloadUrl;
    public String path;
}
