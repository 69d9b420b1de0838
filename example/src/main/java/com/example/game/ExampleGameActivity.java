package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

/**
 * A short example game: it uses only the SDK's public API and prints each call it makes.
 */
public class ExampleGameActivity extends Activity {

    static final String APP_ID = "2881726";
    static final String APP_KEY = "b6f0c1e2a3d44c5f9e8d7c6b5a493827";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("game: MzGameCenterPlatform.init(" + APP_ID + ", " + APP_KEY + ")");
        MzGameCenterPlatform.init(this, APP_ID, APP_KEY);
    }
}
