package com.meizu.gamesdk.update;

import android.content.Context;

/**
 * Immutable bundle of what the update check and launch tasks need.
 */
public final class UpdateSession {
  final Context context;
  final UpdateSource source;
  final UpdateManager manager;

  UpdateSession(UpdateManager manager, Context context, UpdateSource source) {
    this.manager = manager;
    this.context = context;
    this.source = source;
  }
}
