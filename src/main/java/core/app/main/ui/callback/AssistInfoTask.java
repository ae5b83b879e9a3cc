/*
 * Parses the assistant-info JSON on the UI thread and fills the activity. It stores the parsed
 * CpJobAsisst, keeps its image path in downloadUrl, loads that image into iconView and sets the
 * description text.
 */
package core.app.main.ui.callback;

import app.util.ImageUrls;
import app.util.JsonUtils;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.zallano.mobile.bean.CpJobAsisst;

import org.json.JSONObject;

/**
 * Shows the assistant's QR image and text, and keeps the image path for the download.
 */
public class AssistInfoTask implements Runnable {
    public final AssistInfoCallback callback;
    public final String json;

    public AssistInfoTask(AssistInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            // return_code 1000 fills the views; any other code shows return_info as a toast
            // instead.
            if (object.getInt("return_code") == 1000) {
                // The data value is read as a string and parsed again into its own object before
                // asisst_info is taken from it.
                JSONObject data = new JSONObject(object.getString("data"));
                callback.activity.jobAssist = (CpJobAsisst) JsonUtils.parseJson(data.getString("asisst_info"), new CpJobAsisst());
                // downloadUrl holds the raw image path, while the load below goes through
                // ImageUrls.getNormalUrl.
                callback.activity.downloadUrl = callback.activity.jobAssist.getImage();
                Glide.with(callback.activity.context).load(ImageUrls.getNormalUrl(callback.activity.downloadUrl)).into(callback.activity.iconView);
                callback.activity.descriptionView.setText(callback.activity.jobAssist.getDescription());
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This line runs after either branch and after any parse error, so the progress dialog
        // closes whatever the response held.
        callback.activity.dismissProgress();
    }
}
