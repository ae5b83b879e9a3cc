/*
 * Maps animation progress onto a parabola for the first half and a circular arc for the second, so
 * whatever it drives goes out and comes back.
 */
package app.activity.listener;

import android.view.animation.Interpolator;

import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapBounceInterpolator implements Interpolator {

    public final MapChooseActivity activity;

    public MapBounceInterpolator(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getInterpolation(float input) {
        // climbs from 0 to 0.5 at the midpoint and returns to 0 at the end
        if (input <= 0.5) {
            return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
        } else {
            // Example: input 0.75 gives 0.5 - sqrt(0.25 * 0.75), about 0.067, so the fall is much
            // steeper than the rise.
            return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
        }
    }

}
