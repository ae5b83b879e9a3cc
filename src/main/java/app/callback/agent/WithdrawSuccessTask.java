/*
 * Fills the withdrawal screen from the account lookup response. On code 1000 it stores the
 * available amount and bill ids on the activity, reveals the form and prefills the account and
 * name fields; other codes toast the server message, and any exception shows a connection error.
 */
package app.callback.agent;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.WithdrawAccount;

import org.json.JSONObject;

public class WithdrawSuccessTask implements Runnable {
    public final WithdrawCallback owner;
    public final String json;

    public WithdrawSuccessTask(WithdrawCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                WithdrawAccount account = (WithdrawAccount) JsonUtils.parseJson(data.getString("withdraw"), new WithdrawAccount());
                // The amount is kept as text on the activity and also shown in coinText below, so
                // both hold the same string.
                owner.activity.money = account.getMoney_available() + "";
                owner.activity.billIds = account.getBill_ids();
                // The form becomes visible only in this branch; on a failed lookup it keeps
                // whatever visibility it had.
                owner.activity.wrapLayout.setVisibility(View.VISIBLE);
                owner.activity.accountEdit.setText(account.getAlipay_account());
                owner.activity.nameEdit.setText(account.getAlipay_name());

                owner.activity.coinText.setText(owner.activity.money);
            } else {
                String return_info = object.getString("return_info");
                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }
    }
}
