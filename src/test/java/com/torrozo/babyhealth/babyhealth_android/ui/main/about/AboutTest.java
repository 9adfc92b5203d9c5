/*
 * Opens the About and settings screens from the personal centre and comes back with the title
 * bar's back button. Both tests end in backToCentre, which waits for the centre fragment and its
 * texts, then checks that the tabs show and the back button hides. The local content helper does
 * no waiting, so callers wrap it in waitUntil wherever a transaction may still be pending.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.about;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.personal.PersonalFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.set.SetFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutTest extends AppTestBase {

    @Test public void aboutOpensFromTheCentreAndBackReturnsToIt() {
        Activity centre = personalCentre();
        click(centre, R.id.rl_about);
        // While About is shown the tab bar must be gone; backToCentre later checks that it comes
        // back.
        assertTrue(content(centre) instanceof AboutFragment && texts(centre).containsAll(Arrays.asList("关于我们", "当前版本：1.0")));
        assertEquals(View.GONE, MainActivity.getRadioGroup().getVisibility());
        backToCentre(centre);
    }

    @Test public void setScreenOpensOnToSetFrag() {
        Activity centre = personalCentre();
        ((PersonalFragment) content(centre)).toSetFrag();
        waitUntil(() -> content(centre) instanceof SetFragment);
        assertTrue(texts(centre).contains("设置"));
        backToCentre(centre);
    }

    /** The title bar's back shows the centre again, with its tabs and without the back button. */
    private static void backToCentre(Activity centre) {
        click(centre, R.id.top_itv_back);
        waitUntil(() -> content(centre) instanceof PersonalFragment && texts(centre).containsAll(Arrays.asList("个人中心", "豆豆妈妈")));
        // Both visibilities are compared in one list, so a failure reports them together.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE),
                Arrays.asList(MainActivity.getRadioGroup().getVisibility(), centre.findViewById(R.id.top_itv_back).getVisibility()));
    }

    private static Fragment content(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fl_content);
    }
}
