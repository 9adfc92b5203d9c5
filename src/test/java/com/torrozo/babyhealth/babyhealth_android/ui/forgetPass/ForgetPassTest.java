/*
 * Drives the forgotten-password screen reached from login: requesting an SMS code, resetting the
 * password with it, logging in with the new one, and the order in which bad input is refused. type
 * fills fields in FIELDS order, so a shorter argument list fills only the first fields.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.forgetPass;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password, reached from login's link. */
public class ForgetPassTest extends AppTestBase {
    /**
     * Order: phone, new password, repeated password, SMS code.
     */
    private static final int[] FIELDS = {R.id.id_editUserName, R.id.id_editPassWord, R.id.id_editPassWord_again, R.id.id_verificode};

    private static Activity forgetPass() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.id_tv_forget).performClick();
        return next(login);
    }

    /**
     * Returns the toast shown after the reset tap; all four fields are overwritten on each try.
     */
    private static String tryReset(Activity forget, String... fields) {
        type(forget, FIELDS, fields);
        return tap(forget, R.id.id_reset);
    }

    @Test public void aCodeResetsThePasswordBackToLoginWhereTheNewOneLogsIn() {
        Activity forget = forgetPass();
        // Only the phone field is filled before a code is requested.
        type(forget, FIELDS, "13800000000");
        assertEquals("验证码已发送", tap(forget, R.id.id_getverficode));
        // Right after sending, the button shows a 60-second resend count-down.
        assertEquals("重发短信(60)", ((TextView) forget.findViewById(R.id.id_getverficode)).getText().toString());
        // smsCode reads the code from the stub server's printed output.
        type(forget, FIELDS, "13800000000", "654321", "654321", smsCode("13800000000"));
        forget.findViewById(R.id.id_reset).performClick();
        Activity login = next(forget);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(forget.isFinishing());
        // Reaching MainActivity with the new password shows the reset took effect on the server.
        assertEquals(MainActivity.class, logIn(login, "13800000000", "654321").getClass());
    }

    @Test public void checksRunInOrderAndRefusalsShowTheServersMessageAndStay() {
        Activity forget = forgetPass();
        assertEquals("手机号码不能为空", tap(forget, R.id.id_getverficode));
        // Each call corrects only the check that failed before it, so each toast shows the next
        // check in order.
        assertEquals("您输入的用户名为空", tryReset(forget, "", "", "", ""));
        assertEquals("您输入的用户名不是手机号", tryReset(forget, "2380000000", "", "", ""));
        assertEquals("您输入的密码为空", tryReset(forget, "13800000000", "654321", "", ""));
        assertEquals("您两次输入的密码不一致", tryReset(forget, "13800000000", "654321", "654320", ""));
        assertEquals("您输入的验证码为空", tryReset(forget, "13800000000", "654321", "654321", ""));
        assertEquals("验证码错误", tryReset(forget, "13800000000", "654321", "654321", "000000"));
        // With the same code, an unregistered number is reported as unregistered rather than as a
        // wrong code.
        assertEquals("该手机号未注册", tryReset(forget, "13900000009", "654321", "654321", "000000"));
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertFalse(forget.isFinishing());
    }
}
