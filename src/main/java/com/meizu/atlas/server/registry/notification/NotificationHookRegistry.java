package com.meizu.atlas.server.registry.notification;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the notification service (INotificationManager): none, so every call goes to the real object unchanged.
 */
public final class NotificationHookRegistry extends HookRegistry {

    public NotificationHookRegistry(Context context) {
        super(context);
    }
}
