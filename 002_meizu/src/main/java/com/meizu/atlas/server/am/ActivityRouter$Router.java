package com.meizu.atlas.server.am;

import android.content.Intent;

/**
 * Single-method callback that takes an Intent and returns an Intent.
 */
public abstract interface ActivityRouter$Router
{
  public abstract Intent resolveRealIntent(Intent paramIntent);
}
