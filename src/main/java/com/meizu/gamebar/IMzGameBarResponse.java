/*
 * Defines a two-call Binder interface: start an intent described by a Bundle, and take a snapshot.
 * It also defines the stub that receives these calls and the proxy that sends them.
 * Stub.asInterface gives the local object or a new proxy. The proxy writes the token, an optional
 * Bundle behind a presence int and the method code. onTransact checks the token, reads in the same
 * order and dispatches to the implementation. A process-wide default implementation, installable
 * once, handles calls the remote side leaves unhandled.
 */
package com.meizu.gamebar;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for answering the game bar, with requests to start an intent described by a
 * Bundle or to take a snapshot.
 * Callbacks from the game bar: an Intent bundle to start, and a request to take a snapshot.
 */
public interface IMzGameBarResponse extends IInterface {
    public static abstract class Stub extends Binder implements IMzGameBarResponse {
        /**
         * This is both the local-lookup key and the token checked on every request, so the two
         * ends must share it exactly.
         */
        private static final String DESCRIPTOR = "com.meizu.gamebar.IMzGameBarResponse";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMzGameBarResponse asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // This is non-null only when the binder is a Stub from this process, which is then
            // used directly.
            if (((iin != null) && (iin instanceof IMzGameBarResponse))) {
                return ((IMzGameBarResponse) iin);
            }
            return new IMzGameBarResponse.Stub.MzGameBarResponseProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_onStartIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    // Zero means the proxy sent no Bundle, and the implementation receives null.
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.onStartIntent(data0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTakeSnapshot: {
                    data.enforceInterface(DESCRIPTOR);
                    // No argument follows the token, so the call is dispatched right after the
                    // check.
                    this.onTakeSnapshot();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class MzGameBarResponseProxy implements IMzGameBarResponse {
            private IBinder remote;

            MzGameBarResponseProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onStartIntent(Bundle data0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence int must come before the Bundle, since onTransact reads it
                    // first to decide whether to rebuild one.
                    if ((data0 != null)) {
                        data.writeInt(1);
                        data0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 waits for the reply. A false status means the receiver did not
                    // handle this code.
                    boolean status = this.remote.transact(Stub.TRANSACTION_onStartIntent, data, reply, 0);
                    // Only an unhandled code with an installed default runs locally. The finally
                    // block still recycles both Parcels.
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onStartIntent(data0);
                        return;
                    }
                    // This rethrows any exception the receiver wrote into the reply.
                    reply.readException();
                }
                finally {
                    // Both pooled Parcels are returned in every outcome.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onTakeSnapshot() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.remote.transact(Stub.TRANSACTION_onTakeSnapshot, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onTakeSnapshot();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Shared by every proxy of this interface in the process, and installed only through
             * setDefaultImpl.
             */
            public static IMzGameBarResponse sDefaultImpl;
        }

        /**
         * onStartIntent is code 1 and onTakeSnapshot code 2, counting from FIRST_CALL_TRANSACTION,
         * which is 1.
         */
        static final int TRANSACTION_onStartIntent = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_onTakeSnapshot = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static boolean setDefaultImpl(IMzGameBarResponse impl) {
            // Any call after a successful install throws, even one that passes null.
            if ((Stub.MzGameBarResponseProxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.MzGameBarResponseProxy.sDefaultImpl = impl;
                return true;
            }
            // Null is rejected without changing the default, and the call reports false.
            return false;
        }

        public static IMzGameBarResponse getDefaultImpl() {
            return Stub.MzGameBarResponseProxy.sDefaultImpl;
        }
    }

    /**
     * Get the Intent from GameBar
     *
     * @param intent the Intent used by GameBar.
     */
    void onStartIntent(Bundle intent) throws RemoteException;

    /**
     * No arguments are sent; the request carries only the token and its code.
     */
    void onTakeSnapshot() throws RemoteException;
}
