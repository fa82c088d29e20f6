/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry here serves:
 * written for this app from how its code calls it.
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {

    /** dp to pixels, rounded. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    private ConvertUtils() {
    }
}
