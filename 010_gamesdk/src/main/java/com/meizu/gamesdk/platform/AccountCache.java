package com.meizu.gamesdk.platform;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.AppInfo;

public final class AccountCache {
	private AppInfo user;
	private MzAccountInfo accountInfo;
	private static AccountCache instance;
	public AccountCache() {
	}
	public static synchronized AccountCache getInstance(){
		if(instance==null){
			instance=new AccountCache();
		}
		return instance;
	}
	public final MzAccountInfo getAccountInfo() {
		return accountInfo;
	}
	public final void setAccountInfo(MzAccountInfo accountInfo1) {
		accountInfo = accountInfo1;
	}
	
	public final AppInfo getUser() {
		return user;
	}

	public final void setUser(AppInfo session) {
		user = session;
	}

}
