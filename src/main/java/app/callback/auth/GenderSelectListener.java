/*
 * Maps the gender choice to a code and label: "male" gives 1 and 男生, any other value gives 2 and
 * 女生. The event must be non-null, since toString is called on it.
 */
package app.callback.auth;

import app.callback.EventListener;

import com.zallano.mobile.activity.auth.RegInfoActivity;

/**
 * 男女监听输入
 */
public class GenderSelectListener implements EventListener {
    public final RegInfoActivity activity;

    public GenderSelectListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        if (o.toString().equals("male")) {
            activity.gender = 1;
            activity.genderText.setText("男生");
        } else {
            activity.gender = 2;
            activity.genderText.setText("女生");
        }
    }
}
