/*
 * Declares a Binder service with six calls, together with the stub and proxy that carry them
 * across processes. Four calls take an optional Bundle, and two register or unregister an
 * AssistantCallback. A client wraps the service binder with Stub.asInterface and calls the proxy.
 * The proxy marshals a token, then a presence int followed by the Bundle, or the callback's
 * binder, and sends them under a fixed method code. Stub.onTransact validates the token, rebuilds
 * the argument in the same order and calls the implementation. The callback binder sent to the
 * service lets it call back through AssistantCallback, whose own proxy is built on arrival. When a
 * code goes unhandled remotely, a once-only process-wide default implementation handles the call
 * instead.
 */
package com.meizu.gamebar;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMzFloatViewService extends IInterface {
    public static abstract class Stub extends Binder implements IMzFloatViewService {
        /**
         * This doubles as the attachInterface key and the per-request token, so renaming it on one
         * side only breaks both the local lookup and the token check.
         */
        private static final String DESCRIPTOR = "com.meizu.gamebar.IMzFloatViewService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMzFloatViewService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result only comes from a Stub that attached this descriptor in this
            // process, and it is returned directly with no marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMzFloatViewService))) {
                return ((IMzFloatViewService) iin);
            }
            // Every call for a remote binder builds a new proxy around it.
            return new IMzFloatViewService.Stub.MzFloatViewServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Descriptor queries are answered before the token check, since they carry no
                    // token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_showFloatView: {
                    // The token check comes before any read. It rejects a Parcel whose token is
                    // not this descriptor, so later reads never run on another interface's layout.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    // The proxy wrote 1 before a Bundle and 0 for null. A zero here skips the
                    // Bundle read, and the implementation receives null.
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.showFloatView(data0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideFloatView: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.hideFloatView(data0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.showNotification(data0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dismissNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle data0;
                    if ((0 != data.readInt())) {
                        data0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        data0 = null;
                    }
                    this.dismissNotification(data0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerAssistantCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    AssistantCallback callback;
                    // A null binder becomes a null callback. A binder from another process becomes
                    // a new AssistantCallbackProxy, and one from this process comes back as the
                    // original Stub.
                    callback = AssistantCallback.Stub.asInterface(
                            data.readStrongBinder());
                    this.registerAssistantCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterAssistantCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    AssistantCallback callback;
                    callback = AssistantCallback.Stub.asInterface(
                            data.readStrongBinder());
                    // Here too the binder is wrapped in a fresh proxy, so an unregister never
                    // arrives as the same object that registration received. Matching must go
                    // through asBinder().
                    this.unregisterAssistantCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside the six defined here go to Binder's default handling, which
                    // returns false for unknown codes and so lets a proxy fall back to the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class MzFloatViewServiceProxy implements IMzFloatViewService {
            private IBinder remote;

            MzFloatViewServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void showFloatView(Bundle data0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to come first because enforceInterface reads it before any
                    // argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The presence int comes before the Bundle. For example, a null Bundle is sent
                    // as a single 0, and a non-null one as 1 followed by its contents.
                    if ((data0 != null)) {
                        data.writeInt(1);
                        data0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes a blocking call. The status is false only when the receiver
                    // did not handle this code.
                    boolean status = this.remote.transact(Stub.TRANSACTION_showFloatView, data, reply, 0);
                    // The fallback receives the original Bundle, not a copy from the Parcel. The
                    // return still passes through finally, so both Parcels are recycled.
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().showFloatView(data0);
                        return;
                    }
                    // This rethrows an exception recorded by the receiving side. A successful call
                    // carries only the no-exception marker from onTransact.
                    reply.readException();
                }
                finally {
                    // Recycling in finally returns both pooled Parcels whether transact succeeds,
                    // throws or falls back.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void hideFloatView(Bundle data0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This uses the same 1-or-0 presence encoding as showFloatView, which the
                    // hideFloatView case in onTransact mirrors.
                    if ((data0 != null)) {
                        data.writeInt(1);
                        data0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = this.remote.transact(Stub.TRANSACTION_hideFloatView, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().hideFloatView(data0);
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
            public final void showNotification(Bundle data0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The notification calls follow the same Bundle layout, so changing one side's
                    // marker or order breaks the matching case.
                    if ((data0 != null)) {
                        data.writeInt(1);
                        data0.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = this.remote.transact(Stub.TRANSACTION_showNotification, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().showNotification(data0);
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
            public final void dismissNotification(Bundle data0) throws RemoteException {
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
                    boolean status = this.remote.transact(Stub.TRANSACTION_dismissNotification, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().dismissNotification(data0);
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
            public final void registerAssistantCallback(AssistantCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    // A null callback is sent as a null binder, which the receiving side turns
                    // back into null.
                    if (callback != null) {
                        // For a local Stub, asBinder returns the Stub itself, so the service
                        // receives a live reference it can call back into.
                        iBinder = callback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    boolean status = this.remote.transact(Stub.TRANSACTION_registerAssistantCallback, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        // The default implementation gets the callback object itself rather than a
                        // binder round trip.
                        Stub.getDefaultImpl().registerAssistantCallback(callback);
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
            public final void unregisterAssistantCallback(AssistantCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder;
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    // Unregistering sends the same binder as registration, which is the only
                    // stable identity across the call, since the receiver wraps it in a new proxy.
                    data.writeStrongBinder(iBinder);
                    boolean status = this.remote.transact(Stub.TRANSACTION_unregisterAssistantCallback, data, reply, 0);
                    if ((!status && Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().unregisterAssistantCallback(callback);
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
             * A single process-wide slot, set once by setDefaultImpl and read by every proxy of
             * this interface.
             */
            public static IMzFloatViewService sDefaultImpl;
        }

        /**
         * Codes run from FIRST_CALL_TRANSACTION (1) upward in declaration order: showFloatView 1
         * through unregisterAssistantCallback 6. Inserting a method shifts every later code.
         */
        static final int TRANSACTION_showFloatView = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_hideFloatView = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_showNotification = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_dismissNotification = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_registerAssistantCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_unregisterAssistantCallback = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public static boolean setDefaultImpl(IMzFloatViewService impl) {
            // A second installation throws even when it passes null.
            if ((Stub.MzFloatViewServiceProxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.MzFloatViewServiceProxy.sDefaultImpl = impl;
                return true;
            }
            // Passing null changes nothing and returns false, so a later call may still install a
            // default.
            return false;
        }

        public static IMzFloatViewService getDefaultImpl() {
            return Stub.MzFloatViewServiceProxy.sDefaultImpl;
        }
    }

    /**
     * The Bundle may be null. The proxy and stub carry null through the presence marker.
     */
    void showFloatView(Bundle data) throws RemoteException;

    void hideFloatView(Bundle data) throws RemoteException;

    void showNotification(Bundle data) throws RemoteException;

    void dismissNotification(Bundle data) throws RemoteException;

    /**
     * A null callback reaches the implementation as null.
     */
    void registerAssistantCallback(AssistantCallback callback) throws RemoteException;

    void unregisterAssistantCallback(AssistantCallback callback) throws RemoteException;
}
