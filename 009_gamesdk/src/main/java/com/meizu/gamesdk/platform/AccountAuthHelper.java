package com.meizu.gamesdk.platform;

/**
 * Helps App log in security. Provids authToken and account name to verify
 *
 */
public class AccountAuthHelper {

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

    /**
     * Request param key application package name
     */
    public static final String REQUEST_KEY_PACKAGE_NAME = "packageName";


    /**
     * Request param key Gamebar gravity
     */
    public static final String REQUEST_KEY_GAMEBAR_GRAVITY = "gamebar_gravity";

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

    /**
     * Request param key application update path
     */
    public static final String REQUEST_KEY_APP_UPDATE_PATH = "update_path";

    /**
     * Request param key application channel
     */
    public static final String REQUEST_KEY_APP_CHANNEL = "channel";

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
}
