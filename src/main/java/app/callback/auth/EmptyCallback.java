/*
 * Response callback whose success and failure are both ignored, for requests whose result needs no
 * handling; the stored activity is not read here.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.RegInfoActivity;

/**
 * 不处理结果的回调
 */
public class EmptyCallback implements ResponseCallback<String> {
    public final RegInfoActivity activity;
    public EmptyCallback(RegInfoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onFailure(String code, String message) {

    }
}
