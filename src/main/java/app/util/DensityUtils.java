/*
 * Converts dp to whole pixels with the context's display density, rounding to nearest: 10 dp at
 * density 2.75 gives 27.5 + 0.5, cast to 28.
 */
package app.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
