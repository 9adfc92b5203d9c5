package com.torrozo.babyhealth.babyhealth_android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.torrozo.babyhealth.babyhealth_android.app.App;
import com.torrozo.babyhealth.babyhealth_android.cache.ACache;
import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
    protected StubServer server;

    @Before public void startServer() throws Exception {
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_root)).getPort();
        server = StubServer.start(port, "stubs/data/server-data.json");
        ReflectionHelpers.setStaticField(ACache.class, "mInstance", null); // the file cache of this test's data dir
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true); // a test may end between a click and its re-enable post
    }

    @After public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets the app's clock run on by the given seconds (count-downs, delayed posts). */
    public static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for the activity to start another one, then creates, starts and resumes that one. */
    public static Activity next(Activity from) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps the view, then runs the looper (the tap's effects, and the end of ButterKnife's debounce). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** Types phone, password and the system code into the login screen and taps 登录. */
    public static void logIn(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.id_editUserName)).setText(phone);
        ((TextView) login.findViewById(R.id.id_editPassWord)).setText(password);
        ((TextView) login.findViewById(R.id.id_verificode_type)).setText("bb2016");
        login.findViewById(R.id.id_login).performClick();
    }

    /** A new user's way in: launch; once the launch has its system info and update answer ("当前最新版本"), go on
     *  from the splash as {@link #personalCentre(Activity)}. */
    public static Activity personalCentre() {
        Activity index = open(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        waitUntil(() -> App.getInstance().getCustomphone() != null && "当前最新版本".equals(ShadowToast.getTextOfLatestToast()));
        return personalCentre(index);
    }

    /** Skips the splash, logs in as the seeded user, then opens Main on the Personal tab (extra type 1) once the
     *  server's profile shows. */
    public static Activity personalCentre(Activity index) {
        index.findViewById(R.id.tv_over_time).performClick();
        Activity login = next(index);
        logIn(login, "13800000000", "123456");
        final Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        Activity centre = open(main[0].putExtra("type", 1));
        waitUntil(() -> texts(centre).contains("豆豆妈妈"));
        return centre;
    }

    /** The URI a Fresco view was last given. */
    public static Uri imageUri(SimpleDraweeView view) {
        Object supplier = ReflectionHelpers.getField(view.getController(), "mDataSourceSupplier");
        return ((ImageRequest) ReflectionHelpers.getField(supplier, "val$imageRequest")).getSourceUri();
    }
}
