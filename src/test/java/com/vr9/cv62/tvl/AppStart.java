/*
 * Replays an app start as the host runs it: starts SplashActivity, advances the main looper one
 * simulated second at a time and opens each activity that gets started, then draws the screen it
 * ends on, with any showing dialog over it, into a PNG and prints the screen and dialog names.
 * Native graphics mode is needed so drawing produces real pixels.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a start, as the README's start command runs it: launches SplashActivity,
 * lets its timers run, follows the activities it starts, then saves a PNG of the screen it reaches
 * (with any dialog on top) to target/start.png and prints which screen and dialog that is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Thirty one-second steps run every timer due within that time, and checking after each
        // step lets a chain of timed starts be followed.
        for (int second = 0; second < 30; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // Each started activity is built from its own intent, while the earlier one is
                // left as it is and only the newest is drawn.
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // The latest dialog may already be dismissed or may belong to an earlier screen, so it is
        // drawn only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean showing = dialog != null && dialog.isShowing();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it matches what was drawn.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (showing) {
            View box = dialog.getWindow().getDecorView();
            // The screen is dimmed first, then the canvas is moved so the dialog is centred, for
            // example a 600 px dialog on a 1080 px screen is drawn from x = 240.
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // The file is written to the target directory, which must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + ", dialog: "
                + (showing ? shadowOf(dialog).getTitle() : "none") + ", picture: target/start.png");
    }
}
