/*
 * Takes a phone number, checks it locally and posts it to the agent service. The reply goes to an
 * AddSpreaderCallback that is given this dialog and the number.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.callback.EventListener;
import app.callback.agent.AddSpreaderCallback;
import app.net.ApiClient;
import app.util.DeviceUtil;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;

/**
 * The agent grants a registered user, found by phone number, the spreader right. Each user added
 * is handed to the listener once.
 */
public class AddSpreaderDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final EventListener listener;
    public EditText phoneEdit;

    public AddSpreaderDialog(Activity activity, EventListener listener) {
        super(activity, R.style.WidgetDialog);
        this.activity = activity;
        this.listener = listener;
        setContentView(R.layout.dialog_add_spreader);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than OK, which means the cancel button, just closes the dialog.
        if (v.getId() != R.id.btn_dialog_ok) {
            dismiss();
            return;
        }
        // The text is trimmed first, so input made only of spaces counts as empty.
        String phone = phoneEdit.getText().toString().trim();
        if (phone.equals("")) {
            ToastUtil.showToast(activity, "请输入手机号");
            return;
        }
        // The format check runs only after the empty check, so each case gets its own message.
        if (!DeviceUtil.isPhoneValid(phone)) {
            ToastUtil.showToast(activity, "请输入正确的手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The dialog is not dismissed here. The callback receives this dialog along with the phone
        // number.
        new ApiClient(activity).postUrl(params, "https://www.agent-service.example/API/index.php?r=agent/addSpreader", new AddSpreaderCallback(this, phone));
    }
}
