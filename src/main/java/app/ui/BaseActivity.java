package app.ui;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.social.AppPreferences;

import com.zallano.mobile.R;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends FragmentActivity {

    public ProgressDialog loadingDialog;

    public void showProgress(String msg) {
        if (TextUtils.isEmpty(msg) || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        try {
            loadingDialog.show();
        } catch (Exception ignored) {
        }
    }

    public void dismissProgress() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {
            } finally {
                loadingDialog = null;
            }
        }
    }

    public void showLoading() {
        showProgress(getString(R.string.loading));
    }

    // 查询当前渠道是否处于应用市场审核中
    public void checkMarket() {
        AppPreferences.init(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", "vivoMarket");
        new ApiClient(this).postUrl(params, ApiEndpoints.marketCheck, new MarketCheckCallback(this));
    }

    public void initBase() {
        AppPreferences.init(this);
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
