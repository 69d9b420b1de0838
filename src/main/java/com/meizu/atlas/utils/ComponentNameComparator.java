/*
 * Orders ComponentName values with null before any non-null name. Names in different packages, or
 * in the same package with different short class names, fall back to ComponentName.compareTo; same
 * package and same short class name compare as 0.
 */
package com.meizu.atlas.utils;

import android.content.ComponentName;
import android.text.TextUtils;

import java.util.Comparator;

/**
 * 组件名比较器
 * 该类普通的对 {@link ComponentName} 进行比较，不对 {@code getClassName} 的返回的结果进行
 * 是否以 '.' 开头的判断
 */
public class ComponentNameComparator implements Comparator<ComponentName> {
    @Override
    public int compare(ComponentName lhs, ComponentName rhs) {
        // Null checks come first so that the later getPackageName and getShortClassName calls
        // never run on null.
        if (lhs == null && rhs == null) {
            return 0;
        } else if(lhs != null && rhs == null) {
            return 1;
        } else if (lhs == null && rhs != null) {
            return -1;
        }
        if (!TextUtils.equals(lhs.getPackageName(), rhs.getPackageName())) {
            return lhs.compareTo(rhs);
        }
        return TextUtils.equals(lhs.getShortClassName(), rhs.getShortClassName())
                ? 0 : lhs.compareTo(rhs);
    }
}
