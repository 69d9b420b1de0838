package com.meizu.gamesdk.update;

import android.content.Context;

/**
 * Runnable wrapper so the update check can be handed to Logger.runAsync.
 */
final class UpdateTask implements Runnable {
  private Context context;
  private UpdateSource source;
  private UpdateSession session;

  UpdateTask(Context context, UpdateSource source, UpdateSession session) {
    this.context = context;
    this.source = source;
    this.session = session;
  }

  @Override public final void run() {
    Logger.checkUpdate(this.context, this.source, this.session);
  }
}
