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
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class HomeTest extends AppTestBase {

    @Test public void bannerHasOneDotPerStoredBannerAndAdvancesByItself() {
        MainActivity main = loginToMain();
        ViewPager pager = main.findViewById(R.id.vp_home);
        ViewGroup dots = main.findViewById(R.id.indicator);
        assertEquals(3, dots.getChildCount());
        int page = pager.getCurrentItem();
        advance(6);
        assertTrue(pager.getCurrentItem() > page);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == pager.getCurrentItem() % 3 ? R.mipmap.point_n : R.mipmap.point_s, shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }

    @Test public void autoRefreshShowsOfficesWithTheirSymptomsAndPullingDownReloads() {
        MainActivity main = loginToMain();
        ListView list = main.findViewById(R.id.lv_home);
        assertEquals(Arrays.asList("小儿呼吸科", "小儿消化科", "小儿皮肤科", "没有更多了"), texts(list));
        assertEquals(Arrays.asList("发热", "咳嗽", "流鼻涕", "咽喉肿痛"), tags(list.getChildAt(0).findViewById(R.id.id_flowlayout_item)));

        ListAdapter shown = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        View frame = main.findViewById(R.id.load_more_list_view_detailed_frameLayout);
        long t = SystemClock.uptimeMillis();
        int[] ys = {10, 60, 300, 500, 500};
        for (int i = 0; i < ys.length; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        assertEquals(main.getString(R.string.ptr_refreshing), texts(frame).get(0));
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != shown);
        assertEquals(4, list.getAdapter().getCount());
    }

    /** The arrow's turn as its animation starts: 1 from -90° (rotate_right), -1 from 90° (rotate_left). */
    static float turn(ImageView arrow) {
        Animation a = arrow.getAnimation();
        a.initialize(24, 24, 24, 24);
        Transformation t = new Transformation();
        a.getTransformation(a.getStartTime() < 0 ? SystemClock.uptimeMillis() : a.getStartTime(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return Math.round(m[1]);
    }

    @Test public void tappingAnOfficeRowOpensOrClosesItsOwnTagsWithTheRotation() {
        MainActivity main = loginToMain();
        ListView list = main.findViewById(R.id.lv_home);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        ImageView arrow = first.findViewById(R.id.image_item_icon);

        first.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_flowlayout_item).getVisibility());
        assertEquals(1, turn(arrow), 0);

        second.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.id_flowlayout_item).getVisibility());

        first.findViewById(R.id.ll_listhome).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.id_flowlayout_item).getVisibility());
        assertEquals(-1, turn(arrow), 0);
    }
}
