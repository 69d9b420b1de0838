/*
 * Defines the callback through which the account service answers its caller: a result Bundle, an
 * error code with a message, or a Bundle for an Intent to start. Stub is the receiving side. Its
 * onTransact checks the interface token, reads the arguments in a fixed order and calls the
 * matching abstract method. AccountAuthResponseProxy is the sending side: it writes the same
 * arguments into a Parcel and transacts on the remote binder. asInterface picks the local Stub
 * when the binder lives in this process and a proxy otherwise. Both sides must agree on the
 * transaction codes and on the order of fields inside each Parcel.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAuthResponse extends IInterface {
    public static abstract class Stub extends Binder implements IAccountAuthResponse {
        /**
         * Interface token that the proxy writes first and that each call case checks with
         * enforceInterface; a Parcel carrying any other token is rejected, so both processes must
         * use exactly this string.
         */
        private static final String DESCRIPTOR = "com.meizu.account.IAccountAuthResponse";

        public Stub() {
            // Registers this object under DESCRIPTOR, which lets queryLocalInterface in
            // asInterface return it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAccountAuthResponse asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder owned by this process returns its Stub here, so calls skip Parcel
            // marshalling entirely; a binder from another process yields null and is wrapped in
            // AccountAuthResponseProxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAccountAuthResponse))) {
                return ((IAccountAuthResponse) iin);
            }
            return new IAccountAuthResponse.Stub.AccountAuthResponseProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's interface-name query with the descriptor, without
                    // checking any token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    // An int marker precedes the Bundle: 0 stands for null and any nonzero value
                    // means a Bundle body follows, matching the proxy, which writes 1 before a
                    // Bundle and 0 for null.
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.onResult(data0);
                    // Written only after onResult returns, so the proxy's readException reports
                    // success once the callback has run.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the order the proxy writes them, code first and message
                    // second; swapping them on one side only would misread the Parcel.
                    int data0 = data.readInt();
                    String data1 = data.readString();
                    this.onError(data0, data1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStartIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.onStartIntent(data0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than the three calls go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class AccountAuthResponseProxy implements IAccountAuthResponse {
            private IBinder remote;

            AccountAuthResponseProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onResult(Bundle data0) throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in the finally block,
                // even when transact or readException throws.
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
                    // Flags 0 makes this a blocking call that returns after the remote onResult
                    // finishes; readException then rethrows any exception recorded in the reply.
                    this.remote.transact(Stub.TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onError(int data0, String data1) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(data0);
                    data.writeString(data1);
                    this.remote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onStartIntent(Bundle data0) throws RemoteException {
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
                    this.remote.transact(Stub.TRANSACTION_onStartIntent, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION (+0, +1, +2). The implementation in the
         * other process must use the same offsets, or a call would run the wrong method.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onStartIntent = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }
    
    /**
     * Used to pass results from request back to the caller.
     *
     * @param bundle Result information.
     */
    public void onResult(Bundle bundle) throws RemoteException;

    /**
     * 请求时遇到错误
     *
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    public void onError(int errorCode, String errorMessage) throws RemoteException;

    /**
     * Passes an Intent for the caller to start.
     *
     * @param intent the Intent to start.
     */
    public void onStartIntent(Bundle intent) throws RemoteException;
    
}
