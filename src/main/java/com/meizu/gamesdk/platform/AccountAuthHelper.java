package com.meizu.gamesdk.platform;

/**
 * Helps App log in security. Provids authToken and account name to verify
 *
 */
public class AccountAuthHelper {

    // 游戏与账号登录组件通信用常量
    /**
     * Game center package name
     */
    public static final String GAME_CENTER_PACKAGE_NAME = "com.meizu.gamecenter.service";

    /**
     * Game center account auth service action
     */
    public static final String GAME_CENTER_SERVICE_ACTION = "com.meizu.account.auth.service";

    /**
     * Game bar service action
     */
    public static final String GAME_BAR_SERVICE_ACTION = "com.meizu.gamecenter.gamebar.service";

    /**
     * Error code: Network error
     */
    public static final int ERROR_CODE_NETWORK_ERROR = 1;

    /**
     * Error code: Auth request was canceled
     */
    public static final int ERROR_CODE_CANCELED = 2;

    /**
     * Error code: Bad request parameters
     */
    public static final int ERROR_CODE_BAD_REQUEST = 3;

    /**
     * Error code: Failed to auth
     */
    public static final int ERROR_CODE_AUTH_ERROR = 4;

    /**
     * Error code: Game app verify failed
     */
    public static final int ERROR_CODE_GAME_VERIFY_ERROR = 5;
    public static final int ERROR_CODE_TRANSACTION_ERROR = 6;

    /**
     * Request param key application package name
     */
    public static final String REQUEST_KEY_PACKAGE_NAME = "packageName";


    /**
     * Request param key Gamebar gravity
     */
    public static final String REQUEST_KEY_GAMEBAR_GRAVITY = "gamebar_gravity";

    public static final String REQUEST_SYSTEM_UI_VISIBILITY  = "system_ui_visibility";

    /*SDK与账号登录组件通信的key*/
    /**
     * Request param key application appId
     */
    public static final String REQUEST_KEY_APP_ID = "appid";

    /**
     * Request param key application appKey
     */
    public static final String REQUEST_KEY_APP_KEY = "appkey";

    /**
     * Request param key application versionCode
     */
    public static final String REQUEST_KEY_APP_VERSION_CODE = "vc";

    /**
     * Request param key application versionName
     */
    public static final String REQUEST_KEY_APP_VERSION_NAME = "vn";
    public static final String REQUEST_KEY_IS_PAY_GAME = "is_pay_game";

    /**
     * Request param key application update path
     */
    public static final String REQUEST_KEY_APP_UPDATE_PATH = "update_path";

    /**
     * Request param key application channel
     */
    public static final String REQUEST_KEY_APP_CHANNEL = "channel";
    
    public static final String REQUEST_KEY_SYSTEM_UI_VISIBILITY = "systemUiVisibility";

    /**
     * Response result key account uid
     */
    public static final String KEY_ACCOUNT_UID = "accountUid";

    /**
     * Response result key account name
     */
    public static final String KEY_ACCOUNT_NAME = "accountName";

    /**
     * Response result key request auth token
     */
    public static final String KEY_AUTH_TOKEN = "authToken";

    /**
     * Request param key for an intent passed to the user center client.
     */
    public static final String KEY_INTENT = "intent";

    /**
     * Request param key for starting KEY_INTENT in the background.
     */
    public static final String KEY_INTENT_BACKGROUND = "intentBackgroud";

    /**
     * Request param key for the tab to show in the user center client.
     */
    public static final String KEY_TAB = "tab";

    /**
     * Response result key auth retry
     */
    public static final String KEY_AUTH_RETRY = "retry";

    /**
     * Response result key auth response.
     */
    public static final String KEY_AUTH_RESPONSE = "response";
    public static final String KEY_BINDER_RESPONSE = "binder_response";

    /**
     * Response result key request show gamebar
     */
    public static final String KEY_REQUEST_SHOW_GAMEBAR = "request_show_gamebar";

    /**
     * Response result key request pay success
     */
    public static final String KEY_PAY_SUCCESS = "paySuccess";

    /**
     * Response result key request exit game.
     */
    public static final String KEY_EXIT_GAME = "key_exit_game";

    /**
     * Response result value request exit game when return value is 1.
     */
    public static final int VALUE_EXIT_GAME = 1;

    public static final String KEY_RESUME_TIME = "key_resume_time";

    public static final String REQUEST_KEY_TYPE = "type";
    public static final String REQUEST_KEY_GIFT_ID = "gift_id";
    public static final String REQUEST_KEY_TID = "tid";

    public static final int TYPE_BBS = 1;        //论坛
    public static final int TYPE_STRATEGY = 2;   //攻略
    public static final int TYPE_WELFARE = 3;    //福利
    public static final int TYPE_ACTIVE = 4;     //活动
    public static final int TYPE_HELP = 5;       //帮助
    public static final int TYPE_GIFT = 6;       //礼包
    public static final int TYPE_PERSONAL = 7;   //个人中心
    public static final int TYPE_RECHARGE = 8;   //充值
    public static final int TYPE_POSTDETAIL = 9;
    public static final int TYPE_CLOCK = 10;
    public static final int TYPE_RETRY_LOGIN = 11;

    // 自动登录
    public static final String KEY_IS_AUTO_LOGIN = "is_autologin";

    // 刷新用户信息
    public static final int TYPE_REFRESH_USER_INFO = 3001;
    // 提交角色信息
    public static final int TYPE_SUBMIT_ROLE_INFO = 3002;
    public static final int TYPE_CLEAR_OFF_GAME_CONFIG = 3003;

    public static final String KEY_BUNDLE_SUBMIT_ROLE_INFO = "key_bundle_submit_role_info";

    public static final String TRANSACTION_TYPE = "transaction_type";
    public static final int TRANSACTION_LOGIN = 10001;
    public static final int TRANSACTION_PAY = 10002;
    public static final int TRANSACTION_AUTH_ID = 10003;
    public static final int TRANSACTION_EXIT = 10004;

    public static final String LOGIN_REQUEST_TYPE = "login_request_type";
}
