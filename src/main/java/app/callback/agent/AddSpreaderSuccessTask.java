package app.callback.agent;

import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * On return_code 1000 closes the dialog and hands the added phone number to its listener; other
 * codes toast return_info and leave the dialog open.
 */
public class AddSpreaderSuccessTask implements Runnable {
    public final AddSpreaderCallback owner;
    public final String json;

    public AddSpreaderSuccessTask(AddSpreaderCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                ToastUtil.showToast(owner.dialog.activity, "添加成功");
                owner.dialog.dismiss();
                owner.dialog.listener.onEvent(owner.phone);
            } else {
                ToastUtil.showToast(owner.dialog.activity, object.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
