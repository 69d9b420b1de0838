package com.meizu.gamesdk.controller;

import com.meizu.gamesdk.core.controller.RetryTransferHelper;

/**
 * The service retry under its 007 name: RetryTransferHelper opens the game center's retry
 * transfer activity (what FClosure does) and calls back when the service runs again.
 */
public abstract class RetryTransferController extends RetryTransferHelper {
    final String tag = RetryTransferController.class.getSimpleName();
}
