/*
 * Dims a view to 60% opacity while it is pressed and restores full opacity when the touch ends or
 * is cancelled.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

public class PressTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel also restores full opacity, for example when a scrolling parent takes over
            // the gesture.
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
        }
        // The event is not consumed, so the view's own click handling still runs.
        return false;
    }
}
