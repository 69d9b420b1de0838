package com.meizu.gamesdk.utils;

final class WorkerTask implements Runnable {
	private NamedWorker mOwner;
	private Runnable mRunnable;

	WorkerTask(NamedWorker worker, Runnable runnable) {
		this.mOwner = worker;
		this.mRunnable = runnable;
	}

	@Override
	public final void run() {
		// The runnable runs on the main thread; this thread only forwards it.
		this.mOwner.getMainHandler().post(this.mRunnable);
		// The worker quits when the last pending task is forwarded, so it is single-use.
		if((--this.mOwner.mPendingCount <= 0)) {
			this.mOwner.quit();
		}
	}
}
