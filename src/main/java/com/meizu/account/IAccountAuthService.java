/*
 * Binder interface through which a game sends seven calls, requestLogin through onEventTrack, to
 * the account service. Every call carries an options Bundle and an IAccountAuthResponse that may
 * be null, and the service answers through that response. Stub decodes all seven calls in one
 * shared path and only then dispatches by code. AccountAuthServiceProxy sends all seven through
 * one private call helper that writes the matching layout. The transaction code is the only thing
 * that tells the calls apart on the wire, so codes must match the implementation in the other
 * process.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAuthService extends IInterface {
    public static abstract class Stub extends Binder implements IAccountAuthService {
        /**
         * Token written by call and checked by enforceInterface before any argument is read.
         */
        private static final String DESCRIPTOR = "com.meizu.account.IAccountAuthService";

        public Stub() {
            // Lets asInterface find this object through queryLocalInterface when the caller shares
            // the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAccountAuthService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In-process callers get the Stub itself; only binders from another process are
            // wrapped in a proxy.
            if (((iin != null) && (iin instanceof IAccountAuthService))) {
                return ((IAccountAuthService) iin);
            }
            return new IAccountAuthService.Stub.AccountAuthServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                // Answered before the range check, because INTERFACE_TRANSACTION lies outside the
                // call codes.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // This test assumes the seven codes are contiguous, with requestLogin lowest and
            // onEventTrack highest. A new method at FIRST_CALL_TRANSACTION + 7 would fall through
            // to super.onTransact unless this bound is moved.
            if (code < TRANSACTION_requestLogin || code > TRANSACTION_onEventTrack) {
                return super.onTransact(code, data, reply, flags);
            }
            // Every call carries the same arguments: an optional Bundle (marker 0/1, then the
            // body) and the response binder, which is null for init and requestLogout.
            data.enforceInterface(DESCRIPTOR);
            Bundle data0;
            if ((0 != data.readInt())) {
                data0 = Bundle.CREATOR.createFromParcel(data);
            } else {
                data0 = null;
            }
            // When the proxy wrote a null binder, readStrongBinder yields null and asInterface
            // then returns null, so the implementation receives a null response.
            IAccountAuthResponse data1 = IAccountAuthResponse.Stub.asInterface(data.readStrongBinder());
            switch (code) {
                case TRANSACTION_requestLogin:
                    this.requestLogin(data0, data1);
                    break;
                case TRANSACTION_requestPay:
                    this.requestPay(data0, data1);
                    break;
                case TRANSACTION_init:
                    this.init(data0, data1);
                    break;
                case TRANSACTION_requestLogout:
                    this.requestLogout(data0, data1);
                    break;
                case TRANSACTION_requestExit:
                    this.requestExit(data0, data1);
                    break;
                case TRANSACTION_requestAuthenticateID:
                    this.requestAuthenticateID(data0, data1);
                    break;
                default:
                    // Only FIRST_CALL_TRANSACTION + 6 can reach this default, because the range
                    // check already limited code to the seven values.
                    this.onEventTrack(data0, data1);
                    break;
            }
            // Reached only after the dispatched method returns, so the proxy's readException sees
            // success after the work is done.
            reply.writeNoException();
            return true;
        }

        static final class AccountAuthServiceProxy implements IAccountAuthService {
            private IBinder remote;

            AccountAuthServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the token, the Bundle marker (1 plus body, or 0 for null) and the response
             * binder, in exactly the order onTransact reads them; all seven public methods differ
             * only in the code they pass here.
             */
            private void call(int code, Bundle data0, IAccountAuthResponse data1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((data0 != null)) {
                        data.writeInt(1);
                        data0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null response is sent as a null binder rather than skipped, so the reading
                    // side still finds a binder slot in the same position.
                    data.writeStrongBinder(((data1 != null)) ? data1.asBinder() : null);
                    // Flags 0 blocks until the remote method returns; readException then rethrows
                    // any exception written into the reply.
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Recycled in finally, so a RemoteException from transact still returns both
                    // Parcels to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void requestLogin(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_requestLogin, options, accountAuthResponse);
            }

            @Override
            public final void requestPay(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_requestPay, options, accountAuthResponse);
            }

            @Override
            public final void init(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_init, options, accountAuthResponse);
            }

            @Override
            public final void requestLogout(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_requestLogout, options, accountAuthResponse);
            }

            @Override
            public final void requestExit(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_requestExit, options, accountAuthResponse);
            }

            @Override
            public final void requestAuthenticateID(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_requestAuthenticateID, options, accountAuthResponse);
            }

            @Override
            public final void onEventTrack(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException {
                call(Stub.TRANSACTION_onEventTrack, options, accountAuthResponse);
            }
        }

        /**
         * The order of the game-center app's own interface is not known here; the two declared
         * calls come first and the others follow in the order their callers were found.
         */
        static final int TRANSACTION_requestLogin = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_requestPay = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_requestLogout = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_requestExit = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_requestAuthenticateID = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * onEventTrack must stay the highest code, because the range check in onTransact and its
         * default branch both depend on that.
         */
        static final int TRANSACTION_onEventTrack = (IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /**
     * 请求登录
     *
     * @param options 参数列表
     * @param accountAuthResponse 从该方法接收的回调
     */
    public void requestLogin(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    /**
     * 游戏充值
     * 
     * @param options 支付参数列表
     * @param accountAuthResponse 从该方法接收的回调
     */
    public void requestPay(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    /**
     * Registers the game (appid, appkey, packageName, vc, vn, key_sdk_version) with the service;
     * the callers pass no response.
     */
    public void init(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    /**
     * Logs the account out; the callers pass no response.
     */
    public void requestLogout(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    public void requestExit(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    public void requestAuthenticateID(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;

    /**
     * Reports an event, such as the role info (type 3002).
     */
    public void onEventTrack(Bundle options, IAccountAuthResponse accountAuthResponse) throws RemoteException;
    
}
