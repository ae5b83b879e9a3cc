/*
 * Sending from the edit screen checks the text first. An empty field only shows a toast, and
 * anything else goes to CmEditTextActivity.submitEditFrom.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.CmEditTextActivity;

import app.util.ToastUtil;

public class SendClickListener implements View.OnClickListener {

    public final CmEditTextActivity activity;

    public SendClickListener(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected, so text made only of spaces still passes.
        if (activity.contentEdit.getText().toString().equals("")) {
            ToastUtil.showToast(activity.context, "内容不能为空");
            return;
        }
        CmEditTextActivity.submitEditFrom(activity);
    }

}
