/*
 * Unregisters packageAddedReceiver. The exception Android throws when the receiver is not
 * registered, as on a second unregister, is caught and only logged.
 */
package com.meizu.gamesdk.core.controller;

import android.util.Log;

final class UnregisterReceiverTask implements Runnable {
   private UpdateInstaller installer;

   UnregisterReceiverTask(UpdateInstaller installer) {
      this.installer = installer;
   }

   @Override
   public final void run() {
      try {
         this.installer.activity.unregisterReceiver(this.installer.packageAddedReceiver);
      } catch (Exception e) {
         Log.w("AI", e);
      }

   }
}
