package app.ui.listener;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 昵称: the text goes into nicknameText and into userInfo, which is what the save sends.
 */
public class NicknameEditListener implements InputDialog.InputListener {
    public final ProfileUpdateActivity activity;

    public NicknameEditListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.nicknameText.setText(s);
        activity.userInfo.setNickname(s);
    }

    @Override
    public void onCancel() {

    }
}
