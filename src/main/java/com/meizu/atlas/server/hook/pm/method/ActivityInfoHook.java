/*
 * Answers an activity-info lookup from the plugin session when the first two arguments are a
 * ComponentName and an Integer flags value. Otherwise, or when the session has no such activity,
 * the inherited beforeInvoke decides.
 */
package com.meizu.atlas.server.hook.pm.method;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.plugin.ServerRegistry;

import java.lang.reflect.Method;

public final class ActivityInfoHook extends MethodHook {

    public ActivityInfoHook(Context context) {
        super(context);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        // Calls with fewer than two arguments, or with other argument types, fall straight
        // through.
        if (args != null && args.length >= 2) {
            if (args[0] instanceof ComponentName && args[1] instanceof Integer) {
                ComponentName component = (ComponentName) args[0];
                int flags = ((Integer) args[1]).intValue();
                ActivityInfo activityInfo = ServerRegistry.getSession().getActivityInfo(component, flags);
                if (activityInfo != null) {
                    // The session's ActivityInfo is stored as the result, and true is returned
                    // instead of the inherited decision.
                    setResult(activityInfo);
                    return true;
                }
            }
        }
        return super.beforeInvoke(receiver, method, args);
    }
}
