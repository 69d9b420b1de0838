/*
 * Registers the installer's packageAddedReceiver for package-added broadcasts. The package data
 * scheme is needed because those broadcasts carry a package URI, and a filter without it would not
 * match.
 */
package com.meizu.gamesdk.core.controller;

import android.content.IntentFilter;

final class RegisterReceiverTask implements Runnable {
   private UpdateInstaller installer;

   RegisterReceiverTask(UpdateInstaller installer) {
      this.installer = installer;
   }

   @Override
   public final void run() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.PACKAGE_ADDED");
      filter.addDataScheme("package");
      this.installer.activity.registerReceiver(this.installer.packageAddedReceiver, filter);
   }
}
