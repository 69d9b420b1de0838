package com.meizu.atlas.server.registry.account;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the account service (IAccountManager): none, so every call goes to the real object unchanged.
 */
public final class AccountHookRegistry extends HookRegistry {

    public AccountHookRegistry(Context context) {
        super(context);
    }
}
