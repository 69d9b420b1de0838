package com.meizu.gamecenter.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The answer of the offline plugin's platform (IGameCenterPlatform) to one request: a result code,
 * the data it concerns and a message.
 */
public interface IGameCenterCallback extends IInterface {
    public static abstract class Stub extends Binder implements IGameCenterCallback {
        private static final String DESCRIPTOR = "com.meizu.gamecenter.aidl.IGameCenterCallback";

        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGameCenterCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IGameCenterCallback) {
                return (IGameCenterCallback) iin;
            }
            return new CallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_onResult) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            Bundle bundle = IGameCenterPlatform.Stub.readBundle(data);
            this.onResult(resultCode, bundle, data.readString());
            reply.writeNoException();
            return true;
        }

        static final class CallbackProxy implements IGameCenterCallback {
            private final IBinder remote;

            CallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int code, Bundle data, String message) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    in.writeInterfaceToken(DESCRIPTOR);
                    in.writeInt(code);
                    IGameCenterPlatform.Stub.writeBundle(in, data);
                    in.writeString(message);
                    remote.transact(TRANSACTION_onResult, in, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    in.recycle();
                }
            }
        }
    }

    public void onResult(int code, Bundle data, String message) throws RemoteException;
}
