package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.utils.AuthenticationUtil;

/**
 * Immutable bundle of what the update check and launch tasks need.
 * It holds the one source the check was started with (UpdateSource, UpdateConfig or
 * AuthenticationUtil); the other two stay null.
 */
public final class UpdateSession {
  final Context context;
  final UpdateSource source;
  final UpdateConfig updater;
  final AuthenticationUtil authenticator;
  final UpdateManager manager;

  UpdateSession(UpdateManager manager, Context context, UpdateSource source) {
    this.manager = manager;
    this.context = context;
    this.source = source;
    this.updater = null;
    this.authenticator = null;
  }

  UpdateSession(UpdateManager manager, Context context, UpdateConfig updater) {
    this.manager = manager;
    this.context = context;
    this.updater = updater;
    this.source = null;
    this.authenticator = null;
  }

  UpdateSession(UpdateManager manager, Context context, AuthenticationUtil authenticator) {
    this.manager = manager;
    this.context = context;
    this.authenticator = authenticator;
    this.source = null;
    this.updater = null;
  }
}
