/*
 * Drives IndexActivity from launch to its next screen, against the StubServer kept in the base
 * class's server field. countDown waits for the count to read 2s, steps one second at a time and
 * returns the activity started at zero. dialog polls every shown dialog for a text. serveUpdate
 * rewrites a copy of the server data to offer version 1.1, forced or optional, and restarts the
 * server on the same port, so it must run before launch. The tests cover a new user, no network, a
 * completed download, declined and failed updates, and update answers that arrive late.
 */
package com.torrozo.babyhealth.babyhealth_android.ui.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torrozo.babyhealth.babyhealth_android.AppTestBase;
import com.torrozo.babyhealth.babyhealth_android.R;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import stubserver.StubServer;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Launch (ad, system info, countdown, where it goes) and the app update it checks for. */
public class LaunchTest extends AppTestBase {
    private static Activity launch() {
        return open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
    }

    /** Waits for the countdown (started once the update check is over), lets it run out, returns what it opens. */
    private static Activity countDown(Activity index) {
        TextView count = index.findViewById(R.id.tv_over_time);
        // Waiting for the text instead of advancing blindly gives the network-bound update check
        // time to finish first.
        waitUntil(() -> "2s".contentEquals(count.getText()));
        advance(1);
        assertEquals("1s", count.getText().toString());
        // At 1s nothing may have started yet: the jump must happen only when the count reaches
        // zero.
        assertNull(shadowOf(index).getNextStartedActivity());
        advance(1);
        return next(index);
    }

    /** The showing dialog that holds the text. */
    private static Dialog dialog(String text) {
        // A one-element array lets the lambda record the match, since locals captured by a lambda
        // must be effectively final.
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            // Dismissed dialogs stay in the shown list, so isShowing filters them out; if several
            // match, the last one in list order is kept.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    private static ProgressDialog downloadDialog() {
        // Searches every dialog ever shown, visible or not, so a test can still read the progress
        // after the dialog has closed; the title picks out the download one.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof ProgressDialog && "正在下载新版本".contentEquals(shadowOf((ProgressDialog) d).getTitle())) return (ProgressDialog) d;
        throw new AssertionError("no download progress shown");
    }

    /** Restarts the server offering a newer version, then launches. */
    private Activity launchWithUpdate(boolean force) throws Exception {
        serveUpdate(force);
        return launch();
    }

    private void serveUpdate(boolean force) throws Exception {
        // The altered data goes to a temp file deleted when the JVM exits, so DEFAULT_DATA itself
        // stays untouched for the other tests.
        Path data = Files.createTempFile("server-data", ".json");
        data.toFile().deleteOnExit();
        // The replace needs the exact version text; if it does not match, the server keeps
        // offering 1.0 and no update prompt appears.
        Files.writeString(data, Files.readString(Path.of(StubServer.DEFAULT_DATA))
                .replace("{\"newest\": \"1.0\", \"force\": false}", "{\"newest\": \"1.1\", \"force\": " + force + "}"));
        // Restarting on the same port keeps the app's configured server root pointing at the new
        // server.
        server.stop();
        server = StubServer.start(server.port(), data.toString());
    }

    /**
     * Finds the update prompt by its text and clicks whichever AlertDialog button is passed in.
     */
    private static void answerUpdate(int button) {
        ((AlertDialog) dialog("有最新的软件包，是否下载更新？")).getButton(button).performClick();
    }

