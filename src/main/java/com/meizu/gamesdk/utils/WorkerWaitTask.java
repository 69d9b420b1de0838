package com.meizu.gamesdk.utils;

/**
 * The first task of every NamedWorker: it holds the worker thread on mLock until wakeUp, so the
 * work posted before that waits behind it; then it marks the worker idle.
 */
final class WorkerWaitTask implements Runnable {
	private NamedWorker mOwner;

	WorkerWaitTask(NamedWorker worker) {
		this.mOwner = worker;
	}

	@Override
	public final void run() {
		synchronized (this.mOwner.mLock) {
			// wakeUp sets mIdle under mLock before it notifies, so a wake-up that comes before
			// this wait is not lost.
			while (!this.mOwner.mIdle) {
				try {
					this.mOwner.mLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		NamedWorker.markIdle(this.mOwner);
	}
}
