/*
 * Forwards every click on its view to the photo viewer's static click handler, passing the
 * activity it was built with.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.PhotoShowActivity;

public class PhotoShowClickListener implements View.OnClickListener {

    public final PhotoShowActivity activity;

    public PhotoShowClickListener(PhotoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoShowActivity.handleClick(activity);
    }

}
