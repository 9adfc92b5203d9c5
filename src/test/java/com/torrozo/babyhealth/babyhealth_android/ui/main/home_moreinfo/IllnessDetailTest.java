/*
 * Robolectric tests that follow the path from Home, through the symptom 咳嗽, to an illness detail
 * screen. They check the detail screen's title, name and WebView HTML, that the service-phone
 * dialog starts a dial intent, and that Back returns to the first-diagnosis list for the same
 * symptom. Every test starts with openIllness, which logs in through the AppTestBase helpers, taps
 * the first illness row and waits until the content frame holds a HomeMIFragment. Each assertion
 * after it therefore runs on the detail screen.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_moreinfo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1200dp qualifier gives a tall screen. A ListView only creates child views for rows that fit
 * on screen, so getChildAt needs the rows laid out to find them.
 */
@Config(qualifiers = "h1200dp")
public class IllnessDetailTest extends AppTestBase {

    /** From Home: symptom 咳嗽, then the first illness row (小儿感冒). */
    static MainActivity openIllness() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "咳嗽");
        ((ListView) main.findViewById(R.id.lv_home_fd)).getChildAt(0).findViewById(R.id.ll_listhome).performClick();
        // The fragment switch is not finished when performClick returns, so the helper polls until
        // the content frame holds the detail fragment.
        waitUntil(() -> main.getFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeMIFragment);
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test public void showsTheIllnessNameAndItsDetailHtml() {
        MainActivity main = openIllness();
        assertEquals("疾病详情", text(main, R.id.top_tv_title));
        assertEquals("小儿感冒", text(main, R.id.tv_ill_name));
        // The bottom radio group of MainActivity is hidden while the detail screen is shown.
        assertEquals(View.GONE, MainActivity.getRadioGroup().getVisibility());
        ShadowWebView web = shadowOf((WebView) main.findViewById(R.id.wv_moinfo));
        // The HTML reaches the WebView only after the detail data has loaded, so the helper polls
        // until a loadDataWithBaseURL call has been recorded.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>小儿感冒</h3><p>多由病毒引起"));
    }

    @Test public void phoneShowsTheServicePhoneAndYesCallsIt() {
        MainActivity main = openIllness();
        main.findViewById(R.id.tv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4008001234", ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        // The button with id custom_dialog_negative is the one that dials, which the test name
        // calls Yes.
        dialog.findViewById(R.id.custom_dialog_negative).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Joining the action and the data string lets one assertion cover both, for example
        // "android.intent.action.DIAL tel:4008001234".
        assertEquals(Intent.ACTION_DIAL + " tel:4008001234", dial.getAction() + " " + dial.getDataString());
    }

    @Test public void backReturnsToFirstDiagnosisForTheSameSymptom() {
        MainActivity main = openIllness();
        main.findViewById(R.id.top_itv_back).performClick();
        waitUntil(() -> main.getFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFDFragment);
        assertEquals("初步诊断", text(main, R.id.top_tv_title));
        ListView list = main.findViewById(R.id.lv_home_fd);
        // Each poll advances the clock by one step so the reload can finish, and it stops once the
        // list holds two rows.
        waitUntil(() -> { advance(1); return list.getChildCount() == 2; });
        // The header keeps the symptom that was picked before the illness was opened.
        assertEquals(Arrays.asList("咳嗽"), texts(main.findViewById(R.id.id_header_home_fd)));
        assertEquals("小儿肺炎", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item_flowlayout)).getText().toString());
    }
}
