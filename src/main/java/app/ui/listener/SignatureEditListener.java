package app.ui.listener;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 个性签名: the text goes into signatureText and into userInfo, which is what the save sends.
 */
public class SignatureEditListener implements InputDialog.InputListener {
    public final ProfileUpdateActivity activity;

    public SignatureEditListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.signatureText.setText(s);
        activity.userInfo.setSignature(s);
    }

    @Override
    public void onCancel() {

    }
}
