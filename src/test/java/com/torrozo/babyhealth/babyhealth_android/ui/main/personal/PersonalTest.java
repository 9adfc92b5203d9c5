/*
 * Tests of the personal centre. They check that the name, area and avatar come from the server,
 * and that the update marker follows the launch-time version check and the update row. The
 * service-phone dialog must dial, and logout must end the session. A relaunch must then lead to
 * login, and a revoked token must give the expired-login toast. The version test restarts the
 * server on the same port, first with a data copy that offers a higher version and then with the
 * default data. prompt finds the update dialog currently on screen.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.main.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.StubServer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestBase {

    @Test public void showsNameAreaAndAvatarFromTheServer() {
        Activity centre = personalCentre();
        assertTrue(texts(centre.findViewById(R.id.fl_content)).containsAll(Arrays.asList("豆豆妈妈", "北京市北京市东城区")));
        // The avatar URI is built from the server's port plus the image path the profile returns.
        assertEquals(Uri.parse("http://127.0.0.1:" + server.port() + "/img/head.png"), imageUri(centre.findViewById(R.id.image_head)));
    }

    @Test public void updateMarkerFollowsTheLaunchCheckAndUpdateRerunsIt() throws Exception {
        Path data = Files.createTempFile("server-data", ".json");   // the server offers version 9.9
        // The text replaced must match the data file exactly. If it does not, the file is
        // unchanged, no newer version is offered, and the waits for the prompt never succeed.
        Files.write(data, new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)), UTF_8)
                .replace("\"newest\": \"1.0\"", "\"newest\": \"9.9\"").getBytes(UTF_8));
        int port = server.port();
        server.stop();
        // The server is restarted on the old port so the app's requests still reach it, now with
        // the edited data.
        server = StubServer.start(port, data.toString());

        Activity index = open(new Intent(App.getInstance(), IndexActivity.class));
        // The launch is done once both the service phone has been fetched and the update prompt is
        // up.
        waitUntil(() -> App.getInstance().getCustomphone() != null && prompt() != null);
        prompt().getButton(BUTTON_NEGATIVE).performClick();   // 以后再说
        Activity centre = personalCentre(index);
        View marker = centre.findViewById(R.id.tv_isupdate);
        // The marker shows because the launch check found the higher version.
        assertEquals(View.VISIBLE, marker.getVisibility());
        click(centre, R.id.rl_update);
        waitUntil(() -> prompt() != null);
        prompt().getButton(BUTTON_NEGATIVE).performClick();

        server.stop();
        // The default data has the newest version at 1.0, so the next check finds nothing newer.
        server = StubServer.start(port, StubServer.DEFAULT_DATA);
        // The toast record is reset so the wait below only accepts a toast shown after this click.
        ShadowToast.reset();
        click(centre, R.id.rl_update);
        waitUntil(() -> "当前最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, marker.getVisibility());
        // No update dialog appeared for the current version.
        assertNull(prompt());
    }

    @Test public void servicePhoneDialogDialsTheNumber() {
        Activity centre = personalCentre();
        click(centre, R.id.tv_personal_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("温馨提示", "4008001234", "是", "否")));
        dialog.findViewById(R.id.custom_dialog_negative).performClick();   // 是
        Intent dial = shadowOf(centre).getNextStartedActivity();
        // The action and the data are compared together as one list.
        assertEquals(Arrays.asList(Intent.ACTION_DIAL, Uri.parse("tel:4008001234")), Arrays.asList(dial.getAction(), dial.getData()));
    }

    @Test public void logoutEndsTheSessionAndARelaunchOpensLogin() {
        Activity centre = personalCentre();
        // The token is kept so it can be restored after logout to stand for an old session.
        String aut = App.getInstance().getAut();
        click(centre, R.id.tv_loginOut);
        // Logout opens LoginActivity and finishes the centre.
        assertEquals(LoginActivity.class, next(centre).getClass());
        assertTrue(centre.isFinishing());
        // The stored "aut" preference is removed.
        assertNull(App.getInstance().getSharedPreferences("babyhealth", 0).getString("aut", null));

        Activity index = open(new Intent(App.getInstance(), IndexActivity.class));
        // With no session stored, the tv_over_time tap on the index screen goes to login.
        click(index, R.id.tv_over_time);
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        App.getInstance().setAut(aut);   // the server has ended the old session
        open(new Intent(App.getInstance(), MainActivity.class).putExtra("type", 1));
        // The restored token is refused, which shows the expired-login toast.
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The update prompt on screen, if any. */
    private static AlertDialog prompt() {
        // getShownDialogs also holds dismissed dialogs, so only showing ones count. ProgressDialog
        // is a subclass of AlertDialog, so it is excluded to skip loading spinners.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog)) return (AlertDialog) d;
        return null;
    }
}
