/*
 * Tests the first-diagnosis screen reached by tapping a symptom on Home, where openSymptom picks
 * an office row and a symptom. The header holds the chosen symptoms and the list holds illnesses;
 * rows renders each row as its name followed by its tags, chosen ones starred. Tapping a row tag
 * adds it to the header and shrinks the list; tapping a header tag removes it and widens the list
 * again, except for the first symptom, which stays. Some tests change the stub server's data,
 * through a file or through its private data field, to get empty results; the bar's phone, online
 * and back buttons are checked too.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home.HomeFragment;
import com.torrozo.babyhealth.babyhealth_android.ui.main.online.OnlineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class FirstDiagnosisTest extends AppTestBase {

    /** Each illness row: its name, then its symptoms (selected ones with "*"). */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Joined with single spaces, so a row reads like the expected strings below: name,
            // then each tag.
            out.add(((TextView) row.findViewById(R.id.tv_item_flowlayout)).getText() + " " + String.join(" ", tags(row.findViewById(R.id.id_flowlayout_item))));
        }
        return out;
    }

    @Test public void aSymptomTappedOnHomeOpensFirstDiagnosisWithItInTheHeaderAndItsIllnessesListed() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "咳嗽");
        assertEquals("初步诊断", ((TextView) main.findViewById(R.id.top_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_itv_back).getVisibility());
        assertEquals(View.GONE, MainActivity.getRadioGroup().getVisibility());
        assertEquals(Arrays.asList("咳嗽*"), tags(main.findViewById(R.id.id_header_home_fd)));
        // Both illnesses that list the cough tag are shown, each with that tag starred.
        assertEquals(Arrays.asList("小儿感冒 发热 咳嗽* 流鼻涕 咽喉肿痛", "小儿肺炎 发热 咳嗽*"), rows(main.findViewById(R.id.lv_home_fd)));
    }

    @Test public void rowSymptomsRefineHeaderSymptomsWidenAndTheFirstCannotBeRemoved() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "发热");
        View header = main.findViewById(R.id.id_header_home_fd);
        ListView list = main.findViewById(R.id.lv_home_fd);
        List<String> all = rows(list);
        // Fever alone matches six illnesses in the default data.
        assertEquals(6, all.size());
        // Tapping a row tag that is already in the header changes nothing.
        tap(list.getChildAt(0).findViewById(R.id.id_flowlayout_item), "发热*");   // already in the header
        assertEquals(Arrays.asList("发热*"), tags(header));

        tap(list.getChildAt(0).findViewById(R.id.id_flowlayout_item), "咳嗽");
        assertEquals(Arrays.asList("发热*", "咳嗽*"), tags(header));
        // The list reloads after a delay, so one second is advanced per poll until only two rows
        // remain.
        waitUntil(() -> { advance(1); return list.getChildCount() == 2; });
        assertEquals(Arrays.asList("小儿感冒 发热* 咳嗽* 流鼻涕 咽喉肿痛", "小儿肺炎 发热* 咳嗽*"), rows(list));

        tap(header, "咳嗽*");
        assertEquals(Arrays.asList("发热*"), tags(header));
        // Removing the refinement restores the original six rows in the same order.
        waitUntil(() -> { advance(1); return list.getChildCount() == 6; });
        assertEquals(all, rows(list));

        tap(header, "发热*");
        // The first symptom cannot be removed: a dialog says so and, a second later, header and
        // list are unchanged.
        assertEquals("初始症状无法取消", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        advance(1);
        assertEquals(Arrays.asList("发热*"), tags(header));
        assertEquals(all, rows(list));
    }

    @Test public void aSymptomWithoutIllnessShowsTheEmptyView() throws Exception {
        server.stop();
        Path data = Files.createTempFile("server-data", ".json");
        // Inserts an extra symptom at the front of the symptoms array whose name no illness uses.
        Files.write(data, new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)), StandardCharsets.UTF_8)
                .replace("\"symptoms\": [", "\"symptoms\": [{\"symbo_id\": \"303\", \"symbo_name\": \"脱皮\", \"office_id\": \"3\"},")
                .getBytes(StandardCharsets.UTF_8));
        // The port comes from server_root, the address the app uses, rather than from the stopped
        // server.
        server = StubServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_root)).getPort(), data.toString());
        MainActivity main = loginToMain();
        // The third office row holds the added symptom.
        openSymptom(main, 2, "脱皮");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_fd_nocontent).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lv_home_fd).getVisibility());
        assertEquals(Arrays.asList("脱皮*"), tags(main.findViewById(R.id.id_header_home_fd)));
    }

    @Test public void aRefinementWithoutIllnessShowsTheEmptyView() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "发热");
        ((JsonObject) ReflectionHelpers.getField(server, "data")).add("illnesses", new JsonArray());   // the server's illnesses are gone
        tap(((ListView) main.findViewById(R.id.lv_home_fd)).getChildAt(0).findViewById(R.id.id_flowlayout_item), "咳嗽");
        View none = main.findViewById(R.id.ll_home_fd_nocontent);
        // Advances one second per poll until the reload finishes and the empty view appears.
        waitUntil(() -> { advance(1); return none.getVisibility() == View.VISIBLE; });
        assertEquals(View.GONE, main.findViewById(R.id.lv_home_fd).getVisibility());
    }

    /** "是" opens the dialer with the service phone, or calls it once the user has allowed calls. */
    @Test public void phoneShowsTheServicePhoneAndYesCallsIt() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "咳嗽");
        // Without CALL_PHONE, yes only opens the dialer; once the permission is granted, the same
        // button places the call directly.
        for (String action : new String[]{Intent.ACTION_DIAL, Intent.ACTION_CALL}) {
            if (action.equals(Intent.ACTION_CALL)) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            waitUntil(() -> true);
            main.findViewById(R.id.ll_home_fd_phone).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("4008001234", ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
            // The button with id custom_dialog_negative carries the yes label, so that is the one
            // clicked.
            TextView yes = dialog.findViewById(R.id.custom_dialog_negative);
            assertEquals("是", yes.getText().toString());
            yes.performClick();
            Intent call = shadowOf(main).getNextStartedActivity();
            assertEquals(action + " tel:4008001234", call.getAction() + " " + call.getDataString());
        }
    }

    @Test public void onlineSwitchesToTheOnlineTab() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "咳嗽");
        main.findViewById(R.id.ll_home_fd_online).performClick();
        waitUntil(() -> true);
        // Online leaves the diagnosis screen entirely: the online tab is checked, the tabs show
        // again and back is hidden.
        assertEquals(R.id.rb_main_online, MainActivity.getRadioGroup().getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, MainActivity.getRadioGroup().getVisibility());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fl_content) instanceof OnlineFragment);
        assertEquals(View.GONE, main.findViewById(R.id.top_itv_back).getVisibility());
    }

    @Test public void backReturnsHomeAndShowsTheTabsAgain() {
        MainActivity main = loginToMain();
        openSymptom(main, 0, "咳嗽");
        main.findViewById(R.id.top_itv_back).performClick();
        waitUntil(() -> true);
        // Back goes to Home itself rather than to another tab, and the title and bar are restored
        // to match.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
        assertEquals("首页", ((TextView) main.findViewById(R.id.top_tv_title)).getText().toString());
        assertEquals(View.VISIBLE, MainActivity.getRadioGroup().getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.top_itv_back).getVisibility());
    }
}
