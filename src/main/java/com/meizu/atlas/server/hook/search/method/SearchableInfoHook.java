/*
 * Rewrites the last argument of a searchable-info query when it is a ComponentName for a plugin
 * activity that the session knows. The replacement comes from resolving an explicit intent for the
 * host stub class that ActivityFilter picks for that activity. If nothing resolves, the argument
 * is left unchanged. The inherited beforeInvoke runs in every case.
 */
package com.meizu.atlas.server.hook.search.method;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.am.ActivityFilter;
import com.meizu.atlas.server.plugin.ServerRegistry;

import java.lang.reflect.Method;
import java.util.List;

public final class SearchableInfoHook extends MethodHook {
    public SearchableInfoHook(Context context) {
        super(context);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        // Only the last argument is checked, whatever the argument count.
        if ((args != null) && (args.length > 0) && ((args[(args.length - 1)] instanceof ComponentName))) {
            ComponentName component = (ComponentName) args[(args.length - 1)];
            // Flags 0 is passed, so the lookup asks for no extra fields.
            ActivityInfo pluginActivity = ServerRegistry.getSession().getActivityInfo(component, 0);
            if (pluginActivity != null) {
                // Swap the plugin component for the matching activity declared by the host
                ActivityInfo info = null;
                Intent intent = new Intent();
                // The class name comes from ActivityFilter, and the package is always the host's
                // own.
                intent.setClassName(context.getPackageName(), ActivityFilter.getStubClassName(pluginActivity));
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
                // A null or empty query result leaves info null, and the argument is kept.
                if ((list != null) && (list.size() != 0)) {
                    info = list.get(0).activityInfo;
                }
                if (info != null) {
                    // The first resolved activity's package and name replace the plugin component
                    // in args.
                    args[(args.length - 1)] = new ComponentName(info.packageName, info.name);
                }
            }
        }
        return super.beforeInvoke(receiver, method, args);
    }
}
