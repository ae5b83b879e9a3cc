/*
 * Parses the share_info object from a successful response on the UI thread and passes it to
 * MyFragment.showShare. A non-success return code shows the server's return_info instead.
 */
package app.main;

import com.zallano.mobile.bean.ShareBean;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class ShareSuccessTask implements Runnable {
    
    public final ShareCallback callback;
    public final String response;

    public ShareSuccessTask(ShareCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Unlike the other result tasks, an exception while parsing ends this task without any
        // toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            if (code == 1000) {
                JSONObject object = new JSONObject(jsonObject.getString("data"));
                ShareBean shareInfo = (ShareBean) JsonUtils.parseJson(object.getString("share_info"), new ShareBean());
                MyFragment.showShare(callback.fragment, shareInfo);
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
    }
}
