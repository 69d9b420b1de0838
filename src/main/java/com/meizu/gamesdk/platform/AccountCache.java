/*
 * Keeps an app-info object and an account-info object on a lazily created shared instance; callers
 * fill them through the setters and read them back through the getters.
 */
package com.meizu.gamesdk.platform;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.AppInfo;

public final class AccountCache {
	private AppInfo appInfo;
	private MzAccountInfo accountInfo;
	private static AccountCache instance;
	public AccountCache() {
	}
	/**
	 * Synchronized so that concurrent first calls still create only one shared instance.
	 */
	public static synchronized AccountCache getInstance(){
		if(instance==null){
			instance=new AccountCache();
		}
		return instance;
	}
	public final MzAccountInfo getAccountInfo() {
		return accountInfo;
	}
	public final void setAccountInfo(MzAccountInfo info) {
		accountInfo = info;
	}
	
	public final AppInfo getAppInfo() {
		return appInfo;
	}

	public final void setAppInfo(AppInfo info) {
		appInfo = info;
	}

}
