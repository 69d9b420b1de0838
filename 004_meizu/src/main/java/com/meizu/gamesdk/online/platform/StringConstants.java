package com.meizu.gamesdk.online.platform;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths, file names and user-facing dialog and error texts shared by the plugin install
 * and update flow.
 */
public class StringConstants {

    public final static String PLUGIN_PACKAGE_NAME = "com.meizu.gamecenter.gamesdk";
    public final static String PLUGIN_NAME = "mz_gamesdk_icon.png";
    /**
     * This is evaluated once, when the class loads, so it keeps the external storage root as it
     * was at that moment.
     */
    public final static String SDK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "meizu" + File.separatorChar + "game_sdk";
    public static final String SDK_DIR_CACHE = SDK_DIR + File.separatorChar + ".cache";
    /**
     * The leading dot makes this downloaded file hidden in ordinary directory listings, unlike
     * PLUGIN_NAME.
     */
    public static final String DOWNLOAD_PLUGIN_NAME = ".mz_gamesdk_icon_on.png";
    public static final String PATH_PLUGIN_DOWNLOAD = SDK_DIR + File.separatorChar + "download";
    public static final String ACCOUNT_DB = "gamesdk.dat";
    /**
     * Spliced into several of the messages below, so changing it renames the framework in all of
     * them at once.
     */
    private static final String MZ_SDK_NAME = "魅族游戏框架";//忽略$NON-NLS-1$
    public final static String USER_CANCEL = "用户取消";
    public static final String UNKNOWN_EXCEPTION = "未知异常";
    public static final String SERVICE_EXCEPTION = "游戏服务发生异常";
    public static final String PLEASE_WAIT = "请稍等";
    public static final String INSTALL_TIP = "需要安装"+MZ_SDK_NAME+"才能继续，是否安装？";
    public static final String DOWNLOAD_INSTALL_TIP = "需要下载并安装"+MZ_SDK_NAME+"才能继续，是否下载？";
    public static final String INSTALL_DIALOG_TITLE = MZ_SDK_NAME+"安装";
    public static final String OK = "确定";
    public static final String CANCEL = "取消";
    public static final String DOWNLOAD_PATH_CREATE_FAIL = "下载路径创建失败";
    public static final String NO_NETWORK = "当前无可用网络";
    public static final String INSTALL_FAIL = MZ_SDK_NAME+"安装失败";
    public static final String CHECK_UPDATE_ERROR_MSG = "获取下载信息出错";
    public static final String DOWNLOAD_ERROR_MSG = "下载出错";

    public static final String DOWNLOAD_CANCEL_MSG = "用户取消下载";
    public static final String CANCEL_INSTALL = "您取消了安装";//忽略$NON-NLS-1$
    public static final String UPDATE_SDK = "游戏已支持最新游戏框架啦，升级将给你带来更好的体验，是否安装新版本？";//忽略$NON-NLS-1$
    public static final String UPDATE_SDK_DIALOG_TITLE = "升级"+MZ_SDK_NAME;//忽略$NON-NLS-1$
    public static final String INSTALL = "安装";//忽略$NON-NLS-1$
    public static final String UPDATE_DIALOG_TITLE = "魅族游戏账户框架升级提示";//忽略$NON-NLS-1$
    public static final String UPDATE_CONFIRM = "马上升级";//忽略$NON-NLS-1$
}
