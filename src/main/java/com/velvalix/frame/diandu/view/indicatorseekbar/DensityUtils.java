/*
 * Converts dp to whole px, rounding half up: 3dp at density 1.5 gives 5px.
 */
package com.velvalix.frame.diandu.view.indicatorseekbar;

import android.content.Context;

/** dp to px. */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
