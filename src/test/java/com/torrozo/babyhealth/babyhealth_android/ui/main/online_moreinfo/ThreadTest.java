/*
 * Tests of the reply thread opened by tapping a question on the Online tab. They cover the shown
 * replies and on which side each is drawn, clearing the unread marker and badge after reading,
 * sending follow-ups, and refusing empty text. thread reads every adapter row into "content side"
 * strings. One test edits the server's per-user topic JSON through reflection, so that the
 * thread's load finds nothing while the later send still finds the topic.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online_moreinfo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ThreadTest extends AppTestBase {
    /**
     * This is the seeded question, as it appears both on the list and as the first entry in the
     * thread.
     */
    private static final String QUESTION = "宝宝两岁，发烧38.5度，还有点咳嗽，需要去医院吗？";
    /**
     * This is the seeded reply, which the thread shows as the second entry.
     */
    private static final String REPLY = "先物理降温、多喝水，注意精神状态；如果超过三天不退烧或出现气促，请及时就医。";

    /** Logs in, opens the Online tab and taps the seeded question. */
    private Activity openThread() {
        Activity main = login("13800000000", "123456");
        ((MainActivity) main).setChooseOnline();
        settle();
        ((ListView) main.findViewById(R.id.lv_online)).getChildAt(0).performClick();
        settle();
        return main;
    }

    /** Each shown reply: its content, then "user" or "doctor" by the side its head is on. */
    private static List<String> thread(Activity main) {
        ListView lv = main.findViewById(R.id.messageListview);
        // lv.getCount sizes the array, so every adapter row is read, including rows off screen.
        String[] out = new String[lv.getCount()];
        for (int i = 0; i < out.length; i++) {
            // The row view is built from the adapter with no convertView, so the result does not
            // depend on which rows are laid out.
            ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
            out[i] = ((TextView) row.findViewById(R.id.tv_reply_content)).getText()
                    + (row.indexOfChild(row.findViewById(R.id.iv_reply_head)) == 0 ? " doctor" : " user");
        }
        return Arrays.asList(out);
    }

    @Test public void tappingAQuestionShowsItsRepliesAndReadingClearsTheUnreadMarkerAndBadge() {
        Activity main = openThread();
        assertEquals(Arrays.asList(QUESTION + " user", REPLY + " doctor"), thread(main));
        // The bottom radio group is hidden while the thread is open.
        assertEquals(View.GONE, MainActivity.getRadioGroup().getVisibility());

        main.findViewById(R.id.top_itv_back).performClick();
        settle();
        // After Back the radio group shows again.
        assertEquals(View.VISIBLE, MainActivity.getRadioGroup().getVisibility());
        ListView lv = main.findViewById(R.id.lv_online);
        // Only three texts remain, because the 新回复 marker is gone.
        assertEquals(Arrays.asList("1", QUESTION, "2016-03-02 08:00:00"), texts(lv.getChildAt(0)));
        // The badge is hidden because no unread replies are left.
        assertEquals(View.GONE, MainActivity.getTextView().getVisibility());
    }

    @Test public void aFollowUpSentWhenTheThreadDidNotLoadIsShown() {
        @SuppressWarnings("unchecked")
        JsonArray topics = ((Map<String, JsonObject>) ReflectionHelpers.getField(server, "users")).get("13800000000").getAsJsonArray("topics");
        Activity main = login("13800000000", "123456");
        ((MainActivity) main).setChooseOnline();
        settle();
        // The topic is removed before the tap, so the thread loads with no entries.
        JsonElement topic = topics.remove(0);   // the thread's load finds nothing
        ((ListView) main.findViewById(R.id.lv_online)).getChildAt(0).performClick();
        settle();
        // The topic is put back before sending, so the follow-up has a topic to go to.
        topics.add(topic);
        ((TextView) main.findViewById(R.id.messageEditText)).setText("还在发烧");
        main.findViewById(R.id.sendButton).performClick();
        settle();
        // The thread shows only the follow-up, since the question and reply never loaded.
        assertEquals(Arrays.asList("还在发烧 user"), thread(main));
    }

    @Test public void aFollowUpIsAppendedAndTheInputClearedAndEmptyTextIsRefused() {
        Activity main = openThread();
        main.findViewById(R.id.sendButton).performClick();
        settle();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused send added no row, so the thread still has the question and the reply.
        assertEquals(2, thread(main).size());

        TextView input = main.findViewById(R.id.messageEditText);
        input.setText("吃了退烧药还是38度，怎么办？");
        main.findViewById(R.id.sendButton).performClick();
        settle();
        assertEquals(Arrays.asList(QUESTION + " user", REPLY + " doctor", "吃了退烧药还是38度，怎么办？ user"), thread(main));
        // The input is emptied after a successful send.
        assertEquals("", input.getText().toString());
    }
}
