/*
 * Completes ApiClient.postForResult on OkHttp's callback thread. The reply text goes through the
 * login-expiry check and is then parsed into a SimpleReturn with JsonUtils. The progress dialog
 * that postForResult showed is hidden on both the failure path and the response path.
 */
package app.net;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.SimpleReturn;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.util.JsonUtils;

import java.io.IOException;

public class SimpleReturnCallback implements Callback {

    public final ResponseCallback callback;
    public final ApiClient client;

    public SimpleReturnCallback(ApiClient client, ResponseCallback responseCallback) {
        this.client = client;
        this.callback = responseCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
        // The dialog is hidden after the caller has been told of the failure.
        ApiClient.hideProgress();
    }

    @Override
    public void onResponse(Call call, Response result) throws IOException {
        String responseStr = result.body().string();
        ApiClient.checkResponse(client, responseStr);
        try {
            SimpleReturn simpleReturn = (SimpleReturn) JsonUtils.parseJson(responseStr, new SimpleReturn());
            // A null parse result is reported as the same connection-error failure used for
            // network errors.
            if (simpleReturn == null) {
                callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
            } else {
                callback.onSuccess(simpleReturn);
            }
        } catch (Exception e) {
            // Any exception in the block, including one thrown by the caller's onSuccess, is
            // printed and swallowed; the caller may then get no callback at all.
            e.printStackTrace();
        }
        // Placed after the try/catch so the dialog is hidden whether parsing succeeded, failed or
        // threw.
        ApiClient.hideProgress();
    }
}
