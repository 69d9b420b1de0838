package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    private boolean flag;
    private DownloadController controller;

    FinishClickListener(DownloadController controller, boolean flag) {
        this.controller = controller;
        this.flag = flag;
    }

    /**
     * The same reportResult step runs whatever button, with the flag fixed when built.
     */
    public final void onClick(DialogInterface dialog, int which) {
        DownloadController.reportResult(controller, flag);
    }
}
