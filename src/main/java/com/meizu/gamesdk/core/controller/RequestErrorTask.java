package com.meizu.gamesdk.core.controller;

final class RequestErrorTask implements Runnable {
    private BaseController controller;

    RequestErrorTask(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Error code 6 reports that starting the request threw.
        this.controller.onServiceError(6, "start Request exception!");
    }
}
