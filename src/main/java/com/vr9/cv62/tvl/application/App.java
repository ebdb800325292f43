/*
 * Application entry point that sets up AppUtils, PreferenceUtil and LitePal, runs init at once
 * when consent was already given, and registers a foreground and background listener. The listener
 * works as a pair with the inBackground flag. onBackground sets the flag and posts event 3. The
 * next onForeground clears it and posts event 2, then opens SplashAdActivity over the returning
 * activity unless AppState reports paid. The static and instance fields are state that other
 * screens read and write.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.Utils;
import com.vr9.cv62.tvl.SplashAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import app.content.AppState;
import app.content.event.EventMessage;
import app.util.AppUtils;

/**
 * Sets up preferences, storage and the utilities, and watches the app going to the background and
 * coming back.
 */
public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application object is created.
     */
    private static App instance;
    /**
     * Whether the start-up permission request is on; SplashActivity sets it from the remote config.
     */
    public boolean applyInitPermission;
    /**
     * Set once the device identifier is ready; SplashActivity waits for it.
     */
    public volatile boolean oaidReady;
    /**
     * How the app was opened: 0 normally, 1 from a notification. MainActivity resets it to 0.
     */
    public static int launchType;
    /**
     * True when the remote config names a newer version than this one.
     */
    public static boolean hasNewUpdate;
    /**
     * Set when the app goes to the background, so that its return can be told from its start.
     */
    public boolean inBackground;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        // PreferenceUtil must be set up before the app_version check below reads from it.
        PreferenceUtil.init(this);
        LitePal.initialize(this);
        // app_version is stored when the user agrees to the consent dialog, so a later launch
        // starts at once what needs that consent.
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            init();
        }
        AppUtils.addListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                // utilcodex also reports the first activity's creation; only a return from the
                // background counts.
                if (!inBackground) {
                    return;
                }
                inBackground = false;
                EventBus.getDefault().post(new EventMessage(2, null));
                if (!AppState.isPaid()) {
                    // The ad screen is started from the activity that just came back, so it opens
                    // on top of it.
                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                }
            }

            @Override
            public void onBackground(Activity activity) {
                inBackground = true;
                EventBus.getDefault().post(new EventMessage(3, null));
            }
        });
    }

    /**
     * Starts what needs the user's consent: the device identifier service, whose stand-in is ready
     * at once.
     */
    public void init() {
        oaidReady = true;
    }
}
