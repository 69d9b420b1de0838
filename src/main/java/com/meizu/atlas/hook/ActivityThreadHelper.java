package com.meizu.atlas.hook;

import android.app.Instrumentation;
import android.os.Handler;

import org.joor.Reflect;

/**
 * The fields of the process' ActivityThread that the hooks replace: its Instrumentation and the
 * callback of its main-thread handler mH. init() looks the thread up.
 */
final class ActivityThreadHelper {

    private static Reflect sActivityThread;

    private ActivityThreadHelper() {
    }

    static void init() {
        sActivityThread = Reflect.onClass("android.app.ActivityThread").call("currentActivityThread");
    }

    static Instrumentation getInstrumentation() {
        return sActivityThread.get("mInstrumentation");
    }

    static void setInstrumentation(Instrumentation instrumentation) {
        sActivityThread.set("mInstrumentation", instrumentation);
    }

    /**
     * The handler calls the callback first with every message; the callback's false lets the
     * handler go on with it.
     */
    static void setHandlerCallback(Handler.Callback callback) {
        sActivityThread.field("mH").set("mCallback", callback);
    }
}
