package com.meizu.atlas.utils;

import android.content.ComponentName;
import android.text.TextUtils;

import java.util.Comparator;

/**
 * 组件名比较器
 */

public class ComponentNameComparator implements Comparator<ComponentName> {

    /**
     * Null sorts before any non-null name; two nulls are equal.
     */
    @Override
    public int compare(ComponentName lhs, ComponentName rhs) {
        if (lhs == null && rhs == null) {
            return 0;
        } else if (lhs != null && rhs == null) {
            return 1;
        } else if (lhs == null && rhs != null) {
            return -1;
        } else if (TextUtils.equals(lhs.getPackageName(), rhs.getPackageName()) && TextUtils.equals(lhs.getShortClassName(), rhs.getShortClassName())) {
            return 0;
        } else {
            return lhs.compareTo(rhs);
        }
    }
}
