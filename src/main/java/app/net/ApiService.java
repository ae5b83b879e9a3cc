package app.net;

import com.zallano.mobile.bean.SimpleReturn;

import java.util.HashMap;

public interface ApiService {
    void login(HashMap<String, String> paramsMap, ResponseCallback<String> callback);

    void postUrl(HashMap<String, String> paramsMap, String url, ResponseCallback<String> callback);

    void qiniuUploadToken(HashMap<String, String> paramsMap, ResponseCallback<String> callback);

    void postForResult(HashMap<String, String> paramsMap, String url, ResponseCallback<SimpleReturn> callback);

    void heartBeat(HashMap<String, String> paramsMap, ResponseCallback<String> callback);

    void wxPay(HashMap<String, String> paramsMap, ResponseCallback<String> callback);

    void loginBySms(HashMap<String, String> paramsMap, ResponseCallback<String> callback);

    void alipayPay(HashMap<String, String> paramsMap, ResponseCallback<String> callback);
}
