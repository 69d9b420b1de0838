package com.meizu.gamesdk.update.model;

/**
 * The accent colour of the update screens: the prompt's confirm button, the same orange as the
 * fill of the download progress bar (UpdateProgressView).
 */
public final class ThemeColors {
    public static final int buttonColor = 0xffca5427;
}
