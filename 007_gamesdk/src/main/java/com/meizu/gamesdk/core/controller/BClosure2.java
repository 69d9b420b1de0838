package com.meizu.gamesdk.core.controller;

final class BClosure2 implements Runnable {
    private BaseController controller;

    BClosure2(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Error code 6 reports that starting the request threw.
        this.controller.onServiceError(6, "start Request exception!");
    }
}