    @Test public void newUserSeesTheAdGoesToLoginAndARelaunchAfterLoggingInOpensMain() throws Exception {
        Activity index = launch();
        // The service phone and the up-to-date toast come from separate launch-time requests, so
        // this waits for both before checking anything.
        waitUntil(() -> App.getInstance().getCustomphone() != null && "当前最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4008001234", App.getInstance().getCustomphone());
        assertTrue(App.getInstance().getBanners().contains("img/banner1.png"));
        // The drawee controller keeps its image URI only in a private cache key; reflection reads
        // it to show the ad was requested from the stub server's port.
        Field key = PipelineDraweeController.class.getDeclaredField("mCacheKey");
        key.setAccessible(true);
        SimpleDraweeView ad = index.findViewById(R.id.image_index);
        assertTrue(String.valueOf(key.get(ad.getController())).contains(server.port() + "/img/startads.png"));
        Activity login = countDown(index);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(index.isFinishing());

        // Logging in must leave a token (aut) and a head image in App, and that state is what
        // makes the relaunch at the end count down to MainActivity instead of login.
        assertEquals(MainActivity.class, logIn(login, "13800000000", "123456").getClass());
        assertTrue(login.isFinishing());
        assertTrue(App.getInstance().getAut().length() > 0);
        assertTrue(App.getInstance().getHead().endsWith("img/head.png"));
        assertEquals(MainActivity.class, countDown(launch()).getClass());
    }

    @Test public void withoutNetworkTheDialogShowsAndTheCountdownGoesOnAfterIt() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network and stopping the server covers both the connectivity check
        // and any request that would still be tried.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        server.stop();
        Activity index = launch();
        // Only after the dialog's positive button is pressed does the countdown go on, and with no
        // one logged in it lands on login.
        dialog("无法连接服务器，请检查网络连接").findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(LoginActivity.class, countDown(index).getClass());
    }

    @Test public void aNewerVersionIsDownloadedWithProgressAndItsInstallStarted() throws Exception {
        Activity index = launchWithUpdate(false);
        answerUpdate(BUTTON_POSITIVE);
        Intent[] install = new Intent[1];
        // The assignment inside the lambda keeps the started intent for the checks that follow.
        waitUntil(() -> (install[0] = shadowOf(index).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file named in the install intent must already hold all 180 bytes, and the progress
        // must have reached 100 and closed by then.
        assertEquals(180, new File(install[0].getData().getPath()).length());
        assertEquals(100, downloadDialog().getProgress());
        assertFalse(downloadDialog().isShowing());
    }

    @Test public void cancellingAForcedUpdateClosesTheAppAnOptionalOneCountsDownAFailedDownloadSaysSo() throws Exception {
        Activity forced = launchWithUpdate(true);
        answerUpdate(BUTTON_NEGATIVE);
        // Declining a forced update finishes the index screen without opening anything else.
        waitUntil(forced::isFinishing);
        assertNull(shadowOf(forced).getNextStartedActivity());

        Activity optional = launchWithUpdate(false);
        answerUpdate(BUTTON_NEGATIVE);
        assertEquals(LoginActivity.class, countDown(optional).getClass());

        // The server is stopped after the prompt is up but before yes is pressed, so the download
        // fails; the toast and the closed progress dialog are the expected outcome.
        launchWithUpdate(false);
        server.stop();
        answerUpdate(BUTTON_POSITIVE);
        waitUntil(() -> "更新失败，请重新更新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(downloadDialog().isShowing());
    }

    @Test public void updateAnswersThatComeAfterASkipChangeNothing() throws Exception {
        serveUpdate(true);
        // The host comes from the app's server_root string, so the socket reaches the same address
        // the app uses.
        Socket slow = new Socket(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_root)).getHost(), server.port());
        slow.getOutputStream().write("GET / HTTP/1.1\r\n".getBytes());   // an unfinished request holds the server: late answers
        Activity index = launch();
        slow.close();
        // Real sleeps, capped at 500 × 20 ms = 10 s, because the flag is set off the main thread;
        // the loop fails an assertion instead of hanging.
        for (int i = 0; App.getInstance().getisUpdate() != 1; i++) { assertTrue(i < 500); Thread.sleep(20); }   // posted, not yet handled
        // Tapping the countdown skips straight to login before the posted update answer is
        // handled.
        index.findViewById(R.id.tv_over_time).performClick();
        assertEquals(LoginActivity.class, next(index).getClass());
        // Ten more seconds let the late answer and any leftover countdown run; neither may start
        // another screen or show the update prompt.
        advance(10);
        assertNull(shadowOf(index).getNextStartedActivity());
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(texts(d.getWindow().getDecorView()).contains("有最新的软件包，是否下载更新？"));
    }
}
