package com.meizu.gamesdk.update;

public final class UpdateManager {

    private static UpdateManager updateManager;


    public static UpdateManager getInstance(){
        if(null == updateManager){
            updateManager = new UpdateManager();
        }
        return updateManager;
    }
}
