package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.sdk;

import android.os.IBinder;

public interface ServiceBindHelper$ServiceStub {

		/**
		 * Turns a binder into the service interface object.
		 */
		public Object asInterface(IBinder paramIBinder);
}
