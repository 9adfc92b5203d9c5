/*
 * Exercises LoginActivity's input checks and its links. tryLogin types values into FIELDS in
 * order, taps login and returns the message the tap yields, so each assertion in the first test
 * shows which check fires for one set of inputs. A refused login must leave the activity open,
 * start nothing and leave App without a token.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.ui.forgetPass.ForgetPassActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.regist.RegistActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Login's checks and refusals, and its links (a successful login is in LaunchTest's new-user path). */
public class LoginTest extends AppTestBase {
    /**
     * The order matches the values given to tryLogin: user name, password, then verification code.
     */
    private static final int[] FIELDS = {R.id.id_editUserName, R.id.id_editPassWord, R.id.id_verificode_type};

    private static Activity login() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static String tryLogin(Activity login, String... fields) {
        type(login, FIELDS, fields);
        return tap(login, R.id.id_login);
    }

    @Test public void checksRunInOrderAndARefusedLoginShowsTheServersMessageAndStays() {
        Activity login = login();
        // Each input breaks only the next check in order: a blank name, a ten-digit name, a blank
        // password, a code with a hyphen, then a wrong password and a wrong code that are refused
        // with the server's message.
        assertEquals("您输入的用户名为空", tryLogin(login, " ", "", ""));
        assertEquals("您输入的用户名不是手机号", tryLogin(login, "1380000000", "", ""));
        assertEquals("您输入的密码为空", tryLogin(login, "13800000000", " ", ""));
        assertEquals("您输入权限验证码应该是英文或数字", tryLogin(login, "13800000000", "123456", "bb-2016"));
        assertEquals("用户名或者密码错误！", tryLogin(login, "13800000000", "654321", "bb2016"));
        assertEquals("系统码错误！", tryLogin(login, "13800000000", "123456", "bb2017"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(App.getInstance().getAut());
    }

    @Test public void linksOpenRegistrationAndTheForgottenPasswordScreen() {
        Activity login = login();
        login.findViewById(R.id.id_tv_to_regist).performClick();
        assertEquals(RegistActivity.class, next(login).getClass());
        // Each link finishes login, so the second link needs a fresh LoginActivity.
        assertTrue(login.isFinishing());
        Activity again = login();
        again.findViewById(R.id.id_tv_forget).performClick();
        assertEquals(ForgetPassActivity.class, next(again).getClass());
        assertTrue(again.isFinishing());
    }
}
