package com.meizu.gamesdk.core.controller;

/**
 * A callback with no members, handed to the logout ServiceConnector.
 */
final class LogoutCallback implements IServiceCallback {
    LogoutCallback() {
    }
}
