/*
 * Intercepts a call, scans its arguments for EditorInfo objects and sets each one's packageName to
 * the context's package name, then continues through InvocationHook.invokeWithPackage with the
 * same, now edited, argument array.
 */
package com.meizu.atlas.server.hook.input.method;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.meizu.atlas.server.InvocationHook;

import java.lang.reflect.Method;

public class EditorInfoHook extends InvocationHook {
    public EditorInfoHook(Context context) {
        super(context);
    }

    /**
     * Final, so the StartInputHook and WindowFocusHook subclasses inherit this rewrite unchanged.
     */
    @Override
    protected final boolean invokeWithPackage(Object receiver, Method method, Object[] args) {
        // A null or empty argument array skips the scan and goes straight to the superclass call.
        if (args != null && args.length > 0) {
            for (Object obj : args) {
                if (obj instanceof EditorInfo) {
                    // report the host's package name in any EditorInfo argument
                    EditorInfo editorInfo = (EditorInfo) obj;
                    // TextUtils.equals treats two nulls as equal, so a write happens only when the
                    // names differ.
                    if (!TextUtils.equals(context.getPackageName(), editorInfo.packageName)) {
                        editorInfo.packageName = context.getPackageName();
                    }
                }
            }
        }
        return super.invokeWithPackage(receiver, method, args);
    }
}
