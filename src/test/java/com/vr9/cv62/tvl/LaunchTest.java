/*
 * Covers the launch path: the splash consent dialog for a first start, a later start going
 * straight to the main screen, the guide storing the picked name and head, the splash ad on return
 * from the background unless paid, and swipe-back finishing a screen. AppState's paid flag and a
 * MainActivity built outside AppTest's list are shared state that reset clears after every test.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.content.AppState;
import app.content.DefaultContent;
import app.util.AppUtils;

/** Splash, guide, hot start, swipe back. */
public class LaunchTest extends AppTest {
    /**
     * This controller is built outside open, so closeAll never sees it and reset destroys it
     * instead.
     */
    private ActivityController<MainActivity> main;

    @After
    public void reset() {
        // Paid is set to true in hotStart, so it is cleared here to keep it out of later tests.
        AppState.setPaid(false);
        if (main != null) main.pause().stop().destroy();
    }

    private static void wait(int ms) {
        // Moves the main looper's clock forward and runs the timers that come due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static AlertDialog consent() {
        // Fails unless the latest dialog is an AlertDialog that is still showing.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void firstLaunchConsent() {
        SplashActivity s = open(SplashActivity.class);
        // Back does not finish the splash while the consent dialog is up.
        s.onBackPressed();
        assertFalse(s.isFinishing());
        consent().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(s.isFinishing());
        // Declining finishes the splash and stores no app version, so the next start asks for
        // consent again.
        assertEquals("", PreferenceUtil.getString("app_version", ""));

        s = open(SplashActivity.class);
        consent().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        wait(2000);
        // Two seconds after accepting, the current version name is stored and the splash has
        // started the guide and finished.
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
        follow(s, GuideActivity.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void laterLaunchGoesToMain() {
        // With the current version already stored there is no dialog, and the splash moves
        // changePos forward, from 3 to 7 in this case.
        PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
        PreferenceUtil.put("userName", "x");
        PreferenceUtil.put("changePos", 3);
        SplashActivity s = open(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Ten seconds is enough for the splash timer to start the main screen.
        wait(10000);
        follow(s, MainActivity.class);
        assertEquals(7, PreferenceUtil.getInt("changePos", 0));
    }

    @Test
    public void guideStoresPicks() {
        // The expected picks are head 0, left as the head pager's default, and name 1, where the
        // name pager is moved.
        String head = DefaultContent.getOtherUserHeads().get(0);
        String name = DefaultContent.getOtherUserNames().get(1);
        GuideActivity g = open(GuideActivity.class);
        ((ViewPager2) ((ViewGroup) g.findViewById(R.id.banner_name)).getChildAt(0)).setCurrentItem(1, false);
        // The page change is made without animation, so idling once is enough for it to be applied
        // before the select click.
        idle();
        click(g.findViewById(R.id.tv_select));
        assertEquals(name, PreferenceUtil.getString("userName", ""));
        assertEquals(head, PreferenceUtil.getString("userHead", ""));
        follow(g, MainActivity.class);
    }

    @Test
    public void hotStart() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Going to the background and coming back starts SplashAdActivity, and once paid the same
        // cycle starts nothing.
        main.pause().stop().restart().resume();
        idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(main.get()).clearNextStartedActivities();
        AppState.setPaid(true);
        main.pause().stop().restart().resume();
        idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        App.getInstance().oaidReady = false;
        // SplashAdActivity finishes at once whether oaidReady is false or true.
        assertTrue(open(SplashAdActivity.class).isFinishing());
        App.getInstance().oaidReady = true;
        assertTrue(open(SplashAdActivity.class).isFinishing());
    }

    private boolean drag(BaseActivity a) {
        ViewGroup l = a.getSwipeBackLayout();
        long t = 0;
        // The touch starts at x = 5 so it begins at the left edge where swipe-back reacts.
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 100, 0));
        int x = 5;
        // Moves 20 px every 16 ms until past half the width, so on a 320 px layout eight moves
        // take x from 5 to 165 over 128 ms before the touch is lifted.
        while (x < l.getWidth() / 2) {
            x += 20;
            t += 16;
            l.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        l.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_UP, x, 100, 0));
        idle();
        return a.isFinishing();
    }

    @Test
    public void swipeBack() {
        assertTrue(drag(open(ContactUsActivity.class)));
        // The splash screen does not finish when swiped.
        assertFalse(drag(open(SplashActivity.class)));
    }
}
