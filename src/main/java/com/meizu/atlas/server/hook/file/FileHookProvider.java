/*
 * Fills the inherited hooks table with a single entry, keyed by the method name mkdirs, holding a
 * MkdirsHook built from this provider's context.
 */
package com.meizu.atlas.server.hook.file;

import android.content.Context;

import com.meizu.atlas.server.HookProvider;
import com.meizu.atlas.server.hook.file.method.MkdirsHook;

public final class FileHookProvider extends HookProvider {

	public FileHookProvider(Context context) {
		super(context);
	}

	/**
	 * Final here, so subclasses cannot alter or extend this one-entry table.
	 */
	@Override
	protected final void registerHooks() {
		hooks.put("mkdirs", new MkdirsHook(context));
	}

}
