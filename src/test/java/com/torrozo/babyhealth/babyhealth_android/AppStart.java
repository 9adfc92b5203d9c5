/*
 * Launches the app's first screen, then for thirty simulated seconds follows each activity that
 * the current screen starts. It then lists the visible texts of the last screen and renders that
 * screen to a PNG file. AppTestBase supplies the stub server, the looper control and the opening
 * of activities from intents.
 */
package com.torrozo.babyhealth.babyhealth_android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torrozo.babyhealth.babyhealth_android.ui.index.IndexActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): starts the launcher activity against the
 * server replacement, follows the screens it opens by itself, then prints the screen it reaches and
 * writes a PNG of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test public void start() throws Exception {
        Activity screen = open(new Intent(Intent.ACTION_MAIN).setClassName("com.torrozo.babyhealth.babyhealth_android", IndexActivity.class.getName()));
        // Each round moves the clock one second, runs what is due and follows a started intent;
        // only the current screen's starts are checked, so a start made later by an earlier screen
        // is missed.
        for (int second = 0; second < 30; second++) {
            advance(1);
            waitUntil(() -> true);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) screen = open(started);
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Visible texts: " + texts(screen));
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 480×800 so it has a size to draw at,
        // whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

}
