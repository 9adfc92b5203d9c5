/*
 * Tests HomeFragment inside MainActivity after login: the banner pager and its dots, the office
 * list with symptom tags, pull-to-refresh on success and on failure, and the strip of chosen tags.
 * Some tests replace the stub server before the screen loads, with altered data or with a server
 * that answers 500, always on the same port. The h1200dp qualifier gives a tall screen, so that
 * list rows exist as children and getChildAt can reach them. turn reads the arrow animation's
 * rotation at its first frame.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.sun.net.httpserver.HttpServer;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.pulltorefresh.PtrFrameLayout;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTestBase {

    @Test public void bannerHasOneDotPerStoredBannerAndAdvancesByItself() {
        MainActivity main = loginToMain();
        ViewPager pager = main.findViewById(R.id.vp_home);
        ViewGroup dots = main.findViewById(R.id.indicator);
        // Three dots, one per banner in the default data.
        assertEquals(3, dots.getChildCount());
        int page = pager.getCurrentItem();
        advance(6);
        assertTrue(pager.getCurrentItem() > page);
        // The pager index can run past the banner count, so it is taken modulo 3: the dot at that
        // index uses point_n and the rest point_s; item 4, for example, marks dot 1.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == pager.getCurrentItem() % 3 ? R.mipmap.point_n : R.mipmap.point_s, shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }

    @Test public void twoBannersEachHaveAPageOnBothSidesOfTheShownOne() throws Exception {
        Path data = Files.createTempFile("server-data", ".json");
        data.toFile().deleteOnExit();
        // Removing the third banner URL from the data leaves two banners.
        Files.writeString(data, Files.readString(Path.of(StubServer.DEFAULT_DATA)).replace(", \"{root}img/banner3.png\"", ""));
        server.stop();
        server = StubServer.start(server.port(), data.toString());
        MainActivity main = loginToMain();
        ViewPager pager = main.findViewById(R.id.vp_home);
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());
        // Advances one second per poll until the pager moves; even with two banners a page must
        // then exist on each side of the shown one, giving three children.
        waitUntil(() -> { advance(1); return pager.getCurrentItem() > 0; });
        assertEquals(3, pager.getChildCount());
    }

    /** The server answers every request with an error page: a toast, and the user stays on Home with the header back. */
    @Test public void aFailedReloadKeepsTheUserOnHomeAndRetractsTheHeader() throws Exception {
        MainActivity main = loginToMain();
        server.stop();
        // A JDK HttpServer bound to the app's host and the freed port replaces the stub and
        // answers every path with 500 and no body.
        HttpServer broken = HttpServer.create(new InetSocketAddress(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_root)).getHost(), server.port()), 0);
        broken.createContext("/", e -> { e.sendResponseHeaders(500, -1); e.close(); });
        broken.start();
        try {
            PtrFrameLayout frame = main.findViewById(R.id.load_more_list_view_detailed_frameLayout);
            // Clearing toasts first means any toast seen later came from this refresh.
            ShadowToast.reset();
            frame.autoRefresh(true);
            // Done once a toast has appeared and the header's first text is the pull-down prompt
            // again, meaning the header has left its refreshing state.
            waitUntil(() -> { advance(1); return ShadowToast.getTextOfLatestToast() != null && main.getString(R.string.ptr_pull_down).equals(texts(frame).get(0)); });
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(main.isFinishing());
        } finally {
            // Stopped even when an assertion fails, so the port is free for later tests.
            broken.stop(0);
        }
    }

    @Test public void aSymptomTappedTwiceIsInTheStripOnceAndTappingItThereTakesItOut() {
        MainActivity main = loginToMain();
        View row = ((ListView) main.findViewById(R.id.lv_home)).getChildAt(0);
        row.findViewById(R.id.ll_listhome).performClick();
        View flow = row.findViewById(R.id.id_flowlayout_item);
        tap(flow, "咳嗽");
        // The second tap names the starred label because the tag now shows as selected; the strip
        // must still hold it only once.
        tap(flow, "咳嗽*");   // again, before the screen has changed
        View strip = main.findViewById(R.id.id_flowlayout_header);
        assertEquals(Arrays.asList("咳嗽"), tags(strip));
        ((ViewGroup) strip).getChildAt(0).performClick();
        assertEquals(Arrays.asList(), tags(strip));
    }

    @Test public void autoRefreshShowsOfficesWithTheirSymptomsAndPullingDownReloads() {
        MainActivity main = loginToMain();
        ListView list = main.findViewById(R.id.lv_home);
        // The three offices are followed by the footer's no-more text.
        assertEquals(Arrays.asList("小儿呼吸科", "小儿消化科", "小儿皮肤科", "没有更多了"), texts(list));
        assertEquals(Arrays.asList("发热", "咳嗽", "流鼻涕", "咽喉肿痛"), tags(list.getChildAt(0).findViewById(R.id.id_flowlayout_item)));

        // Keeps the adapter inside the header wrapper; a reload replaces it, which the later wait
        // detects.
        ListAdapter shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View frame = main.findViewById(R.id.load_more_list_view_detailed_frameLayout);
        long t = SystemClock.uptimeMillis();
        // Five touches at x = 100: down at y = 10, moves to 60, 300 and 500, then up at 500, a
        // 490-pixel pull that must be long enough to start a refresh.
        int[] ys = {10, 60, 300, 500, 500};
        for (int i = 0; i < ys.length; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        assertEquals(main.getString(R.string.ptr_refreshing), texts(frame).get(0));
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != shown);
        // The reload gives the same count of four seen before it.
        assertEquals(4, list.getAdapter().getCount());
    }

    /** The arrow's turn as its animation starts: 1 from -90° (rotate_right), -1 from 90° (rotate_left). */
    static float turn(ImageView arrow) {
        Animation a = arrow.getAnimation();
        // initialize needs sizes before a transformation can be read; the value read below depends
        // only on the angle.
        a.initialize(24, 24, 24, 24);
        Transformation t = new Transformation();
        // An animation not yet started has a negative start time, so the current uptime is used as
        // its first frame.
        a.getTransformation(a.getStartTime() < 0 ? SystemClock.uptimeMillis() : a.getStartTime(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // Index 1 of the matrix values is the skew-x entry, -sin of the angle: -sin(-90°) = 1 and
        // -sin(90°) = -1 once rounded.
        return Math.round(m[1]);
    }

    @Test public void tappingAnOfficeRowOpensOrClosesItsOwnTagsWithTheRotation() {
        MainActivity main = loginToMain();
        ListView list = main.findViewById(R.id.lv_home);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        ImageView arrow = first.findViewById(R.id.image_item_icon);

        first.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_flowlayout_item).getVisibility());
        // Opening rotates the arrow from -90°, which turn reports as 1.
        assertEquals(1, turn(arrow), 0);

        // Opening the second row leaves the first open; each row toggles only its own tags.
        second.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.id_flowlayout_item).getVisibility());

        first.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.id_flowlayout_item).getVisibility());
        // Closing rotates back from 90°, which turn reports as -1.
        assertEquals(-1, turn(arrow), 0);
    }
}
