package com.meizu.gamesdk.offline.platform;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.gamecenter.aidl.IGameCenterCallback;
import com.meizu.gamecenter.aidl.IGameCenterPlatform;
import com.qihoo360.replugin.RePlugin;

public class GameCenterPlatformProxy extends IGameCenterPlatform.Stub{
   private final String TAG=GameCenterPlatformProxy.class.getSimpleName();
   private IGameCenterPlatform platform=null;
   String mAppId="";
   String mAppkey="";
   public GameCenterPlatformProxy(){
       IBinder platformBinder=RePlugin.fetchBinder("com.meizu.gameservice.offline",
               "PluginGameCenterPlatform");
       if(platformBinder!=null) {
           platform=IGameCenterPlatform.Stub.asInterface(platformBinder);
       }
   }

    @Override
    public final void init(Bundle bundle) throws RemoteException {
        if(platform==null){
            return;
        }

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
