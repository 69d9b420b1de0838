/*
 * STAND-IN part: the record that the game-center app's stand-in services keep of what they receive,
 * so that the example and the tests can see it. Not part of the SDK.
 */
package com.meizu.gamecenter.service;

import android.app.Service;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordingService extends Service {

    /** Every call received, in order: its method name and its Bundle. */
    public final List<String> methods = new ArrayList<String>();
    public final List<Bundle> requests = new ArrayList<Bundle>();

    private final String tag;
    private final String label;

    RecordingService(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }

    synchronized void received(String method, Bundle bundle) {
        methods.add(method);
        requests.add(bundle);
        Log.i(tag, method + " " + bundle);
        System.out.println(label + ": " + method + " " + bundle);
    }

    /** The last Bundle that the named method received, or null. */
    public synchronized Bundle lastRequest(String method) {
        int i = methods.lastIndexOf(method);
        return i < 0 ? null : requests.get(i);
    }
}
