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
		// The runnable runs on the main thread; this thread only forwards it. It counts as done
		// only once it ran there, so a call that finds the worker idle cannot overtake it.
		this.mOwner.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				mRunnable.run();
				// The worker quits when the last pending task has run, so it is single-use.
				if((--mOwner.mPendingCount <= 0)) {
					mOwner.quit();
				}
			}
		});
	}
}
