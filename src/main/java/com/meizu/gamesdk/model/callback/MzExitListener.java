package com.meizu.gamesdk.model.callback;

/**
 * <p>
 * 退出回调
 */
public interface MzExitListener {

	/**
	 * Shares value 1 with CODE_SDK_EXIT, so both mean confirmed exit.
	 * Shares the value 1 with CODE_SDK_EXIT, so the code alone does not distinguish them.
	 */
	@Deprecated
	public static final int CODE_SDK_LOGOUT = 1;

	public static final int CODE_SDK_EXIT = 1;
	public static final int CODE_SDK_CONTINUE = 2;

	/**
	 * * @param code            <br/>
	 * 1：确定退出游戏<br/>
	 * 2：取消退出<br/>
	 * * @param message   相关信息<br/>
	 */
	void callback(int code, String message);

}
