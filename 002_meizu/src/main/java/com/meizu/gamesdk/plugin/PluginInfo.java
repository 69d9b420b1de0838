package com.meizu.gamesdk.plugin;

/**
 * Plain holder with no checks. Any field may be left null or zero.
 */
public final class PluginInfo {
  
    public String filePath;
  public int resultCode;
  public String message;
  
}
