/*
 * Applies the gender dialog's choice: the value "male" sets gender 1 with the label 男生, and any
 * other non-null value sets gender 2 with the label 女生.
 */
package app.ui.listener;

import app.callback.EventListener;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 男女选择
 */
public class GenderPickListener implements EventListener {
    public final ProfileUpdateActivity activity;

    public GenderPickListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        if (o.toString().equals("male")) {
            activity.userInfo.setGender(1);
            activity.genderText.setText("男生");
        } else {
            activity.userInfo.setGender(2);
            activity.genderText.setText("女生");
        }
    }
}
