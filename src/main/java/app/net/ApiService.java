/*
 * Declares the network operations ApiClient provides. Each takes a form field map and a
 * ResponseCallback and delivers its result later through the callback. All except postForResult
 * deliver the raw reply text; postForResult delivers a parsed SimpleReturn.
 */
package app.net;

import com.zallano.mobile.bean.SimpleReturn;

import java.util.Map;

public interface ApiService {
    void login(Map<String, String> paramsMap, ResponseCallback<String> callback);

    void postUrl(Map<String, String> paramsMap, String url, ResponseCallback<String> callback);

    void qiniuUploadToken(Map<String, String> paramsMap, ResponseCallback<String> callback);

    void postForResult(Map<String, String> paramsMap, String url, ResponseCallback<SimpleReturn> callback);

    void heartBeat(Map<String, String> paramsMap, ResponseCallback<String> callback);

    void wxPay(Map<String, String> paramsMap, ResponseCallback<String> callback);

    void loginBySms(Map<String, String> paramsMap, ResponseCallback<String> callback);

    void alipayPay(Map<String, String> paramsMap, ResponseCallback<String> callback);
}
