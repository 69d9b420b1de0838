/*
 * Describes a service by its package name and its version string.
 */
package com.meizu.gamesdk.update;

/**
 * @ClassName: ServiceInfo
 *
 */
public interface ServiceInfo {
	String getPackageName();

	String getVersion();
}
