/*
 * Declares a two-method callback: one call without arguments and one taking a string event.
 */
package com.meizu.atlas.callback;

public interface Listener {
    void onFinish();
    void onEvent(String event);
}
