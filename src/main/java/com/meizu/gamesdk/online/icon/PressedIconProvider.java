package com.meizu.gamesdk.online.icon;

import com.meizu.gamesdk.update.UpdateFileLocator;

/**
 * Supplies the fixed file name of the pressed-state icon.
 * Online builds use it as the update store (UpdateConfig.getStore): the plugin update download is
 * saved under this name.
 */
public final class PressedIconProvider extends UpdateFileLocator {

    @Override
    public final String getFileName() {
        return "ic_mz_gc_pressed.png";
    }

}
