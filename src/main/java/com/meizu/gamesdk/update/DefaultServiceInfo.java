/*
 * Supplies fixed service details: a constant package name and the version "1.0.0".
 */
package com.meizu.gamesdk.update;

/**
 * @ClassName: DefaultServiceInfo
 *
 */
public final class DefaultServiceInfo implements ServiceInfo{
	

	@Override
	public final String getPackageName(){
		return "com.meizu.gamecenter.service";
	}
	
	@Override
	public final String getVersion(){
		return "1.0.0";
  	}
}
