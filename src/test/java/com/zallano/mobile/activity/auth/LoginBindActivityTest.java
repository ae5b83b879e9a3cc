/*
 * Tests LoginBindActivity, which links the third-party uid from its intent to a phone number
 * verified by an SMS code. The open helper builds the activity with third_uid and platform 0 and
 * fills in the phone. sendCode waits for the 60秒 countdown and reads the issued code from the
 * store. bind types a code, submits, and returns the next started screen, or null when none
 * started. The tests check that a new phone goes to RegInfoActivity, that an existing phone goes
 * to MainActivity, and the validation toasts.
 */
package com.zallano.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private LoginBindActivity open(String thirdUid, String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBindActivity.class)
                .putExtra("third_uid", thirdUid).putExtra("third_platform", 0);
        LoginBindActivity a = Robolectric.buildActivity(LoginBindActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        return a;
    }

    private Intent bind(LoginBindActivity a, String code) {
        ((EditText) a.findViewById(R.id.verify_code)).setText(code);
        a.findViewById(R.id.btn_register).performClick();
        Harness.waitFor(() -> !a.registerDialog.isShowing());
        return Harness.nextStarted();
    }

    /**
     * The 60秒 label shows the request succeeded and the countdown started; only after that is the
     * code read from the store.
     */
    private String sendCode(LoginBindActivity a, String phone) {
        a.findViewById(R.id.btn_code_send).performClick();
        Harness.waitFor(() -> a.sendCodeView.getText().toString().equals("60秒"));
        assertFalse(a.sendCodeView.isClickable());
        return backend.store.smsCode(phone);
    }

    @Test
    public void bindsTheWeixinIdentityToThePhoneAndSignsIn() {
        LoginBindActivity a = open("wx_openid_0001", "13912345678");
        // An unregistered phone creates a new user, so the next screen is RegInfoActivity, and
        // that uid's accounts row holds the openid.
        Intent next = bind(a, sendCode(a, "13912345678"));
        assertEquals(RegInfoActivity.class.getName(), next.getComponent().getClassName());
        int uid = YMApplication.getInstance().getUserInfo().getUid();
        assertEquals("wx_openid_0001", backend.store.find("accounts", "uid", uid).get("wx_uid").getAsString());
        assertEquals(uid, backend.store.uidForToken(YMApplication.getInstance().getToken()));

        // Phone 13800000002 already belongs to uid 1002, so binding goes straight to MainActivity
        // and the openid is stored on uid 1002's account.
        LoginBindActivity known = open("wx_openid_0002", "13800000002");
        assertEquals(MainActivity.class.getName(), bind(known, sendCode(known, "13800000002")).getComponent().getClassName());
        assertEquals("wx_openid_0002", backend.store.find("accounts", "uid", 1002).get("wx_uid").getAsString());
    }

    @Test
    public void badPhoneOrWrongCodeToast() {
        LoginBindActivity a = open("wx_openid_0001", "12345");
        a.findViewById(R.id.btn_code_send).performClick();
        assertEquals("手机号码格式不正确", Harness.toast());
        // The register tap repeats the phone check before anything else.
        a.findViewById(R.id.btn_register).performClick();
        assertEquals("手机号码格式不正确", Harness.toast());
        ((EditText) a.findViewById(R.id.phone)).setText("13800000002");
        // A code that was never issued for this phone is rejected, and bind returns null because
        // no screen started.
        assertNull(bind(a, "123456"));
        assertEquals("验证码错误", Harness.toast());
        assertNull(YMApplication.getInstance().getUserInfo());
    }
}
