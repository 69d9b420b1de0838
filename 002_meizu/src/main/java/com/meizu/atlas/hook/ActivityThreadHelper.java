package com.meizu.atlas.hook;

import android.app.Instrumentation;
import android.os.Handler;

import com.meizu.atlas.reflect.FieldAccessor;

/**
 * The fields of the process' ActivityThread that the hooks replace: its Instrumentation and the
 * callback of its main-thread handler mH. init() looks the thread up.
 */
final class ActivityThreadHelper {

    private static FieldAccessor sActivityThread;

    private ActivityThreadHelper() {
    }

    static void init() {
        sActivityThread = FieldAccessor.forName("android.app.ActivityThread").invoke("currentActivityThread");
    }

    static Instrumentation getInstrumentation() {
        return (Instrumentation) sActivityThread.getField("mInstrumentation");
    }

    static void setInstrumentation(Instrumentation instrumentation) {
        sActivityThread.setField("mInstrumentation", instrumentation);
    }

    /**
     * The handler calls the callback first with every message; the callback's false lets the
     * handler go on with it.
     */
    static void setHandlerCallback(Handler.Callback callback) {
        FieldAccessor.wrap(sActivityThread.getField("mH")).setField("mCallback", callback);
    }
}
