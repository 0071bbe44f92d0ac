/*
 * Converts sp to px for code that sets text sizes in pixels.
 */
package com.prirevia.prirevia360star.tool;

import android.content.Context;

public class DisplayUtil {
    /**
     * A text size in sp as pixels on this screen, rounded.
     */
    public static int sp2px(Context context, float spValue) {
        // Adding 0.5 before truncating rounds the value: 13 sp at scaled density 2.75 is 35.75,
        // giving 36.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
