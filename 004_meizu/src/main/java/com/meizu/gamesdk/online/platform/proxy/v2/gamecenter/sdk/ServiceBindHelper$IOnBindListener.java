package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.sdk;

/**
 * Callback interface for service binding; it declares no methods.
 */
public interface ServiceBindHelper$IOnBindListener {
}
