package com.example.game;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The install gate's screens, as the player sees them: waits for the dialog that the SDK shows
 * (the example and the tests tap its buttons).
 */
public final class InstallGateExample {

    private InstallGateExample() {
    }

    /** Runs the main looper and its clock until a dialog whose message holds text shows; it, or null after 10 s. */
    public static AlertDialog awaitDialog(final String text) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return showing(text) != null;
            }
        });
        return showing(text);
    }

    private static AlertDialog showing(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = dialog == null ? null : Shadows.shadowOf(dialog).getMessage();
        return dialog != null && dialog.isShowing() && message != null && message.toString().contains(text) ? dialog : null;
    }
}
