/*
 * Registers two hooks keyed by method name, startInput and windowGainedFocus; both are
 * EditorInfoHook subclasses, so each call rewrites EditorInfo package names before it proceeds.
 */
package com.meizu.atlas.server.hook.input;

import android.content.Context;

import com.meizu.atlas.server.HookProvider;
import com.meizu.atlas.server.hook.input.method.StartInputHook;
import com.meizu.atlas.server.hook.input.method.WindowFocusHook;

public final class InputMethodHookProvider extends HookProvider {

	public InputMethodHookProvider(Context context) {
		super(context);
	}

	/**
	 * Both hooks get the same context, whose package name EditorInfoHook writes into arguments.
	 */
	@Override
	protected final void registerHooks() {
		hooks.put("startInput", new StartInputHook(context));
		hooks.put("windowGainedFocus", new WindowFocusHook(context));
	}

}
