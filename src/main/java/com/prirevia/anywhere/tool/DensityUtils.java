/*
 * Converts dp to pixels and adds 0.5 before truncating, so 3 dp at density 1.5 gives 5 px.
 */
package com.prirevia.anywhere.tool;

import android.content.Context;

public class DensityUtils {
    /**
     * A length in dp as pixels on this screen, rounded.
     */
    public static int dp2px(Context context, int dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
