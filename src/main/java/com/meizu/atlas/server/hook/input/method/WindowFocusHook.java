/*
 * EditorInfoHook variant registered under windowGainedFocus, adding no behavior.
 */
package com.meizu.atlas.server.hook.input.method;

import android.content.Context;

public final class WindowFocusHook extends EditorInfoHook {
	public WindowFocusHook(Context context) {
		super(context);
	}
}
