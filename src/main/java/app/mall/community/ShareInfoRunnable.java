/*
 * Parses the share info reply on the UI thread. When return_code is 1000, it builds a ShareBean
 * from data.share_info and hands it to ForumDetailFragment.showShare.
 */
package app.mall.community;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.ShareBean;

import org.json.JSONObject;

public class ShareInfoRunnable implements Runnable {

    public final ShareCallback callback;
    public final String json;

    public ShareInfoRunnable(ShareCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int return_code = obj.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                ShareBean shareInfo = (ShareBean) JsonUtils.parseJson(data.getString("share_info"), new ShareBean());
                ForumDetailFragment.showShare(callback.fragment, shareInfo);
            } else {
                ToastUtil.showToast(callback.fragment.getActivity(), obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
