/*
 * Tests of the change-password screen opened from the personal centre. After a code is requested,
 * the button counts down from 60 and is disabled until the count ends. The new password and code
 * are then submitted, which keeps the session and lets the new password log in. The checks run in
 * a fixed order, each failure shown as a toast, and a countdown keeps ticking safely after the
 * screen is left. type fills the four input fields in one step before each click.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.resetpass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChangePassTest extends AppTestBase {

    @Test public void codeWithCountdownThenTheNewPasswordLogsIn() {
        Activity centre = personalCentre();
        // The token is kept to show that changing the password does not replace the session.
        String aut = App.getInstance().getAut();
        click(centre, R.id.rl_resetpass);
        assertTrue(texts(centre).contains("修改密码"));
        assertEquals(View.GONE, MainActivity.getRadioGroup().getVisibility());

        type(centre, "13800000000", "", "", "");
        click(centre, R.id.id_getverficode);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = centre.findViewById(R.id.id_getverficode);
        // Right after sending, the button reads 重发短信(60) and cannot be clicked.
        assertEquals(Arrays.asList("重发短信(60)", false), Arrays.asList(getCode.getText().toString(), getCode.isClickable()));
        // After 60 seconds the countdown ends: the count is dropped and the button can be clicked
        // again.
        advance(60);
        assertEquals(Arrays.asList("重发短信", true), Arrays.asList(getCode.getText().toString(), getCode.isClickable()));

        // smsCode supplies the code that was sent to this number.
        type(centre, "13800000000", "654321", "654321", smsCode("13800000000"));
        click(centre, R.id.id_resetpass);
        waitUntil(() -> centre.getFragmentManager().findFragmentById(R.id.fl_content) instanceof PersonalFragment);
        // The token is unchanged and the radio group shows again, back on the personal centre.
        assertEquals(Arrays.asList(aut, View.VISIBLE), Arrays.asList(App.getInstance().getAut(), MainActivity.getRadioGroup().getVisibility()));

        Activity login = open(new Intent(centre, LoginActivity.class));
        assertEquals(MainActivity.class, logIn(login, "13800000000", "654321").getClass());
    }

    @Test public void checksRunInOrderAndAWrongCodeStays() {
        Activity centre = personalCentre();
        click(centre, R.id.rl_resetpass);
        type(centre, "", "", "", "");
        click(centre, R.id.id_getverficode);
        // With no phone, a code is not requested and the button keeps its first text.
        assertEquals(Arrays.asList("手机号码不能为空", "获取验证码"),
                Arrays.asList(ShadowToast.getTextOfLatestToast(), ((TextView) centre.findViewById(R.id.id_getverficode)).getText().toString()));
        // Each row fills in the fields so that one check fails first, giving the order: phone
        // empty, phone format, password empty, passwords differ, code empty, wrong code. The
        // mismatch row leaves the code empty and still gets the mismatch toast, which shows that
        // the mismatch check comes first.
        String[][] cases = {   // phone, password, again, code -> toast
                {"", "654321", "654321", "123456", "您输入的用户名为空"},
                {"1380000", "654321", "654321", "123456", "您输入的用户名不是手机号"},
                {"13800000000", "", "654321", "123456", "您输入的密码为空"},
                {"13800000000", "654321", "654320", "", "您两次输入的密码不一致"},
                {"13800000000", "654321", "654321", "", "您输入的验证码为空"},
                {"13800000000", "654321", "654321", "000000", "验证码错误"}};
        for (String[] c : cases) {
            type(centre, c[0], c[1], c[2], c[3]);
            click(centre, R.id.id_resetpass);
            waitUntil(() -> c[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the failed submits left the reset screen.
        assertTrue(centre.getFragmentManager().findFragmentById(R.id.fl_content) instanceof ResetPassFragment);

        type(centre, "13800000000", "", "", "");   // leaving during the countdown: its ticks find the screen gone
        click(centre, R.id.id_getverficode);
        click(centre, R.id.top_itv_back);
        // Two seconds of countdown ticks run after the screen has gone.
        advance(2);
        // The centre stays on the personal page, so those ticks did not disturb it.
        assertTrue(centre.getFragmentManager().findFragmentById(R.id.fl_content) instanceof PersonalFragment);
    }

    private static void type(Activity a, String phone, String password, String again, String code) {
        // The order of the ids matches the parameter order: phone, password, password again, code.
        int[] ids = {R.id.id_editUserName, R.id.id_editPassWord, R.id.id_editPassWord_again, R.id.id_verificode};
        String[] values = {phone, password, again, code};
        for (int i = 0; i < 4; i++) ((TextView) a.findViewById(ids[i])).setText(values[i]);
    }
}
