/*
 * Tests the profile editor, which is opened for user 1001 before each test against a fresh test
 * backend. The shown helper joins the five displayed field texts so edits can be compared as one
 * string, and user reads the stored user row to confirm what a save wrote. Edits go through
 * dialogs and child screens driven with Robolectric shadows. These are text input through a helper
 * shared with the address list test, an alert list for gender, a date picker, a photo picker
 * result and the district-then-circle chooser chain.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;
import backend.Png;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {
    Backend backend;
    ProfileUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        activity = Robolectric.buildActivity(ProfileUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileUpdateActivity.class)).setup().get();
    }

    private JsonObject user() {
        return backend.store.find("users", "uid", 1001);
    }

    /**
     * The last field comes from cityText but holds the circle name, as the circle test below
     * confirms.
     */
    private String shown() {
        return activity.nicknameText.getText() + " " + activity.genderText.getText() + " " + activity.signatureText.getText()
                + " " + activity.birthText.getText() + " " + activity.cityText.getText();
    }

    @Test
    public void editsTheFieldsAndSavesThem() {
        assertEquals("小明 男生 想学计算机 2006-05-01 高三升学圈", shown());
        // Reuses the address list test's input helper to type into the dialog that each row opens.
        AddressListActivityTest.input(activity, R.id.rl_nickname, "明明");
        AddressListActivityTest.input(activity, R.id.rl_signature, "想学医");
        activity.findViewById(R.id.rl_gender).performClick();
        // Gender item 1 is shown with the second label, and the save below stores it as gender 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        activity.findViewById(R.id.rl_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 appears and is saved as 03.
        picker.updateDate(2005, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> shown().equals("明明 女生 想学医 2005-03-09 高三升学圈"));

        activity.findViewById(R.id.btn_save).performClick();
        // Saving is asynchronous, and the screen finishes with RESULT_OK only after the backend
        // has accepted the edits.
        Harness.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("明明 2 想学医 2005-03-09", user().get("nickname").getAsString() + " " + user().get("gender").getAsInt()
                + " " + user().get("signature").getAsString() + " " + user().get("birthday").getAsString());
        // The application's cached user info is updated as well as the backend row.
        assertEquals("明明", YMApplication.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        // An empty nickname is refused on the client: a toast appears, the stored nickname stays
        // unchanged and the screen stays open.
        AddressListActivityTest.input(activity, R.id.rl_nickname, "");
        activity.findViewById(R.id.btn_save).performClick();
        Harness.waitFor(() -> "昵称不能为空".equals(Harness.toast()));
        assertEquals("小明", user().get("nickname").getAsString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedAvatarIsUploadedUnderTheUsersKey() throws Exception {
        // Both storage and camera permissions are granted so that tapping the avatar goes straight
        // to the picker instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // Png.solid supplies real image bytes, so the picker result points at a readable file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Png.solid("me"));
        }
        activity.findViewById(R.id.iv_avatar).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Answers the picker started by the avatar tap with a path list under the result extra,
        // the form the editor reads back.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
        Harness.waitFor(() -> activity.getString(R.string.avatar_upload_success).equals(Harness.toast()));
        // The upload is stored in the backend's file store at a path built from the user id.
        assertNotNull(backend.store.file("/avatar/0/1/avatar_1001.png"));
    }

    @Test
    public void aCircleChosenInTheDistrictsCityIsStoredAtOnce() {
        // Choosing a city takes two steps: a district chooser result, after which the editor
        // itself starts the circle chooser for a result.
        activity.findViewById(R.id.rl_city).performClick();
        IntentForResult district = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(district.intent, Activity.RESULT_OK, new Intent().putExtra("district_id", 111));
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The circle chooser runs as a real activity from the editor's intent, and its result code
        // and intent are then fed back to the editor.
        ChooseCircleListActivity chooser = Robolectric.buildActivity(ChooseCircleListActivity.class, request.intent).setup().get();
        Harness.waitFor(() -> chooser.circles.size() == 2);
        chooser.circleList.performItemClick(null, 1, 0);
        shadowOf(activity).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("专升本交流圈", activity.cityText.getText().toString());
        // Choosing a circle stores it at once without pressing save, writing the circle id
        // together with the district's city name and code.
        Harness.waitFor(() -> user().get("circle_id").getAsInt() == 3);
        assertEquals("杭州市 0571", user().get("city_name").getAsString() + " " + user().get("city_code").getAsString());
    }
}
