package app.ui.listener;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.my.ProfileUpdateActivity;

/**
 * 经历: the text goes into petExperienceText and into userInfo, which is what the save sends.
 */
public class PetExperienceEditListener implements InputDialog.InputListener {
    public final ProfileUpdateActivity activity;

    public PetExperienceEditListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String s) {
        activity.petExperienceText.setText(s);
        activity.userInfo.setPet_experience(s);
    }

    @Override
    public void onCancel() {

    }
}
