/*
 * Wraps SDKSupportImpl, loaded from the plugin session's class loader. If loading throws, the
 * exception is only printed and mIsdkSupport stays null. setExtra then still fills the Bundle but
 * passes it nowhere.
 */
package com.meizu.gamesdk.online.platform.proxy.v3;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamesdk.online.platform.ISDKSupport;

public class SDKSupportProxy implements ISDKSupport {
	private Context mContext;
	private ISDKSupport mIsdkSupport;

	public SDKSupportProxy(Context context) {
		this.mContext = context;

		try {
			ServerSession ss = ServerRegistry.getSession();
			if (ss == null) {
				Log.e(GameCenterPlatformProxyV3.class.getSimpleName(), "plugin info is null");
			}
			Class<?> clazz = ((ClassLoader)ss.classLoader).loadClass("com.meizu.gameservice.online.platform.SDKSupportImpl");
			mIsdkSupport = (ISDKSupport)clazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setExtra(Bundle extra) {
		if (extra == null) {
			extra = new Bundle();
		}
		// The key goes into the caller's own Bundle, so a non-null extra is changed in place, and
		// any earlier sdk_version is overwritten with 2.
		extra.putInt("sdk_version", EnvHelperV3.mSDKVersion);
		
		if (mIsdkSupport != null) {
			mIsdkSupport.setExtra(extra);
		}
	}

}
