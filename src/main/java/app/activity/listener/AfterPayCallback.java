/*
 * Takes the outcome of a request made from CheckoutSuccActivity and moves it onto the UI thread. A
 * reply goes to AfterPayTask for parsing, and a failure message goes to AfterPayErrorTask.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.CheckoutSuccActivity;

public class AfterPayCallback implements ResponseCallback<String> {

    public final CheckoutSuccActivity activity;

    public AfterPayCallback(CheckoutSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new AfterPayTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new AfterPayErrorTask(this, message));
    }
}
