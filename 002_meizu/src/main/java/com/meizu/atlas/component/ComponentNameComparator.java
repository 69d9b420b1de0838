package com.meizu.atlas.component;

import android.content.ComponentName;
import android.text.TextUtils;

import java.util.Comparator;

/**
 * Raw Comparator; a non-ComponentName argument throws ClassCastException at the casts.
 */
public final class ComponentNameComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        ComponentName firstPack = (ComponentName) first;
        ComponentName secondPack = (ComponentName) second;

        // Nulls sort before any non-null name; two nulls are equal.
        if (firstPack == null && secondPack == null) {
            return 0;
        } else if (firstPack != null && secondPack == null) {
            return 1;
        } else if (firstPack == null && secondPack != null) {
            return -1;
        }

        // Equal package and short class name count as equal; otherwise ComponentName.compareTo
        // sets the order.
        if (TextUtils.equals(firstPack.getPackageName(), secondPack.getPackageName())
                && TextUtils.equals(firstPack.getShortClassName(),
                        secondPack.getShortClassName())) {
            return 0;
        } else {
            return firstPack.compareTo(secondPack);
        }
    }
}
