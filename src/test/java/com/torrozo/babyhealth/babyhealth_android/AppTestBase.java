/*
 * Shared base for the Robolectric tests: each test gets a fresh stub server, a reset file cache
 * and a copy of everything printed, and static helpers drive the screens step by step. The
 * framework never starts an activity here: a helper reads the intent a screen started with
 * getNextStartedActivity and builds that activity itself through open. The main looper is paused,
 * so waitUntil and advance run posted work while network calls finish on other threads. Most
 * helpers wait through waitUntil and fail the test after ten seconds.
 */
package com.torrozo.babyhealth.babyhealth_android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.cache.ACache;
import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.login.LoginActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.MainActivity;
import com.torrozo.babyhealth.babyhealth_android.ui.main.home_firstdiagnosis.HomeFDFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the server replacement of stubs/ on the port the app's setting names, and drives
 * activities the way the app hands them on (started intents), idling the main looper while the
 * app's requests run on their own threads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /**
     * A new server for each test, so data changed by one test (messages read, passwords reset)
     * does not reach the next.
     */
    protected StubServer server;

    @Before public void startServer() throws Exception {
        // The port comes from the server_root setting, so that setting must name an explicit port;
        // URI.getPort gives -1 otherwise.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_root)).getPort();
        server = StubServer.start(port, StubServer.DEFAULT_DATA);
        ReflectionHelpers.setStaticField(ACache.class, "mInstance", null); // the file cache of this test's data dir
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true); // a test may end between a click and its re-enable post
    }

    @After public void stopServer() {
        // System.out is restored here because capturePrinted replaced it for the whole test.
        server.stop();
        System.setOut(out);
    }

    /**
     * Taken when the test object is built, before capturePrinted swaps System.out, so it is the
     * real console stream.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Copies what is printed (the server's `[SMS] <phone> 验证码 <code>` lines) for smsCode. */
    @Before public void capturePrinted() {
        // Each write goes to both the console and the buffer; autoflush makes println lines reach
        // both at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); printed.write(b); }
            @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); printed.write(b, off, len); }
        }, true));
    }

    /** The last SMS code the server sent to the phone. */
    public String smsCode(String phone) {
        String all = printed.toString(), mark = "[SMS] " + phone + " 验证码 ";
        // lastIndexOf gives -1 when no line matches, so at becomes mark.length() - 1 and the
        // assertion below fails; with a match, at points just past the mark.
        int at = all.lastIndexOf(mark) + mark.length();
        assertTrue("no SMS for " + phone, at >= mark.length());
        // The code is taken as the next six characters; if fewer follow, substring throws.
        return all.substring(at, at + 6);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so even waitUntil(() -> true) runs all
            // main-thread work queued so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline uses wall-clock time, not the looper's clock, so the ten seconds cover
            // real background requests.
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            // The short sleep gives request threads time to finish and post their results.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets the app's clock run on by the given seconds (count-downs, delayed posts). */
    public static void advance(int seconds) {
        // In paused mode this runs every task that falls due within the span and moves the looper
        // clock; e.g. advance(1) fires a count-down's one-second tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for the activity to start another one, then creates, starts and resumes that one. */
    public static Activity next(Activity from) {
        // A one-element array because the lambda cannot assign a local; getNextStartedActivity
        // removes the intent it returns, so each started intent is taken once.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** As a new user: the splash (system info with the banners), the login screen with the seeded user, then the main
     *  screen once Home's automatic refresh has shown the offices and its header has gone. */
    public static MainActivity loginToMain() {
        Activity index = open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        // Each check first moves the clock a second so the splash's delayed start can fire; the
        // wait needs both a started intent and banners other than the empty JSON list.
        waitUntil(() -> { advance(1); return shadowOf(index).peekNextStartedActivity() != null && !"[]".equals(App.getInstance().getBanners()); });
        MainActivity main = (MainActivity) logIn(next(index), "13800000000", "123456");
        ListView offices = main.findViewById(R.id.lv_home);
        // Each round first runs a second of the clock, so Home's automatic refresh and its delayed
        // posts can complete.
        waitUntil(() -> { advance(1); return offices.getAdapter() != null && offices.getAdapter().getCount() > 1; });
        advance(1);
        return main;
    }

    /** On Home: opens the office row and taps the symptom, then waits for first diagnosis to show its first answer. */
    public static void openSymptom(MainActivity main, int office, String symptom) {
        // getChildAt counts the rows currently laid out, not adapter positions, so office must be
        // a visible row.
        View row = ((ListView) main.findViewById(R.id.lv_home)).getChildAt(office);
        row.findViewById(R.id.ll_listhome).performClick();
        // The symptom must match a tag's text exactly, including the "*" if that tag is selected.
        tap(row.findViewById(R.id.id_flowlayout_item), symptom);
        waitUntil(() -> main.getFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFDFragment);
        ListView ills = main.findViewById(R.id.lv_home_fd);
        View none = main.findViewById(R.id.ll_home_fd_nocontent);
        // Either outcome ends the wait: rows in the list or the no-content view shown.
        waitUntil(() -> { advance(1); return ills.getChildCount() > 0 || none.getVisibility() == View.VISIBLE; });
    }

    /** The tags of a flow layout (shown or not), a selected one marked with "*". */
    public static List<String> tags(View flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) flow).getChildCount(); i++) {
            View tag = ((ViewGroup) flow).getChildAt(i);
            // Every child must be a TextView or the cast fails.
            out.add(((TextView) tag).getText() + (tag.isSelected() ? "*" : ""));
        }
        return out;
    }

    /**
     * If the tag is absent, indexOf gives -1, getChildAt returns null and performClick throws.
     */
    public static void tap(View flow, String tag) {
        ((ViewGroup) flow).getChildAt(tags(flow).indexOf(tag)).performClick();
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume and makes the activity visible; the intent
            // must name a component, or getComponent() returns null and this throws.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** Types the texts into the first fields of ids, as a user would. */
    public static void type(Activity activity, int[] ids, String... texts) {
        // ids may be longer than texts; more texts than ids throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++) ((TextView) activity.findViewById(ids[i])).setText(texts[i]);
    }

    /** Clicks the view and returns the toast that follows (idling also lets ButterKnife take the next click). */
    public static String tap(Activity activity, int id) {
        // Clearing the last toast keeps an older one from ending the wait; the click must raise a
        // toast within ten seconds or the test fails.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the login screen; returns the screen it opens. */
    public static Activity logIn(Activity login, String phone, String password) {
        // The fields are username, password and system code, in that order.
        type(login, new int[]{R.id.id_editUserName, R.id.id_editPassWord, R.id.id_verificode_type}, phone, password, "bb2016");
        login.findViewById(R.id.id_login).performClick();
        return next(login);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree; buttons and edit fields count as
        // TextViews here.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first, so a parent's text comes before its children's and siblings keep their
            // child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Logs in through the login screen (system code bb2016); returns the main screen once its home tab has loaded. */
    public static Activity login(String phone, String password) {
        Activity main = logIn(open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), phone, password);
        settle();
        return main;
    }

    /** Lets delayed posts run, then waits until no request's progress dialog shows. */
    public static void settle() {
        // The one-second advance lets delayed posts, such as a postponed request, start before the
        // wait for its dialog.
        advance(1);
        // Only the most recently created dialog is checked; an older one still showing is not
        // seen.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the view, then runs the looper (the tap's effects, and the end of ButterKnife's debounce). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles once, which runs the work the tap posted.
        waitUntil(() -> true);
    }

    /** A new user's way in: launch; once the launch has its system info and update answer ("当前最新版本"), go on
     *  from the splash as {@link #personalCentre(Activity)}. */
    public static Activity personalCentre() {
        Activity index = open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        // The customer phone from system info and the update toast may arrive in either order;
        // both must be present before the splash is left.
        waitUntil(() -> App.getInstance().getCustomphone() != null && "当前最新版本".equals(ShadowToast.getTextOfLatestToast()));
        return personalCentre(index);
    }

    /** Skips the splash, logs in as the seeded user, then opens Main on the Personal tab (extra type 1) once the
     *  server's profile shows. */
    public static Activity personalCentre(Activity index) {
        index.findViewById(R.id.tv_over_time).performClick();
        Activity login = next(index);
        type(login, new int[]{R.id.id_editUserName, R.id.id_editPassWord, R.id.id_verificode_type}, "13800000000", "123456", "bb2016");
        login.findViewById(R.id.id_login).performClick();
        // The started intent is taken here directly instead of through next, so the type extra can
        // be added before the activity is built.
        final Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        Activity centre = open(main[0].putExtra("type", 1));
        // The visible-text walk covers the whole window, so the wait also ends if this text
        // appears anywhere else on the screen.
        waitUntil(() -> texts(centre).contains("豆豆妈妈"));
        return centre;
    }

    /** The URI a Fresco view was last given. */
    public static Uri imageUri(SimpleDraweeView view) {
        // Reads private fields of the view's controller and its supplier by name; this works only
        // once the view has been given a controller built from an image request.
        Object supplier = ReflectionHelpers.getField(view.getController(), "mDataSourceSupplier");
        return ((ImageRequest) ReflectionHelpers.getField(supplier, "val$imageRequest")).getSourceUri();
    }
}
