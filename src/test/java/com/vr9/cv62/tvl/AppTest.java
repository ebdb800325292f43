/*
 * Base class for the screen tests: it opens activities through Robolectric controllers, follows
 * the starts an activity made, clicks and idles the main looper. Every controller it opens is
 * recorded, so the After method can close all of them newest first.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens screens the way the app joins them and closes them all after each test, so that no
 * EventBus registration or utilcodex activity outlives its test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Controllers are kept in opening order, and closeAll reverses this list to tear them down.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // The controller is recorded before setup, so an activity that fails during setup is still
        // seen by closeAll, and idling afterwards runs work posted during startup.
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    public <T extends Activity> T open(Class<T> type) {
        // Passing null leaves the choice of intent to buildActivity.
        return open(type, null);
    }

    /**
     * Opens the activity that the given one started last, with the intent it was started with.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // This fails when nothing was started or a different class was, and since the next started
        // intent is consumed, a later follow on the same activity sees the one after it.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return open(expected, next);
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeAll() {
        // Reversing closes later screens before the ones that opened them.
        Collections.reverse(opened);
        for (ActivityController<? extends Activity> controller : opened) {
            // Activities the test already destroyed, such as ones that finished, are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Idling runs callbacks posted during teardown before the next test starts.
        idle();
    }
}
