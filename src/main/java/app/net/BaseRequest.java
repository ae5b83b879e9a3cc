/*
 * Builds the POST request for every ApiClient call. It adds the session token, user id and app
 * version code to the caller's field map, encodes the whole map as a form body, and logs the URL
 * with the fields.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zallano.mobile.YMApplication;

import okhttp3.FormBody;
import okhttp3.Request;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class BaseRequest {

    public Request buildRequest(String url, Map<String, String> paramsMap, Context context) {
        // The token is added only when it is non-null and non-empty; otherwise any "token" value
        // the caller put is left as it is.
        if (YMApplication.getInstance().getToken() != null && !YMApplication.getInstance().getToken().equals("")) {
            paramsMap.put("token", YMApplication.getInstance().getToken());
        }
        if (YMApplication.getInstance().getUserInfo() != null) {
            // The numeric uid is sent as text, and only while a user is stored.
            paramsMap.put("uid", ""+YMApplication.getInstance().getUserInfo().getUid());
        }
        // Always added, as "" when the version lookup fails, so the map is never empty when the
        // form is built.
        paramsMap.put("appVersion", getVersionCode(context));
        FormBody.Builder builder = new FormBody.Builder();
        if ((paramsMap != null) & (paramsMap.size() > 0)) {
            Iterator iterator = paramsMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.add((String) entry.getKey(), (String) entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(url).post(formBody).build();
        // The log string starts with "&" and joins pairs with "&". For example, a map with a=1 and
        // token=x logs the URL followed by "&a=1&token=***", in the map's iteration order.
        String params = "&";
        if ((paramsMap != null) & (paramsMap.size() > 0)) {
            int size = paramsMap.size();
            int index = 0;
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // the session token, password, SMS code and third-party id are masked in the log
                params += entry.getKey() + "=" + (Arrays.asList("token", "password", "code", "third_uid").contains(entry.getKey()) ? "***" : entry.getValue());
                index++;
                if (index != size) {
                    params += "&";
                }
            }
        }
        Log.i("postUrl","网络请求URL：" + url + params);
        return request;
    }

    /**
     * 获取版本号
     */
    public String getVersionCode(Context context) {

        // Returns the package's versionCode as decimal text, or "" if the package lookup throws
        // NameNotFoundException.
        String versionCode = "";
        PackageManager manager = context.getPackageManager();
        try {
            versionCode += manager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
