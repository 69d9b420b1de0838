package com.meizu.atlas.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.atlas.utils.DlLog;

/**
 * The inflater factory of plugin activities: a view named by its full class name (a custom view of
 * the plugin) is made from the plugin's class loader. Framework views, and views it cannot make,
 * are left to the inflater (null).
 */
public final class LayoutFactory implements LayoutInflater.Factory {

    private static final LayoutFactory sInstance = new LayoutFactory();

    private LayoutFactory() {
    }

    public static LayoutInflater.Factory getInstance() {
        return sInstance;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        ServerSession session = ServerRegistry.getSession();
        if (session == null || name.indexOf('.') < 0) {
            return null;
        }
        try {
            Class<?> viewClass = ((ClassLoader) session.classLoader).loadClass(name);
            return (View) viewClass.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (Exception e) {
            DlLog.w("plugin view not made: " + name + ": " + e);
            return null;
        }
    }
}
