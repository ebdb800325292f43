/*
 * Robolectric tests that drive the app's screens through their views, EventBus codes and the main
 * looper's clock. They check the results through view visibility, toasts, dialogs, notifications
 * and PreferenceUtil. They cover tab switching with the one-time home guide tip, exit by double
 * back press, a notification-permission dialog asked only once, the timed local-notification loop
 * and the launch it leads to, and the settings list of dependencies. Tests share state through
 * preferences, the static AppState paid flag and App.launchType, which reset puts back after every
 * test.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.common.DependencyList;
import app.content.AppState;
import app.content.NotifyHelper;
import app.content.event.EventMessage;

/** Main tabs, guide tip, back, notifications, settings. */
public class MainTest extends AppTest {
    /**
     * Set only by settingsListDependencies so that reset can take that activity through pause,
     * stop and destroy. JUnit makes a fresh instance for each test, so this field is null in the
     * other tests.
     */
    private ActivityController<HistoryActivity> history;

    @After
    public void reset() {
        AppState.setPaid(false);
        App.launchType = 0;
        if (history != null) history.pause().stop().destroy();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due, so delayed
     * dialogs and notification timers are reached without real waiting.
     */
    private static void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Passes only when f is added and not hidden and every other fragment of the activity is
     * hidden or not added.
     */
    private static void shown(MainActivity m, Fragment f) {
        for (Fragment x : m.fragments) assertEquals(x == f, x.isAdded() && !x.isHidden());
    }

    private static void post(int code) {
        EventBus.getDefault().post(new EventMessage(code, null));
    }

    @Test
    public void tabsGuideTipAndBack() {
        MainActivity m = open(MainActivity.class);
        shown(m, m.homeFragment);
        assertEquals(View.VISIBLE, m.iv_guide_tips.getVisibility());
        click(m.findViewById(R.id.rl_main_three));
        shown(m, m.tabThreeFragment);
        click(m.findViewById(R.id.iv_main_two));
        shown(m, m.tabTwoFragment);
        // By the time tab two is shown, the tip is gone and homeGuide is stored as false.
        assertEquals(View.GONE, m.iv_guide_tips.getVisibility());
        assertFalse(PreferenceUtil.getBoolean("homeGuide", true));
        click(m.findViewById(R.id.rl_main_home));
        shown(m, m.homeFragment);

        // The flag is put back to true so a new MainActivity shows the tip again; event code 4
        // then hides it and switches to tab two, as the tab taps did.
        PreferenceUtil.put("homeGuide", true);
        MainActivity m2 = open(MainActivity.class);
        assertEquals(View.VISIBLE, m2.iv_guide_tips.getVisibility());
        post(4);
        idle();
        assertEquals(View.GONE, m2.iv_guide_tips.getVisibility());
        shown(m2, m2.tabTwoFragment);
        assertFalse(PreferenceUtil.getBoolean("homeGuide", true));

        // The back presses go to the first activity, and the first press only shows the
        // press-again toast.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(m.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        // Moving the previous press 2.1 s into the past makes the next press count as a first
        // press again, so it does not finish; only the press right after it finishes the activity.
        m.lastBackPressTime -= 2100;
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(m.isFinishing());
    }

    @Test
    public void notifyPermissionAskedOnce() {
        // Notifications are turned off in the shadow NotificationManager; the dialog is posted
        // with a delay, so none shows at once but one does after 300 ms.
        shadowOf(App.getInstance().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        open(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        wait(300);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("开启通知", shadowOf(d).getTitle());
        assertFalse(PreferenceUtil.getBoolean("allowNotify", true));
        // A second MainActivity, given a full second, adds no dialog, because allowNotify is
        // already false.
        open(MainActivity.class);
        wait(1000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void notificationLoopAndLaunch() {
        // Loads the local notification list from the config's notifyLocalJson before code 3 starts
        // the loop.
        NotifyHelper.parseNotifyJson(BFYConfig.getOtherParamsForKey("notifyLocalJson", ""));
        NotificationManager nm = App.getInstance().getSystemService(NotificationManager.class);
        open(MainActivity.class);
        post(3);
        // The first notification is due at 5 s: there is none at 4.9 s and one appears 0.1 s
        // later. Its tap intent is copied for later use.
        wait(4900);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        wait(100);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = new Intent(shadowOf(n.contentIntent).getSavedIntent());
        wait(40000);
        // Within 40 s more, notifyIndex reaches 2. After code 2 it stays at 2. With the paid flag
        // set, code 3 leaves it at 2 as well.
        assertEquals(2, PreferenceUtil.getInt("notifyIndex", 0));
        post(2);
        wait(40000);
        assertEquals(2, PreferenceUtil.getInt("notifyIndex", 0));
        AppState.setPaid(true);
        post(3);
        wait(50000);
        assertEquals(2, PreferenceUtil.getInt("notifyIndex", 0));

        // The tap opens SplashActivity with title and url extras, which sets launchType to 1 and
        // stores a prefix of the title and the full url.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("今日文案已更新", tap.getStringExtra("title"));
        open(SplashActivity.class, tap);
        assertEquals(1, App.launchType);
        assertEquals("今日文案已", PreferenceUtil.getString("notifyTitle", ""));
        String url = tap.getStringExtra("url");
        assertEquals(url, PreferenceUtil.getString("notifyUrl", ""));
        // The next MainActivity goes on to UrlActivity, whose WebView loads the stored url, and
        // launchType returns to 0.
        UrlActivity u = follow(open(MainActivity.class), UrlActivity.class);
        assertEquals(url, shadowOf((WebView) u.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(0, App.launchType);
    }

    @Test
    public void settingsListDependencies() {
        history = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity h = history.get();
        View tag = h.findViewById(R.id.viewTag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        click(h.findViewById(R.id.iv_setting));
        SettingActivity s = follow(h, SettingActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        // The settings stub adds its title bar, icon, text and list to the content root in that
        // order, so child 3 is the list, with one row per dependency.
        ListView list = (ListView) root.getChildAt(3);
        assertEquals(DependencyList.DEPENDENCIES.length, list.getAdapter().getCount());
        // After the settings screen has been visited, a pause and resume of HistoryActivity hides
        // the tag view.
        history.pause().resume();
        assertEquals(View.GONE, tag.getVisibility());
    }
}
