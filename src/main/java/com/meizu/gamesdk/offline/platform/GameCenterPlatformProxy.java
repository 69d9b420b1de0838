/*
 * Adapts the SDK's init-and-pay interface onto the game center binder contract, with both targets
 * chosen once in the constructor. The three SDK methods (init, singlePay, orderQueryConfirm) use
 * the reflectively loaded delegate when it exists. Otherwise they turn their arguments into binder
 * calls on this object. The binder methods always go to the RePlugin binder alone, even when a
 * delegate exists, and log rather than rethrow what the binder throws. Neither target is
 * reassigned after construction in this class.
 */
package com.meizu.gamesdk.offline.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamecenter.aidl.IGameCenterCallback;
import com.meizu.gamecenter.aidl.IGameCenterPlatform;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.qihoo360.replugin.RePlugin;

import java.lang.reflect.InvocationTargetException;

/**
 * Forwards every call to the offline plugin: to an implementation loaded from the atlas plugin class
 * loader, else to the binder the plugin exports through RePlugin; if neither was found, every method
 * silently does nothing. Being a binder itself, it can also be handed out in the binder's place.
 */
public class GameCenterPlatformProxy extends IGameCenterPlatform.Stub
        implements com.meizu.gamesdk.offline.platform.IGameCenterPlatform {
   private final String TAG=GameCenterPlatformProxy.class.getSimpleName();
   /**
    * Binder-side target; it stays null when RePlugin returns no binder, which turns every binder
    * method below into a no-op.
    */
   private IGameCenterPlatform platform=null;
    /**
     * In-process target; when non-null it takes precedence over the binder for init, singlePay and
     * orderQueryConfirm.
     */
    com.meizu.gamesdk.offline.platform.IGameCenterPlatform mGameCenterPlatform;

   String mAppId="";
   String mAppkey="";
   public GameCenterPlatformProxy(){
       // Looked up first and independently of the atlas session, so a binder may be present even
       // when the delegate below is not.
       IBinder platformBinder=RePlugin.fetchBinder("com.meizu.gameservice.offline",
               "PluginGameCenterPlatform");
       if(platformBinder!=null) {
           platform=IGameCenterPlatform.Stub.asInterface(platformBinder);
       }

        // Without the atlas plugin there is no class loader to ask: the delegate stays null.
        ServerSession session = ServerRegistry.getSession();
        if (session == null) {
            return;
        }
        try {
            // Loads the implementation class by name and calls its no-argument constructor; any
            // reflective failure caught below is only printed, leaving the delegate null so calls
            // fall back to the binder.
            mGameCenterPlatform =
                    (com.meizu.gamesdk.offline.platform.IGameCenterPlatform) ((ClassLoader) session.classLoader)
                            .loadClass("com.meizu.gameservice.offline.platform.GameCenterPlatformImpl")
                            .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
   }

    @Override
    public void init(Context context, String appId, String appkey) {
        if (mGameCenterPlatform == null) {
            // The binder takes the identity as a Bundle (see init(Bundle)).
            Bundle bundle = new Bundle();
            bundle.putString("appid", appId);
            bundle.putString("appkey", appkey);
            try {
                init(bundle);
            } catch (RemoteException e) {
                Log.w(TAG, e);
            }
            return;
        }
        mGameCenterPlatform.init(context, appId, appkey);

        // Stored only after the delegate accepted init (init(Bundle) stores the binder's), so they
        // stay empty when no plugin was found.
        mAppId = appId;
        mAppkey = appkey;
    }

    @Override
    public void singlePay(Activity context, Bundle payInfo, MzPayListener listener) {
        if (mGameCenterPlatform == null) {
            // The binder takes the order as a pay request.
            try {
                // The listener is wrapped so the binder's onResult reaches its onPayResult;
                // payInfo is passed as the request bundle.
                request(payInfo, new PayCallback(listener));
            } catch (RemoteException e) {
                Log.w(TAG, e);
            }
            return;
        }
        mGameCenterPlatform.singlePay(context, payInfo, listener);
    }

    @Override
    public void orderQueryConfirm(Activity context, MzPayListener listener) {
        if (mGameCenterPlatform == null) {
            // The binder takes it as a query with no parameters.
            try {
                // An empty Bundle is sent because this method has no order data to pass; the
                // result again comes back through PayCallback.
                query(new Bundle(), new PayCallback(listener));
            } catch (RemoteException e) {
                Log.w(TAG, e);
            }
            return;
        }
        mGameCenterPlatform.orderQueryConfirm(context, listener);
    }

    /** Hands the binder's answer to the game's pay listener. */
    private static final class PayCallback extends IGameCenterCallback.Stub {
        private final MzPayListener listener;

        PayCallback(MzPayListener listener) {
            this.listener = listener;
        }

        /**
         * Passes code, data and message through as given, so the listener sees exactly what the
         * binder reported.
         */
        @Override
        public void onResult(int code, Bundle data, String message) {
            listener.onPayResult(code, data, message);
        }
    }

    @Override
    public final void init(Bundle bundle) throws RemoteException {
        if(platform==null){
            return;
        }

        // The identity is stored before the binder call and stays stored even if that call fails;
        // a missing key stores null.
        mAppId=bundle.getString("appid");
        mAppkey=bundle.getString("appkey");
        try{
            platform.init(bundle);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    @Override
    public final void notifyEvent(Bundle bundle) throws RemoteException {
        if(platform==null){
            return;
        }
        try{
          platform.notifyEvent(bundle);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    /**
     * The caller's callback is handed straight to the binder; when the binder is missing, nothing
     * here ever invokes the callback.
     */
    @Override
    public final void request(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
        if(platform==null){
            return;
        }
        try{
           platform.request(bundle,callback);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    @Override
    public final void report(Bundle bundle) throws RemoteException {
        if(platform==null){
            return;
        }
        try{
          platform.report(bundle);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    @Override
    public final void registerCallback(IGameCenterCallback callback) throws RemoteException {
        if(platform==null){
            return;
        }
        try {
            platform.registerCallback(callback);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    @Override
    public final void query(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
        if(platform==null){
            return;
        }
        try{
           platform.query(bundle,callback);
        } catch (Exception e) {
            Log.w(TAG,e);
        }
    }

    @Override
    public final void execute(Bundle bundle, IGameCenterCallback callback) throws RemoteException {
        if(platform==null){
            return;
        }
        try{
           platform.execute(bundle,callback);
        } catch (Exception e) {
            Log.w(TAG,e);
        }

    }
}
