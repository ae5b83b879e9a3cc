/*
 * Exercises LoginActivity's SMS and wx sign-in against the backend. For SMS, the test requests a
 * code for a phone, reads the code the backend stored, types it, ticks the agreement box and
 * submits, then checks which screen opens next. The login helper builds a fresh activity on each
 * call, so one test can sign in several users and compare where each is routed. Other tests cover
 * the validation toasts, the agreement checkbox icon and its two pages, and the wx path, which
 * starts LoginBindActivity for an unknown identity or signs in directly once an accounts row links
 * it.
 */
package com.zallano.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.common.WebCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Building LoginActivity already starts one screen during setup; that intent is drained here
     * so later nextStarted calls see only what the test triggers.
     */
    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Harness.nextStarted();
        return a;
    }

    /**
     * Only fills in the phone and taps send; callers check whether a code was issued.
     */
    private void sendCode(LoginActivity a, String phone) {
        ((EditText) a.findViewById(R.id.phone)).setText(phone);
        a.findViewById(R.id.btn_code_send).performClick();
    }

    /** Sends the code, types what the SMS brought, agrees and logs in; answers the screen started next. */
    private Intent login(String phone) {
        LoginActivity a = open();
        sendCode(a, phone);
        // Both conditions are needed: the code must be in the store and the countdown must have
        // started before the button is checked as unclickable.
        Harness.waitFor(() -> backend.store.smsCode(phone) != null && a.countdown > 0);
        assertFalse(a.sendCodeView.isClickable());
        // While counting down, the button shows a label ending in 秒.
        Harness.waitFor(() -> a.sendCodeView.getText().toString().endsWith("秒"));
        ((EditText) a.findViewById(R.id.verify_code)).setText(backend.store.smsCode(phone));
        // The agreement must be ticked before submitting, otherwise the register tap only shows a
        // toast, as the next test shows.
        a.findViewById(R.id.ll_privacy).performClick();
        a.findViewById(R.id.btn_register).performClick();
        Harness.waitFor(a::isFinishing);
        assertFalse(a.registerDialog.isShowing());
        // The token the app holds must resolve to the same uid on the backend, which ties the
        // local state to the server session.
        assertEquals(YMApplication.getInstance().getUserInfo().getUid(), backend.store.uidForToken(YMApplication.getInstance().getToken()));
        return Harness.nextStarted();
    }

    @Test
    public void smsLoginSavesTheUserAndRoutesByRoleAndCircle() {
        // Phone 13800000001 signs in as uid 1001 and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), login("13800000001").getComponent().getClassName());
        assertEquals(1001, YMApplication.getInstance().getUserInfo().getUid());
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.app-server.example/API/index.php?r=user/loginBySms ")));
        // The request itself goes to loginBySms, but the postUrl log line must show the code
        // masked as ***.
        assertTrue(ShadowLog.getLogsForTag("postUrl").stream().anyMatch(l -> l.msg.contains("loginBySms") && l.msg.contains("code=***")));
        // The same helper run for two other seeded phones must route to role choice and to circle
        // choice instead.
        assertEquals(RoleChooseActivity.class.getName(), login("13800000003").getComponent().getClassName());
        assertEquals(CircleChooseActivity.class.getName(), login("13800000005").getComponent().getClassName());
    }

    @Test
    public void badPhoneUnagreedEmptyOrWrongCodeToast() {
        LoginActivity a = open();
        // A seven-digit number fails the format check and no code is stored for it.
        sendCode(a, "1380000");
        assertEquals("手机号码格式不正确", Harness.toast());
        assertNull(backend.store.smsCode("1380000"));

        sendCode(a, "13800000002");
        // The code dialog closing marks the send request as answered.
        Harness.waitFor(() -> !a.codeDialog.isShowing());
        a.findViewById(R.id.btn_register).performClick();
        assertEquals("您未同意示例应用用户条款和隐私协议", Harness.toast());
        a.findViewById(R.id.ll_privacy).performClick();
        a.findViewById(R.id.btn_register).performClick();
        // With the box ticked, an empty code is the next check to fail.
        assertEquals("验证码不能为空", Harness.toast());

        ((EditText) a.findViewById(R.id.verify_code)).setText("000000");
        a.findViewById(R.id.btn_register).performClick();
        // A wrong code still reaches the server, and the register dialog stays up until the answer
        // comes back.
        assertTrue(a.registerDialog.isShowing());
        Harness.waitFor(() -> !a.registerDialog.isShowing());
        assertEquals("验证码错误", Harness.toast());
        assertNull(YMApplication.getInstance().getUserInfo());
        // A failed login leaves no user info and starts no screen.
        assertNull(Harness.nextStarted());
    }

    @Test
    public void theAgreementBoxTicksAndItsLinksOpenTheirPages() {
        LoginActivity a = open();
        a.findViewById(R.id.ll_privacy).performClick();
        // The icon is identified by the resource it was created from; a second tap returns it to
        // the normal icon.
        assertEquals(R.drawable.icon_check_select, shadowOf(a.checkView.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.ll_privacy).performClick();
        assertEquals(R.drawable.icon_check_normal, shadowOf(a.checkView.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.tv_agreement).performClick();
        Intent page = Harness.nextStarted();
        assertEquals(WebCommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("web_title"));
        assertEquals("http://www.portal.example/index.php/Index/mobile/agreement", page.getStringExtra("web_url"));
        a.findViewById(R.id.tv_privacy).performClick();
        assertEquals("隐私政策", Harness.nextStarted().getStringExtra("web_title"));
    }

    @Test
    public void weixinLoginAsksToBindAnUnknownIdentityAndSignsInABoundOne() {
        LoginActivity a = open();
        a.findViewById(R.id.iv_wx_login).performClick();
        assertEquals("您未同意示例应用用户条款和隐私协议", Harness.toast());
        a.findViewById(R.id.ll_privacy).performClick();
        a.findViewById(R.id.iv_wx_login).performClick();
        // thirdUid is filled once the wx identity comes back; with no linked account the activity
        // starts LoginBindActivity carrying it as third_uid.
        Harness.waitFor(() -> a.thirdUid != null && !a.registerDialog.isShowing());
        Intent bind = Harness.nextStarted();
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx_openid_0001", bind.getStringExtra("third_uid"));

        JsonObject account = new JsonObject();
        account.addProperty("uid", 1001);
        account.addProperty("wx_uid", "wx_openid_0001");
        // Linking the same openid to uid 1001 in the accounts table turns the next tap into a
        // direct sign-in.
        backend.store.table("accounts").add(account);
        a.findViewById(R.id.iv_wx_login).performClick();
        Harness.waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(1001, YMApplication.getInstance().getUserInfo().getUid());
    }
}
