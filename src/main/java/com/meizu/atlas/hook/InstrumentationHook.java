/*
 * Replaces the process's Instrumentation with a singleton wrapper so that activity and application
 * creation can be intercepted while a plugin session is active. getInstance builds the wrapper
 * lazily around the Instrumentation that ActivityThreadHelper currently reports, and install swaps
 * the wrapper in. When a ServerRegistry session exists and the component's package differs from
 * the session's package, an activity is hooked and may be given the plugin layout factory, and an
 * application is stored on the session. Every other call passes straight to the wrapped
 * Instrumentation.
 */
package com.meizu.atlas.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meizu.atlas.instrumentation.InstrumentationWrapper;
import com.meizu.atlas.layout.LayoutFactory;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.atlas.server.hook.ActivityHook;

public class InstrumentationHook extends InstrumentationWrapper {

    private static InstrumentationHook instance = null;

    private InstrumentationHook(Instrumentation delegate) {
        super(delegate);
    }

    public static InstrumentationHook getInstance() {
        if (instance == null) {
            synchronized (InstrumentationHook.class) {
                if (instance == null) {
                    ActivityThreadHelper.init();
                    // This captures the Instrumentation that is in place before install replaces
                    // it. The wrapper therefore delegates to the original one and not to itself.
                    instance = new InstrumentationHook(ActivityThreadHelper.getInstrumentation());
                }
            }
        }
        return instance;
    }

    public static void install() {
        InstrumentationHook hook = getInstance();
        ActivityThreadHelper.init();
        ActivityThreadHelper.setInstrumentation(hook);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        ServerSession session = ServerRegistry.getSession();
        if (session != null
                && !session.getPackageName().equals(activity.getPackageName())) {
            ActivityHook.hook(activity);
            // plugin activities get the plugin layout factory
            if (ServerRegistry.getSession() != null
                    && ServerRegistry.getSession().getActivityInfo(
                            new ComponentName(activity.getApplication(), activity.getClass().getName()), 0) != null) {
                ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .setFactory(LayoutFactory.getInstance());
            }
        }
        // The hooks run before this delegation. The factory is therefore set before the activity's
        // onCreate inflates any layout.
        super.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        ServerSession session = ServerRegistry.getSession();
        if (session != null && !app.getPackageName().equals(session.getPackageName()))
            session.setApplication(app);

        super.callApplicationOnCreate(app);
    }
}
