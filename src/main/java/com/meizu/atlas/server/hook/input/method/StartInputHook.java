/*
 * EditorInfoHook variant registered under startInput, adding no behavior.
 */
package com.meizu.atlas.server.hook.input.method;

import android.content.Context;

public final class StartInputHook extends EditorInfoHook {
	public StartInputHook(Context context) {
		super(context);
	}
}
