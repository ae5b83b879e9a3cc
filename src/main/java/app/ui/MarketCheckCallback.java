package app.ui;

import android.util.Log;

import app.net.ResponseCallback;
import app.social.AppPreferences;

import org.json.JSONObject;

/**
 * 市场审核状态：data.market_status 为 1 时处于审核模式
 */
public class MarketCheckCallback implements ResponseCallback<String> {

    public final BaseActivity activity;

    public MarketCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                AppPreferences.getInstance().setMarketCheck(data.getInt("market_status") == 1);
            }
        } catch (Exception e) {
            Log.e("checkMarket", "market check = " + json, e);
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Log.e("checkMarket", errorCode + " " + errorMsg);
    }
}
