/*
 * Rounds dp times the display density to pixels: 10 dp at density 2.75 gives 28.
 */
package ui.utils.dimen;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static int dip(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
