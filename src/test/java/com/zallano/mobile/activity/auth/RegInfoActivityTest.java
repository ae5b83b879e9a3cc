/*
 * Walks RegInfoActivity's profile form through its submit checks, which fail in order on the
 * avatar, the gender and the nickname. The avatar is picked by running the image picker activity
 * on a PNG written to the pictures directory and handing its result back, which uploads the file
 * to the backend. Gender comes from an alert dialog item, the city from a faked result, and the
 * nickname from an InputDialog. A full submit saves the nickname and gender, finishes, and starts
 * ForumPublishActivity with the school id taken from the "params" extra.
 */
package com.zallano.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.widget.dialog.InputDialog;
import backend.Backend;
import backend.Png;

@RunWith(RobolectricTestRunner.class)
public class RegInfoActivityTest {

    /**
     * Each submit made before the form is complete must stop at the first missing field, named by
     * the toast.
     */
    private void submit(RegInfoActivity a, String toast) {
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(toast, Harness.toast());
    }

    @Test
    public void avatarGenderAndNicknameAreCheckedStoredAndLeadToPublishing() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1003);
        // Camera and storage are granted up front, so the picker can list the photo without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        // Png.solid supplies the image bytes for the file the picker will list.
        Files.write(photo.toPath(), Png.solid("me"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegInfoActivity.class)
                .putExtra("type", 4).putExtra("params", "3_浙江大学");
        RegInfoActivity a = Robolectric.buildActivity(RegInfoActivity.class, intent).setup().get();
        submit(a, "请上传头像");

        a.findViewById(R.id.avatar).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        // Views are reached by position under the content root: child 1 is used as the ListView,
        // and child 0 holds the confirm button at index 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // Item 1 is picked and the button at index 2 of the first child confirms it before the
        // result is passed back.
        list.performItemClick(null, 1, 1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The test waits for the progress dialog to close; the stored path below contains uid
        // 1003.
        Harness.waitFor(() -> !a.progressDialog.isShowing());
        assertEquals("头像上传成功", Harness.toast());
        assertNotNull(backend.store.file("/avatar/0/1/avatar_1003.png"));
        submit(a, "请选择性别");

        a.findViewById(R.id.rl_gender).performClick();
        // Item 1 shows 女生 and ends up stored as gender 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女生", ((TextView) a.findViewById(R.id.tv_gender)).getText().toString());
        submit(a, "昵称不能为空");

        // Only the label is checked here; the submit checks that come before and after this step
        // never name the city.
        a.findViewById(R.id.rl_city).performClick();
        Intent city = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city_name", "杭州").putExtra("city_code", "0571"));
        assertEquals("杭州", ((TextView) a.findViewById(R.id.tv_city_name)).getText().toString());

        a.findViewById(R.id.rl_nickname).performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputEdit.setText("新同学");
        input.findViewById(R.id.btn_dialog_ok).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        // The test waits for the activity to finish after submit before reading the next screen.
        Harness.waitFor(a::isFinishing);
        Intent publish = Harness.nextStarted();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        // The "params" extra "3_浙江大学" gives school id 3, the part before the underscore.
        assertEquals(3, publish.getIntExtra("school_id", 0));
        assertEquals("新同学", backend.store.find("users", "uid", 1003).get("nickname").getAsString());
        assertEquals(2, YMApplication.getInstance().getUserInfo().getGender());
        // The nickname dialog must already be closed, which its OK button did.
        assertFalse(input.isShowing());
    }
}
