package com.meizu.gamesdk.online.platform;

import android.os.Environment;

import java.io.File;

/**
 * 字符串常量类
 * 
 * Storage paths, file names and user-facing dialog and error texts shared by the plugin install
 * and update flow.
 */
public class StringConstants {
	/**
	 * 游戏中心插件名称
	 */
	public final static String PLUGIN_NAME = "mz_gamesdk_icon.png";

	/** 游戏中心插件包名 */
	public static final String PLUGIN_PACKAGE_NAME = "com.meizu.gamecenter.gamesdk";

	/**
	 * Computed once at class load from the external storage root, giving <root>/meizu/game_sdk.
	 * This is evaluated once, when the class loads, so it keeps the external storage root as it
	 * was at that moment.
	 */
	public final static String SDK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separatorChar + "meizu" + File.separatorChar + "game_sdk";

	/**
	 * Dot-prefixed directory under SDK_DIR.
	 */
	public final static String SDK_DIR_CACHE = SDK_DIR + File.separatorChar + ".cache";

	/** 插件下载保存名 */
	/**
	 * The leading dot makes this downloaded file hidden in ordinary directory listings, unlike
	 * PLUGIN_NAME.
	 */
	public final static String DOWNLOAD_PLUGIN_NAME = ".mz_gamesdk_icon_on.png";

	/** 下载文件路径 */
	public final static String PATH_PLUGIN_DOWNLOAD = SDK_DIR + File.separatorChar + "download";

	/** 账户数据库名 */
	public final static String ACCOUNT_DB = "gamesdk.dat";

	/** 应用名称 */
	/**
	 * Spliced into several of the messages below, so changing it renames the framework in all of
	 * them at once.
	 */
	private static final String MZ_SDK_NAME = "魅族游戏框架";

	/* 用户取消时的提示语 */
	public final static String USER_CANCEL = "用户取消";

	/* 登出成功时提示语 */
	public final static String USER_LOGOUT = "登出成功";

	/* 未知异常的提示语 */
	public final static String UNKNOWN_EXCEPTION = "未知异常";

	/* 游戏服务发生异常 */
	public final static String SERVICE_EXCEPTION = "游戏服务发生异常";

	/* 请稍等 */
	public final static String PLEASE_WAIT = "请稍等";

	/** 安装弹框提示 */
	public static final String INSTALL_TIP = "需要安装" + MZ_SDK_NAME + "才能继续，是否安装？";

	/** 下载插件提示 */
	public final static String DOWNLOAD_INSTALL_TIP = "需要下载并安装" + MZ_SDK_NAME + "才能继续，是否下载？";

	/**
	 * Titles and messages built from MZ_SDK_NAME all change when it changes.
	 */
	public final static String INSTALL_DIALOG_TITLE = MZ_SDK_NAME + "安装";

	public final static String OK = "确定";

	public final static String CANCEL = "取消";

	public final static String DOWNLOAD_PATH_CREATE_FAIL = "下载路径创建失败";

	public final static String NO_NETWORK = "当前无可用网络";

	/**
	 * Shown when installing the framework fails.
	 */
	public final static String INSTALL_FAIL = MZ_SDK_NAME + "安装失败";

	public final static String CHECK_UPDATE_ERROR_MSG = "获取下载信息出错";

	public final static String DOWNLOAD_ERROR_MSG = "下载出错";

	public final static String DOWNLOAD_CANCEL_MSG = "用户取消下载";

	public final static String CANCEL_INSTALL = "您取消了安装";

	public final static String UPDATE_SDK = "游戏已支持最新游戏框架啦，升级将给你带来更好的体验，是否安装新版本？";

	public final static String UPDATE_SDK_DIALOG_TITLE = "升级" + MZ_SDK_NAME;

	public final static String INSTALL = "安装";

	public final static String UPDATE_DIALOG_TITLE = "魅族游戏账户框架升级提示";

	public final static String UPDATE_CONFIRM = "马上升级";

}
