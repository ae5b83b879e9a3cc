/*
 * Fills the withdraw form from the account response on the UI thread. On return_code 1000 it
 * parses the nested withdraw object and keeps the available amount and bill ids on the activity.
 * It then reveals wrapLayout and writes the account, name and amount into the inputs.
 */
package app.spread;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.WithdrawAccount;

import org.json.JSONObject;

public class WithdrawInfoTask implements Runnable {
    public final WithdrawCallback callback;
    public final String responseJson;

    public WithdrawInfoTask(WithdrawCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                WithdrawAccount account = (WithdrawAccount) JsonUtils.parseJson(
                        obj.getString("withdraw"), new WithdrawAccount());
                // The + "" concatenation turns whatever getMoney_available returns into text, so
                // 12.5 becomes "12.5". coinText below shows that same string.
                callback.activity.money = account.getMoney_available() + "";
                callback.activity.billIds = account.getBill_ids();
                // The form is revealed only once the account has parsed; a parse error leaves it
                // as it was.
                callback.activity.wrapLayout.setVisibility(View.VISIBLE);
                callback.activity.accountInput.setText(account.getAlipay_account());
                callback.activity.nameInput.setText(account.getAlipay_name());
                callback.activity.coinText.setText(callback.activity.money);
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // Failures toast the generic connect_error resource; this task has no refresh view to
            // complete.
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
    }
}
