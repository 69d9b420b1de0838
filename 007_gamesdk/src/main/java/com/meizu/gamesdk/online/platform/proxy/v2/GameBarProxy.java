package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.GameBarController;

/**
 * Maps each Activity lifecycle call one-to-one onto GameBarController. Activity create initializes
 * the bar with the service.
 */
public final class GameBarProxy implements IGameBar {

    private GameBarController controller;

    public GameBarProxy(Activity activity,int gravity) {
         controller = new GameBarController(activity,gravity);
    }
    
    @Override
    public final void onActivityCreate(){
             controller.initGameBar();
    }

    @Override
    public final void onActivityDestroy(){
            controller.destroy();
    }

    @Override
    public final void onActivityResume(){
            controller.resume();
    }

    @Override
    public final void onActivityPause(){
            controller.pause();
    }

    @Override
    public final void showGameBar(){
            controller.show();
    }

    @Override
    public final void hideGameBar(){
            controller.hide();
    }
}
