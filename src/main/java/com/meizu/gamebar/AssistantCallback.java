/*
 * Declares a Binder callback with three calls (show, hide, and report whether the float view is
 * visible) together with both ends of its transport. Stub.asInterface turns an IBinder into a
 * usable object: the in-process Stub itself, or a new AssistantCallbackProxy for a remote binder.
 * The proxy writes the interface token and arguments into a Parcel and calls transact with a
 * method code. On the receiving side, Stub.onTransact checks the token, reads the arguments in the
 * same order and calls the implementer's method. An optional process-wide default implementation
 * takes over when a transaction goes unhandled.
 */
package com.meizu.gamebar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AssistantCallback extends IInterface {
    public static abstract class Stub extends Binder implements AssistantCallback {
        /**
         * attachInterface registers under this key, and every request starts with it as a token
         * that is checked on arrival, so the local lookup and the remote check both depend on the
         * two ends using the same string.
         */
        private static final String DESCRIPTOR = "com.meizu.gamebar.AssistantCallback";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface return this object
            // unwrapped when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static AssistantCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // This is non-null only for a Stub that attached this descriptor in this process. A
            // binder from another process yields null and falls through to the proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AssistantCallback))) {
                return ((AssistantCallback) iin);
            }
            // A fresh proxy is built on every call, so wrapping one remote binder twice gives two
            // distinct objects sharing one IBinder.
            return new AssistantCallback.Stub.AssistantCallbackProxy(obj);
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
                case TRANSACTION_showAssistant: {
                    data.enforceInterface(DESCRIPTOR);
                    this.showAssistant();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideAssistant: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hideAssistant();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFloatViewShowState: {
                    data.enforceInterface(DESCRIPTOR);
                    // The proxy sends 1 or 0, and any non-zero int reads as true.
                    boolean realVisible = (0 != data.readInt());
                    this.onFloatViewShowState(realVisible);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder's default handling returns false for codes it doesn't know, which is
                    // the false status that makes a proxy try the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class AssistantCallbackProxy implements AssistantCallback {
            private IBinder remote;

            AssistantCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void showAssistant() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the reply. The status is
                    // false when the receiver did not handle the code.
                    boolean status = this.remote.transact(Stub.TRANSACTION_showAssistant, data, reply, 0);
                    // The call runs locally only when the code went unhandled and a default was
                    // installed. The early return still runs the finally block.
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().showAssistant();
                        return;
                    }
                    // This rethrows any exception the receiver recorded in the reply. A normal
                    // reply holds only the no-exception marker.
                    reply.readException();
                }
                finally {
                    // Both pooled Parcels go back in finally, even when transact throws. Neither
                    // may be touched afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void hideAssistant() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.remote.transact(Stub.TRANSACTION_hideAssistant, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().hideAssistant();
                        return;
                    }
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onFloatViewShowState(boolean realVisible) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt((realVisible) ? 1 : 0);
                    boolean status = this.remote.transact(Stub.TRANSACTION_onFloatViewShowState, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onFloatViewShowState(realVisible);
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
             * One value shared by every proxy of this interface in the process. It is written by
             * setDefaultImpl and read by getDefaultImpl.
             */
            public static AssistantCallback sDefaultImpl;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so showAssistant is 1,
         * hideAssistant 2 and onFloatViewShowState 3. Both ends must agree on them.
         */
        static final int TRANSACTION_showAssistant = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_hideAssistant = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onFloatViewShowState = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public static boolean setDefaultImpl(AssistantCallback impl) {
            // A second call throws even when it passes null, so a default can be installed through
            // here at most once.
            if ((Stub.AssistantCallbackProxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.AssistantCallbackProxy.sDefaultImpl = impl;
                return true;
            }
            // A null impl leaves the default unset and reports false.
            return false;
        }

        public static AssistantCallback getDefaultImpl() {
            return Stub.AssistantCallbackProxy.sDefaultImpl;
        }
    }

    void showAssistant() throws RemoteException;

    void hideAssistant() throws RemoteException;

    void onFloatViewShowState(boolean realVisible) throws RemoteException;
}
