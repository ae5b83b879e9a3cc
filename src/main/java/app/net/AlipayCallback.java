/*
 * Turns OkHttp's result for ApiClient.alipayPay into a ResponseCallback result on OkHttp's
 * callback thread. A network failure is reported through onFailure with the connect_error string.
 * Any response body is passed to onSuccess as raw text without the login-expiry check.
 */
package app.net;

import com.zallano.mobile.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class AlipayCallback implements Callback {

    public final ResponseCallback callback;
    public final ApiClient client;

    public AlipayCallback(ApiClient client, ResponseCallback responseCallback) {
        this.client = client;
        this.callback = responseCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure("200", client.context.getResources().getString(R.string.connect_error));
    }

    @Override
    public void onResponse(Call call, Response result) throws IOException {
        // The body is read in full as a string, and the HTTP status is not inspected before
        // onSuccess.
        String responseStr = result.body().string();
        callback.onSuccess(responseStr);
    }
}
