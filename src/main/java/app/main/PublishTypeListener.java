/*
 * Starts the publish screen from the forum fragment, with an extra chosen by the selected post
 * type. The string "topic" sends is_from_index; any other value sends is_circle_post.
 */
package app.main;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.callback.EventListener;

/**
 * Listener for publish type selector (topic vs circle post) from the forum fragment.
 */
public class PublishTypeListener implements EventListener {

    public final ForumFragment fragment;

    public PublishTypeListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // data must be a non-null String, since it is cast and compared without checks.
        if (((String) data).equals("topic")) {
            fragment.startActivity(new Intent(fragment.getActivity(), ForumPublishActivity.class).putExtra("is_from_index", true));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), ForumPublishActivity.class).putExtra("is_circle_post", true));
        }
    }
}
