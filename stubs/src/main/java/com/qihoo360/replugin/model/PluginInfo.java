/*
 * STAND-IN for RePlugin's plugin record (com.qihoo360.replugin.model.PluginInfo): what the RePlugin
 * stand-in read from an installed plugin archive (see RePlugin).
 */
package com.qihoo360.replugin.model;

public final class PluginInfo {

    private final String name;
    private final String path;
    private final int entries;

    public PluginInfo(String name, String path, int entries) {
        this.name = name;
        this.path = path;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "PluginInfo{name=" + name + ", path=" + path + ", entries=" + entries + "}";
    }
}
