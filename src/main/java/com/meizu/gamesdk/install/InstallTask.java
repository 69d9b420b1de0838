/*
 * Runs ApkInstaller.install on the handler thread, as the first step posted by installAndWait.
 */
package com.meizu.gamesdk.install;

final class InstallTask implements Runnable {
    private ApkInstaller owner;

    InstallTask(ApkInstaller installer) {
        this.owner = installer;
    }

    @Override
    public final void run() {
        this.owner.install();
    }
}
