/*
 * Runs the update check against the source it was built with, either an UpdateSource or an
 * UpdateConfig, and passes the shared session along.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

/**
 * Runnable wrapper so the update check can be handed to UpdateExecutor.execute.
 */
final class UpdateTask implements Runnable {
  private Context context;
  private UpdateSource source;
  private UpdateConfig updater;
  private UpdateSession session;

  UpdateTask(Context context, UpdateSource source, UpdateSession session) {
    this.context = context;
    this.source = source;
    this.session = session;
  }

  UpdateTask(Context context, UpdateConfig updater, UpdateSession session) {
    this.context = context;
    this.updater = updater;
    this.session = session;
  }

  @Override public final void run() {
    // When source is null, from either constructor, the UpdateConfig overload runs with whatever
    // updater holds.
    if (this.source != null) {
      UpdateExecutor.checkUpdate(this.context, this.source, this.session);
    } else {
      UpdateExecutor.checkUpdate(this.context, this.updater, this.session);
    }
  }
}
