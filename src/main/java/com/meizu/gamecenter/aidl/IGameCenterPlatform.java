package com.meizu.gamecenter.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The offline plugin's platform as a binder, the one the plugin exports through RePlugin as
 * "PluginGameCenterPlatform". Every call takes a Bundle; the answers go to an IGameCenterCallback.
 */
public interface IGameCenterPlatform extends IInterface {
    public static abstract class Stub extends Binder implements IGameCenterPlatform {
        private static final String DESCRIPTOR = "com.meizu.gamecenter.aidl.IGameCenterPlatform";

        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_notifyEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_request = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_report = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_query = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_execute = (IBinder.FIRST_CALL_TRANSACTION + 6);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGameCenterPlatform asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IGameCenterPlatform) {
                return (IGameCenterPlatform) iin;
            }
            return new PlatformProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Every call but registerCallback sends a Bundle first. */
        static boolean hasBundle(int code) {
            return code != TRANSACTION_registerCallback;
        }

        /** request, registerCallback, query and execute send a callback (last). */
        static boolean hasCallback(int code) {
            return code == TRANSACTION_request || code == TRANSACTION_registerCallback
                    || code == TRANSACTION_query || code == TRANSACTION_execute;
        }

        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle != null) {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }

        static Bundle readBundle(Parcel parcel) {
            return parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_init || code > TRANSACTION_execute) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle bundle = hasBundle(code) ? readBundle(data) : null;
            IGameCenterCallback callback = hasCallback(code)
                    ? IGameCenterCallback.Stub.asInterface(data.readStrongBinder()) : null;
            switch (code) {
                case TRANSACTION_init:
                    this.init(bundle);
                    break;
                case TRANSACTION_notifyEvent:
                    this.notifyEvent(bundle);
                    break;
                case TRANSACTION_request:
                    this.request(bundle, callback);
                    break;
                case TRANSACTION_report:
                    this.report(bundle);
                    break;
                case TRANSACTION_registerCallback:
                    this.registerCallback(callback);
                    break;
                case TRANSACTION_query:
                    this.query(bundle, callback);
                    break;
                default:
                    this.execute(bundle, callback);
                    break;
            }
            reply.writeNoException();
            return true;
        }

        static final class PlatformProxy implements IGameCenterPlatform {
            private final IBinder remote;

            PlatformProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Bundle bundle, IGameCenterCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasBundle(code)) {
                        writeBundle(data, bundle);
                    }
                    if (hasCallback(code)) {
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void init(Bundle bundle) throws RemoteException {
                call(TRANSACTION_init, bundle, null);
            }

            @Override
            public void notifyEvent(Bundle bundle) throws RemoteException {
                call(TRANSACTION_notifyEvent, bundle, null);
            }

            @Override
            public void request(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
                call(TRANSACTION_request, bundle, callback);
            }

            @Override
            public void report(Bundle bundle) throws RemoteException {
                call(TRANSACTION_report, bundle, null);
            }

            @Override
            public void registerCallback(IGameCenterCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, null, callback);
            }

            @Override
            public void query(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
                call(TRANSACTION_query, bundle, callback);
            }

            @Override
            public void execute(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
                call(TRANSACTION_execute, bundle, callback);
            }
        }
    }

    /** Hands the game's identity ("appid", "appkey") to the plugin. */
    public void init(Bundle bundle) throws RemoteException;

    public void notifyEvent(Bundle bundle) throws RemoteException;

    /** A pay request: the Bundle is the game's order; the answer goes to callback. */
    public void request(Bundle bundle, IGameCenterCallback callback) throws RemoteException;

    public void report(Bundle bundle) throws RemoteException;

    public void registerCallback(IGameCenterCallback callback) throws RemoteException;

    /** An order query: the plugin answers through callback. */
    public void query(Bundle bundle, IGameCenterCallback callback) throws RemoteException;

    public void execute(Bundle bundle, IGameCenterCallback callback) throws RemoteException;
}
