/*
 * Shows the server's message for a post submission. Only when the return code is 1000 does it set
 * RESULT_OK and close the publish screen.
 */
package com.shared.app.ui.callback;

import android.app.Activity;

import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.SimpleReturn;

import app.util.ToastUtil;

/**
 * 发帖 - 提交结果：成功后关闭发布页面
 */
public class SubmitPostTask implements Runnable {

    public final ForumPublishActivity activity;
    public final SimpleReturn result;

    public SubmitPostTask(ForumPublishActivity activity, SimpleReturn result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, result.getReturn_info());
        // Any other code leaves the screen open with the user's input in place, so they can submit
        // again.
        if (result.getReturn_code() == 1000) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
