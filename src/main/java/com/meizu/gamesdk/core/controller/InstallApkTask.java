package com.meizu.gamesdk.core.controller;

/**
 * First task of awaitInstall: runs UpdateInstaller.install on the handler's thread, before the
 * PACKAGE_ADDED receiver is registered.
 */
final class InstallApkTask implements Runnable {
   private UpdateInstaller installer;

   InstallApkTask(UpdateInstaller installer) {
      this.installer = installer;
   }

   @Override
   public final void run() {
      this.installer.install();
   }
}
