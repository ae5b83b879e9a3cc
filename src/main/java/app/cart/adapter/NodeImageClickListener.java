/*
 * Sends a section's pictures to the photo viewer: the list is stored through AppPreferences and
 * only the tapped index travels in the Intent.
 */
package app.cart.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallano.mobile.activity.common.PhotoShowActivity;

import java.util.List;

import app.social.AppPreferences;

/**
 * Opens the photo viewer over one section's pictures, at the tapped one.
 */
public class NodeImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final List<String> images;
    public final int position;

    public NodeImageClickListener(Activity activity, List<String> images, int position) {
        this.activity = activity;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // init is called right before getInstance on each click, the order these two calls are
        // used in here.
        AppPreferences.init(activity);
        // The picture list goes through AppPreferences rather than the Intent extras.
        AppPreferences.getInstance().setNodeImages(images);
        // Only the index is put in the "position" extra.
        activity.startActivity(new Intent(activity, PhotoShowActivity.class).putExtra("position", position));
    }
}
