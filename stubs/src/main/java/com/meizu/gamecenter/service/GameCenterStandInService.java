/*
 * STAND-IN: the game-center app (package com.meizu.gamecenter.service) is an outside program that
 * is not rebuilt here. This plain service stands in for its account service (action
 * com.meizu.account.auth.service) so that the SDK's code can run under Robolectric: it answers each
 * request from what it receives. The SDK never knows it; the example and the tests register it for
 * bindService and install the package with a version code.
 */
package com.meizu.gamecenter.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;

public class GameCenterStandInService extends RecordingService {

    public static final String PACKAGE = "com.meizu.gamecenter.service";
    public static final String ACTION_ACCOUNT = "com.meizu.account.auth.service";

    /** Pay answers unpaid unless a test's own call sets this. */
    public boolean payPaid;

    /** A pay-game login answers "not bought" (code 5) unless a test's own call sets this. */
    public boolean gameBought;

    /** When a test sets it, login answers onError with this code instead of an account. */
    public int loginError;

    /** When a test sets it, login first hands this Intent (its own screen) back through onStartIntent. */
    public Intent loginScreen;

    private final IAccountAuthService.Stub accountService = new IAccountAuthService.Stub() {
        @Override
        public void init(Bundle options, IAccountAuthResponse response) {
            received("init", options);
        }

        @Override
        public void requestLogin(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("requestLogin", options);
            if (loginScreen != null) {
                Bundle screen = new Bundle();
                screen.putParcelable("intent", loginScreen);
                response.onStartIntent(screen);
            }
            if (loginError != 0) {
                response.onError(loginError, "login error " + loginError);
                return;
            }
            if (options.getBoolean("is_pay_game") && !gameBought) {
                response.onError(5, "game not bought");
                return;
            }
            // The account is made from the request: the game's appid names the user.
            Bundle result = new Bundle();
            String appId = options.getString("appid", "");
            result.putString("accountName", "player-" + appId);
            result.putString("accountUid", String.valueOf(Math.abs(appId.hashCode())));
            result.putString("authToken", Integer.toHexString((appId + options.getString("appkey", "")).hashCode()));
            response.onResult(result);
        }

        @Override
        public void requestPay(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("requestPay", options);
            if (payPaid) {
                Bundle result = new Bundle(options);
                result.putBoolean("paySuccess", true);
                response.onResult(result);
            } else {
                response.onError(2, "unpaid");
            }
        }

        @Override
        public void requestLogout(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("requestLogout", options);
            if (response != null) {
                response.onResult(new Bundle());
            }
        }

        @Override
        public void requestExit(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("requestExit", options);
            answer(response, 1, "exit");
        }

        @Override
        public void requestAuthenticateID(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("requestAuthenticateID", options);
            answer(response, 0, "authenticated");
            // The app also announces the result to every game that listens for it.
            if (getBaseContext() != null) {
                sendBroadcast(new Intent("com.meizu.gamecenter.service.AUTH").putExtra("code", 0)
                        .putExtra("msg", "authenticated " + options.getString("appid")));
            }
        }

        @Override
        public void onEventTrack(Bundle options, IAccountAuthResponse response) throws RemoteException {
            received("onEventTrack", options);
            answer(response, 0, "type " + options.getInt("type"));
        }
    };

    private void answer(IAccountAuthResponse response, int code, String msg) throws RemoteException {
        Bundle result = new Bundle();
        result.putInt("code", code);
        result.putString("msg", msg);
        response.onResult(result);
    }

    public GameCenterStandInService() {
        super("GameCenterStandIn", "game center stand-in");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return accountService;
    }
}
