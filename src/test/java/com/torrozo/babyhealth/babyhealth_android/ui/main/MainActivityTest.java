/*
 * Checks MainActivity's tab bar, the fragment each tab puts in fl_content and the title it sets,
 * the online badge, the type extra and the back key. content and title are package-visible helpers
 * that read the current fragment and title text.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    static Object content(Activity a) {
        // An always-true wait is used only so that pending work, such as a fragment transaction
        // committed by a click, can run before the lookup.
        waitUntil(() -> true);
        return a.getFragmentManager().findFragmentById(R.id.fl_content);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.top_tv_title)).getText().toString();
    }

    @Test public void tabsShowHomeOnlineAndPersonalAndTypeOneOpensPersonal() {
        MainActivity main = loginToMain();
        // getRadioGroup is static; assertSame proves it returns this activity's own view.
        RadioGroup tabs = MainActivity.getRadioGroup();
        assertSame(main.findViewById(R.id.rg_main), tabs);
        assertEquals(R.id.rb_main_home, tabs.getCheckedRadioButtonId());
        assertTrue(content(main) instanceof HomeFragment);
        assertEquals("首页", title(main));

        tabs.findViewById(R.id.rb_main_personal).performClick();
        assertTrue(content(main) instanceof PersonalFragment);
        assertEquals("个人中心", title(main));

        // setChooseOnline switches the tab from code: it must check the online button and swap in
        // the online fragment as a tap would.
        main.setChooseOnline();
        assertEquals(R.id.rb_main_online, tabs.getCheckedRadioButtonId());
        assertTrue(content(main) instanceof OnlineFragment);
        assertEquals("在线咨询", title(main));
        TextView badge = MainActivity.getTextView();
        assertSame(main.findViewById(R.id.tv_main_badge), badge);
        // The badge becomes visible only later, with a count of 1, so the wait comes before the
        // text check.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // Opening with extra type 1 starts on the personal tab; the static radio group now belongs
        // to this new instance.
        MainActivity personal = (MainActivity) open(new Intent(main, MainActivity.class).putExtra("type", 1));
        assertEquals(R.id.rb_main_personal, MainActivity.getRadioGroup().getCheckedRadioButtonId());
        assertTrue(content(personal) instanceof PersonalFragment);
    }

    @Test public void backKeyDoesWhatTheVisibleBackDoesAndOnATabLeavesMain() {
        Activity main = personalCentre();
        // After About is opened from the centre, the first back returns to the centre and keeps
        // Main open; the second, now on a tab, finishes the activity.
        click(main, R.id.rl_about);
        main.onBackPressed();
        assertTrue(content(main) instanceof PersonalFragment && !main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
