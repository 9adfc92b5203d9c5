package com.torrozo.babyhealth.babyhealth_android.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Registration, reached from login's link as a new user would. */
public class RegistTest extends AppTestBase {
    private static final int[] FIELDS = {R.id.id_editUserName, R.id.id_editPassWord, R.id.id_editPassWord_again, R.id.id_verificode, R.id.id_verificode_type};

    private static Activity regist() {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.id_tv_to_regist).performClick();
        return next(login);
    }

    /** Fills phone, password, again, SMS code, system code; ticks the agreement box as asked; taps 注册. */
    private static String tryRegist(Activity regist, boolean agreed, String... fields) {
        type(regist, FIELDS, fields);
        ((CheckBox) regist.findViewById(R.id.id_regist_xieyi)).setChecked(agreed);
        return tap(regist, R.id.id_regist);
    }

    @Test public void newUserGetsACodeReadsTheAgreementRegistersAndIsInMain() throws Exception {
        Activity regist = regist();
        TextView getCode = regist.findViewById(R.id.id_getverficode);
        type(regist, FIELDS, "13900000001");
        assertEquals("验证码已发送", tap(regist, R.id.id_getverficode));
        assertEquals("重发短信(60)", getCode.getText().toString());
        advance(59);
        assertEquals("重发短信(1)", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        advance(1);
        assertEquals("重发短信", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        regist.findViewById(R.id.id_tv_regist_xieyi).performClick();
        Activity xieyi = next(regist);
        assertEquals(XieYi.class, xieyi.getClass());
        assertEquals("file:///android_asset/1.html", shadowOf((WebView) xieyi.findViewById(R.id.wv_xiyi)).getLastLoadedUrl());
        xieyi.getAssets().open("1.html").close();
        xieyi.findViewById(R.id.top_itv_back).performClick();
        assertTrue(xieyi.isFinishing());

        type(regist, FIELDS, "13900000001", "abc123", "abc123", smsCode("13900000001"), "bb2016");
        ((CheckBox) regist.findViewById(R.id.id_regist_xieyi)).setChecked(true);
        regist.findViewById(R.id.id_regist).performClick();
        assertEquals(MainActivity.class, next(regist).getClass());
        assertTrue(regist.isFinishing());
        assertTrue(App.getInstance().getAut().length() > 0);
    }

    @Test public void checksRunInOrderAndAWrongCodeShowsTheServersMessageAndStays() {
        Activity regist = regist();
        assertEquals("手机号码不能为空", tap(regist, R.id.id_getverficode));
        assertEquals("获取验证码", ((TextView) regist.findViewById(R.id.id_getverficode)).getText().toString());
        assertEquals("您输入的用户名为空", tryRegist(regist, false, "", "", "", "", ""));
        assertEquals("您输入的用户名不是手机号", tryRegist(regist, false, "139000000011", "", "", "", ""));
        assertEquals("您输入的密码为空", tryRegist(regist, false, "13900000001", "", "", "", ""));
        assertEquals("请输入6-24位密码!", tryRegist(regist, false, "13900000001", "abc12", "abc12", "", ""));
        assertEquals("您两次输入的密码不一致", tryRegist(regist, false, "13900000001", "abc123", "abc124", "", ""));
        assertEquals("您输入的验证码为空", tryRegist(regist, false, "13900000001", "abc123", "abc123", "", ""));
        assertEquals("您输入权限验证码应该是英文或数字", tryRegist(regist, false, "13900000001", "abc123", "abc123", "123456", "bb 2016"));
        assertEquals("请您先阅读用户协议并且勾选", tryRegist(regist, false, "13900000001", "abc123", "abc123", "123456", "bb2016"));
        assertEquals("验证码错误", tryRegist(regist, true, "13900000001", "abc123", "abc123", "123456", "bb2016"));
        assertNull(shadowOf(regist).getNextStartedActivity());
        assertFalse(regist.isFinishing());
        assertNull(App.getInstance().getAut());
    }
}
