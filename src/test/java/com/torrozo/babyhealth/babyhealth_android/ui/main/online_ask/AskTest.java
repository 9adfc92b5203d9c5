/*
 * Tests of the 我要提问 screen reached from the Online tab. A sent question returns the user to the
 * list with the new question at its top. Empty text shows a prompt, opens no dialog and stays on
 * the screen. openAsk logs in, opens the tab, taps ask and checks the title before handing the
 * activity to a test.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_ask;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class AskTest extends AppTestBase {

    private Activity openAsk() {
        Activity main = login("13800000000", "123456");
        ((MainActivity) main).setChooseOnline();
        settle();
        main.findViewById(R.id.ll_online_ask).performClick();
        settle();
        assertEquals("我要提问", ((TextView) main.findViewById(R.id.top_tv_title)).getText().toString());
        return main;
    }

    @Test public void aQuestionIsSentAndTheListShownAgainHoldsIt() {
        Activity main = openAsk();
        ((TextView) main.findViewById(R.id.id_online_ask_content)).setText("宝宝起了湿疹怎么护理？");
        main.findViewById(R.id.id_online_ask_update).performClick();
        settle();
        assertEquals("在线咨询", ((TextView) main.findViewById(R.id.top_tv_title)).getText().toString());
        ListView lv = main.findViewById(R.id.lv_online);
        // The list is newest first, so the new question is numbered 1.
        assertEquals(Arrays.asList("1", "宝宝起了湿疹怎么护理？"), texts(lv.getChildAt(0)).subList(0, 2));
        // The question that was there before moves down to number 2.
        assertEquals("2", texts(lv.getChildAt(1)).get(0));
    }

    @Test public void emptyTextShowsThePromptAndSendsNothing() {
        Activity main = openAsk();
        // Dialogs are counted before the tap so that any dialog opened by a send shows up as a
        // change in size.
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.findViewById(R.id.id_online_ask_update).performClick();
        settle();
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The title is unchanged, so the screen did not leave the ask form.
        assertEquals("我要提问", ((TextView) main.findViewById(R.id.top_tv_title)).getText().toString());
    }
}
