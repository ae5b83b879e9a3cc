/*
 * Receives the mall home response and hands it to MallYoupinDataParser on success or
 * MallYoupinErrorHandler on failure, both posted to the UI thread of the fragment's context.
 */
package app.fragment;

import android.app.Activity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: MallYoupinCallback
 * Description: 商城首页接口
 ***************************************************/
public class MallYoupinCallback implements ResponseCallback<String> {

    // FIELDS
    public final MallFragment fragment;

    public MallYoupinCallback(MallFragment fragment) {
        this.fragment = fragment;
    }

    // EVENT
    @Override
    public void onSuccess(String obj) {
        ((Activity) fragment.context).runOnUiThread(new MallYoupinDataParser(this, obj));
    }

    /**
     * As in onSuccess, fragment.context is cast to Activity and must be one; errCode is not passed
     * on.
     */
    @Override
    public void onFailure(String errCode, String errMessage) {
        ((Activity) fragment.context).runOnUiThread(new MallYoupinErrorHandler(this, errMessage));
    }
}
