package com.meizu.gamesdk.common;

/**
 * Version of one plugin apk. A missing or unreadable apk gives an empty name and code 0.
 */
public final class VersionInfo {
	public String versionName = "";
	public int versionCode;
}
