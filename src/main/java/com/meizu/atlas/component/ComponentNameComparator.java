/*
 * Orders ComponentName values for sorted collections. Null sorts below any component. Two
 * components count as equal when their package and short class names match; all other pairs fall
 * back to ComponentName's own compareTo.
 */
package com.meizu.atlas.component;

import android.content.ComponentName;
import android.text.TextUtils;

import java.util.Comparator;

public final class ComponentNameComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // The casts throw ClassCastException if either argument is not a ComponentName.
        ComponentName firstComponent = (ComponentName) first;
        ComponentName secondComponent = (ComponentName) second;

        // Example: compare(null, x) returns -1 and compare(x, null) returns 1, so nulls go first.
        if (firstComponent == null && secondComponent == null) {
            return 0;
        } else if (firstComponent != null && secondComponent == null) {
            return 1;
        } else if (firstComponent == null && secondComponent != null) {
            return -1;
        }

        if (TextUtils.equals(firstComponent.getPackageName(), secondComponent.getPackageName())
                && TextUtils.equals(firstComponent.getShortClassName(),
                        secondComponent.getShortClassName())) {
            return 0;
        } else {
            return firstComponent.compareTo(secondComponent);
        }
    }
}
