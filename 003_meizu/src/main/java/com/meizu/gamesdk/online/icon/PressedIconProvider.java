package com.meizu.gamesdk.online.icon;

import com.meizu.gamesdk.update.IconNameProvider;

/**
 * Supplies the fixed file name of the pressed-state icon.
 */
public final class PressedIconProvider extends IconNameProvider {

    @Override
    public final String getIconFileName() {
        return "ic_mz_gc_pressed.png";
    }

}
