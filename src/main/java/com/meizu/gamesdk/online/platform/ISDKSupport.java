package com.meizu.gamesdk.online.platform;

import android.os.Bundle;

/**
 * 游戏平台支持的扩展接口(可扩展)
 */
public interface ISDKSupport {

	/* 设置扩展参数 */
	void setExtra(Bundle extraData);

}
