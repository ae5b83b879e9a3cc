/*
 * Handles an unlike request for one reply row: on success it runs UnlikeResponseTask on the UI
 * thread, which requires owner.context to be an Activity; failures are ignored.
 */
package app.cart.adapter;

import android.app.Activity;

import app.net.ResponseCallback;

public class UnlikeCallback implements ResponseCallback<String> {
    public final ForumReplyAdapter owner;
    public final int position;

    public UnlikeCallback(ForumReplyAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(String body) {
        ((Activity) owner.context).runOnUiThread(new UnlikeResponseTask(this, body));
    }

    @Override
    public void onFailure(String url, String errorMsg) {

    }
}
