package com.meizu.gamesdk.controller;

import com.meizu.gamesdk.core.controller.RetryTransferHelper;

/**
 * The service retry under another name: RetryTransferHelper opens the game center's retry
 * transfer activity (what OpenRetryTransferTask does) and calls back when the service runs again.
 */
public abstract class RetryTransferController extends RetryTransferHelper {
    final String tag = RetryTransferController.class.getSimpleName();
}
