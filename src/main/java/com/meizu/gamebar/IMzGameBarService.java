/*
 * Binder interface to the game-bar service with seven calls. Five of them take only an optional
 * Bundle, onResume also passes an IMzGameBarResponse binder, and setResumeTime passes two strings
 * and two longs. Stub.onTransact checks the token, decodes each call with the shared readBundle
 * helper and calls the matching abstract method. MzGameBarServiceProxy encodes with writeBundle
 * and sends the five Bundle-only calls through callWithBundle. readBundle and writeBundle are the
 * one Bundle encoding both sides share, so changing one means changing the other, and the codes
 * must match the service in the other process.
 */
package com.meizu.gamebar;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMzGameBarService extends IInterface {
    public static abstract class Stub extends Binder implements IMzGameBarService {
        /**
         * Token written by every proxy method and checked by enforceInterface in each call case of
         * onTransact.
         */
        private static final String DESCRIPTOR = "com.meizu.gamebar.IMzGameBarService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface can return it directly
            // within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMzGameBarService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local binder yields this Stub and skips marshalling; a remote one yields null and
            // is wrapped in MzGameBarServiceProxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMzGameBarService))) {
                return ((IMzGameBarService) iin);
            }
            return new IMzGameBarService.Stub.MzGameBarServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the optional Bundle: marker 0 means null, any nonzero value means a Bundle body
         * follows.
         */
        static Bundle readBundle(Parcel data) {
            if ((0 != data.readInt())) {
                return Bundle.CREATOR.createFromParcel(data);
            }
            return null;
        }

        /**
         * Writes the single int marker that readBundle tests: 1 followed by the Bundle body, or 0
         * alone for null. A null Bundle therefore comes back as null, not as an empty Bundle.
         */
        static void writeBundle(Parcel data, Bundle bundle) {
            if ((bundle != null)) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the interface-name query without checking a token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    // For init, showGameBar, hideGameBar, onPause and reBinder the Parcel holds
                    // only the token and the optional Bundle, which is why each case is a single
                    // readBundle.
                    this.init(readBundle(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showGameBar: {
                    data.enforceInterface(DESCRIPTOR);
                    this.showGameBar(readBundle(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hideGameBar: {
                    data.enforceInterface(DESCRIPTOR);
                    this.hideGameBar(readBundle(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onResume: {
                    data.enforceInterface(DESCRIPTOR);
                    // The Bundle is read before the binder, the order the proxy's onResume writes
                    // them; a null binder gives a null response through asInterface.
                    Bundle data0 = readBundle(data);
                    IMzGameBarResponse data1 = IMzGameBarResponse.Stub.asInterface(data.readStrongBinder());
                    this.onResume(data0, data1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onPause(readBundle(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    this.reBinder(readBundle(data));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setResumeTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as string, long, long, string, the exact order setResumeTime's proxy
                    // writes action, resumeTime, currentTime and packageName.
                    String data0 = data.readString();
                    long data1 = data.readLong();
                    long data2 = data.readLong();
                    String data3 = data.readString();
                    this.setResumeTime(data0, data1, data2, data3);
                    // Written only after setResumeTime returns, so the caller's readException sees
                    // the outcome of the call itself.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes outside the seven calls go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class MzGameBarServiceProxy implements IMzGameBarService {
            private IBinder remote;

            MzGameBarServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends one call whose only argument is a Bundle.
             */
            private void callWithBundle(int code, Bundle data0) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, data0);
                    // Flags 0 makes the call block until the service method returns; readException
                    // then rethrows any exception written into the reply.
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Recycled in finally, so both Parcels go back to the pool even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void init(Bundle bundle) throws RemoteException {
                callWithBundle(Stub.TRANSACTION_init, bundle);
            }

            @Override
            public final void showGameBar(Bundle bundle) throws RemoteException {
                callWithBundle(Stub.TRANSACTION_showGameBar, bundle);
            }

            @Override
            public final void hideGameBar(Bundle bundle) throws RemoteException {
                callWithBundle(Stub.TRANSACTION_hideGameBar, bundle);
            }

            @Override
            public final void onResume(Bundle bundle, IMzGameBarResponse r) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, bundle);
                    // A null response still takes a binder slot as null, keeping the layout the
                    // same as the one onTransact reads.
                    data.writeStrongBinder(((r != null)) ? r.asBinder() : null);
                    this.remote.transact(Stub.TRANSACTION_onResume, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onPause(Bundle bundle) throws RemoteException {
                callWithBundle(Stub.TRANSACTION_onPause, bundle);
            }

            @Override
            public final void reBinder(Bundle bundle) throws RemoteException {
                callWithBundle(Stub.TRANSACTION_reBinder, bundle);
            }

            @Override
            public final void setResumeTime(String action, long resumeTime, long currentTime, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    // The two longs go across as given, with no conversion, resumeTime before
                    // currentTime.
                    data.writeLong(resumeTime);
                    data.writeLong(currentTime);
                    data.writeString(packageName);
                    this.remote.transact(Stub.TRANSACTION_setResumeTime, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Same cleanup as callWithBundle: the reply first, then the data Parcel,
                    // whatever the outcome.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * The order of the game-center app's own interface is not known here; the five declared
         * calls come first in their declared order, and reBinder and setResumeTime follow.
         */
        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_showGameBar = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_hideGameBar = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_onResume = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_onPause = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_reBinder = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * setResumeTime holds the highest code, + 6; a method added later would take + 7 and needs
         * a matching case in onTransact, or it falls through to super.onTransact.
         */
        static final int TRANSACTION_setResumeTime = (IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /**
     * init GameBar
     *
     * @param bundle 初始化参数
     */
    public void init(Bundle bundle) throws RemoteException;

    /**
     * show GameBar window
     * 
     * @param bundle 参数
     */
    public void showGameBar(Bundle bundle) throws RemoteException;

    /**
     * hide GameBar window
     * 
     * @param bundle 参数
     */
    public void hideGameBar(Bundle bundle) throws RemoteException;
    
    /**
     * call when target activity get onResume()
     *
     * @param bundle 参数
     * @param r 从该方法接收的回调
     */
    public void onResume(Bundle bundle, IMzGameBarResponse r) throws RemoteException;
    
    /**
     * call when target activity get onPause()
     *
     * @param bundle 参数
     */
    public void onPause(Bundle bundle) throws RemoteException;

    /**
     * Binds the game again after the service came back (packageName).
     *
     * @param bundle 参数
     */
    public void reBinder(Bundle bundle) throws RemoteException;

    /**
     * Passes the game's last resume time and the current time, for the given action and package.
     */
    public void setResumeTime(String action, long resumeTime, long currentTime, String packageName) throws RemoteException;
    
}
