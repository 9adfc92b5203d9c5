/*
 * Tests of the Online tab: the user's numbered question list with its unread marker and badge, the
 * empty view for a new user, paging at the end of the list, pull-to-refresh and a failed refresh.
 * openOnline switches MainActivity to the tab and waits for it to settle. rows counts the adapter
 * items without the footer. scrollToEnd acts out a user reaching the last row. call runs an
 * APIFactory request and blocks until its Subscriber completes, so tests can register users or add
 * questions before driving the UI.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.online;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.data.baseRemote.APIFactory;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.ResponseBase;
import com.torrozo.babyhealth.babyhealth_android.data.beanResponse.UserRegistResponsePayload;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.Consumer;

import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnlineTest extends AppTestBase {

    @Test public void myQuestionsAreListedNumberedWithTimeAndUnreadMarker() {
        Activity main = login("13800000000", "123456");
        ListView lv = openOnline(main);
        // The seeded account has one question. Its row shows the index, the text, the time and the
        // 新回复 marker, and the tab badge shows "1".
        assertEquals(Arrays.asList("1", "宝宝两岁，发烧38.5度，还有点咳嗽，需要去医院吗？", "2016-03-02 08:00:00", "新回复"), texts(lv.getChildAt(0)));
        assertEquals(1, rows(lv));
        assertEquals(View.GONE, main.findViewById(R.id.ll_online_askno).getVisibility());
        assertEquals(Arrays.asList("1"), texts(MainActivity.getTextView()));
    }

    @Test public void aNewUserWithoutQuestionsSeesTheEmptyViewAndNoBadge() {
        // System.out is tee'd so that the printed SMS code is captured while still reaching the
        // console. The finally block restores it even if the request fails, so later tests keep
        // their output.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); log.write(b); }
        }, true));
        try {
            call((Consumer<Subscriber<ResponseBase>>) s -> APIFactory.getInstance().AskServerSendMSGAction(s, "13911112222"));
        } finally {
            System.setOut(out);
        }
        // The verification code is taken from the printed line "[SMS] 13911112222 验证码 <digits>".
        // If the line is missing, find fails and the test stops here.
        Matcher code = Pattern.compile("\\[SMS] 13911112222 验证码 (\\d+)").matcher(log.toString());
        assertTrue(code.find());
        UserRegistResponsePayload reg = call((Consumer<Subscriber<UserRegistResponsePayload>>) s ->
                APIFactory.getInstance().UserRegistAction(s, "13911112222", "secret1", code.group(1), "", "bb2016"));
        assertEquals("注册成功", reg.getMsg());

        Activity main = login("13911112222", "secret1");
        ListView lv = openOnline(main);
        assertEquals(0, rows(lv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_online_askno).getVisibility());
        assertEquals(View.GONE, MainActivity.getTextView().getVisibility());
    }

    @Test public void pagesLoadAtTheEndUntilNoMoreAndPullingDownReloadsFromTheStart() {
        Activity main = login("13800000000", "123456");
        // Twenty-four new questions plus the seeded one give 25 in total.
        for (int i = 1; i <= 24; i++) {
            String q = "问题" + i;
            call((Consumer<Subscriber<ResponseBase>>) s -> APIFactory.getInstance().UserDoAsk(s, q));
        }
        ListView lv = openOnline(main);
        // The first page holds 10 rows, newest first, so row 0 is numbered 1 and holds 问题24.
        assertEquals(10, rows(lv));
        assertEquals(Arrays.asList("1", "问题24"), texts(lv.getChildAt(0)).subList(0, 2));
        // Each end-of-list scroll loads one more page: 10 becomes 20, then 25. A third scroll
        // finds nothing more and stays at 25.
        for (int expected : new int[]{20, 25, 25}) {
            scrollToEnd(lv);
            assertEquals(expected, rows(lv));
        }
        // The footer is the last child, so the last question row is the second-to-last child. It
        // is number 25, the seeded question.
        assertEquals(Arrays.asList("25", "宝宝两岁，发烧38.5度，还有点咳嗽，需要去医院吗？"), texts(lv.getChildAt(lv.getChildCount() - 2)).subList(0, 2));
        assertEquals(View.GONE, main.findViewById(R.id.ll_online_askno).getVisibility());

        // The list is moved back to its first row before the drag.
        lv.setSelection(0);
        settle();
        View frame = main.findViewById(R.id.load_more_list_view_detailed_frameLayout);
        long t = SystemClock.uptimeMillis();
        // Each pair is (action, y), all at x=100 with the same timestamp: down at 10, move to 60,
        // move to 500, then up at 500. That is a 490 px downward drag on the refresh frame.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        settle();
        // A refresh loads from the start again, so only the first 10 rows remain and the newest
        // question is back at the top.
        assertEquals(10, rows(lv));
        assertEquals(Arrays.asList("1", "问题24"), texts(lv.getChildAt(0)).subList(0, 2));
    }

    @Test public void aFailedRefreshEndsTheRefresh() {
        Activity main = login("13800000000", "123456");
        openOnline(main);
        advance(1);   // the first load's header has gone back
        // Stopping the server makes the next refresh request fail.
        server.stop();
        PtrFrameLayout frame = main.findViewById(R.id.load_more_list_view_detailed_frameLayout);
        frame.autoRefresh(true);
        // The refresh has ended once a toast has been shown and the header text is back to the
        // ptr_pull_down string.
        waitUntil(() -> { advance(1); return ShadowToast.getTextOfLatestToast() != null && main.getString(R.string.ptr_pull_down).equals(texts(frame).get(0)); });
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    private static ListView openOnline(Activity main) {
        ((MainActivity) main).setChooseOnline();
        settle();
        return main.findViewById(R.id.lv_online);
    }

    private static int rows(ListView lv) {
        // Before any data arrives the adapter is null, which counts as 0 rows. Otherwise footer
        // views are subtracted so only question rows count.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    /** Scrolls the list to its last row and lets it come to rest, as a user reaching the end. */
    private static void scrollToEnd(ListView lv) {
        // Selecting the last row scrolls the list to its end.
        lv.setSelection(lv.getCount() - 1);
        settle();
        // The list's registered scroll listener is called directly with SCROLL_STATE_IDLE, the
        // come-to-rest event that a user's scroll would end with.
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    private static <T> T call(Consumer<Subscriber<T>> request) {
        // got[0] holds the last onNext value. got[1] becomes true on completion or the Throwable
        // on error, so null means the request has not finished.
        Object[] got = new Object[2];
        request.accept(new Subscriber<T>() {
            @Override public void onCompleted() { got[1] = true; }
            @Override public void onError(Throwable e) { got[1] = e; }
            @Override public void onNext(T t) { got[0] = t; }
        });
        waitUntil(() -> got[1] != null);
        // If onError ran, got[1] is the Throwable and this assertion fails, showing that error.
        assertEquals(true, got[1]);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        // If the request completed without calling onNext, this returns null.
        return t;
    }
}
