/*
 * Handles a submit reply on the UI thread. With code 1000, the edited text goes back to the caller
 * as the content extra and the screen closes. Other codes leave it open.
 */
package app.activity.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import app.util.ToastUtil;

public class EditSubmitTask implements Runnable {

    public final EditSubmitCallback owner;
    public final String json;

    public EditSubmitTask(EditSubmitCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            // The toast comes before the code check, so acceptance and rejection both show the
            // server's message.
            ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            if (allObject.getInt("return_code") == 1000) {
                Intent intent = new Intent();
                intent.putExtra("content", owner.activity.contentEdit.getText().toString());
                // The result has to be set before finish() so that the calling activity's
                // onActivityResult receives it.
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
    }
}
