/*
 * Runs the launch screen: it waits for two separate asynchronous results, then checks the app
 * version, optionally asks for permissions, waits for the OAID flag, starts the ad SDK, and
 * finally opens either the guide or the main screen. The callbacks for AppState.requestState and
 * BFYMethod.getTenseCity share the flags resultReady and cityReady, so whichever arrives second
 * calls checkAppVersion on the UI thread. After that the chain runs checkAppVersion, then
 * checkPermissions or initSplashFlow, then initAds, then jumpToNextPage, and two CountDownTimers
 * poll for readiness along the way. A separate repeating notification runnable is started and
 * stopped only through EventBus codes 3 and 2.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import app.util.AppUtils;
import app.content.AdHelper;
import app.content.AppState;
import app.content.EventStatUtil;
import app.content.NotifyHelper;
import app.content.PermissionUtil;
import app.content.SkipListener;
import app.content.VersionCallback;
import app.content.event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    /**
     * Host view for the splash ad. checkAppVersion and onRequestPermissionsResult return early
     * when it is null, so no flow step starts without a bound layout.
     */
    @BindView(R.id.splash_container)
    public ViewGroup container;
    
    /**
     * Requested with request code 1315 by checkPermissions, which runs only when the remote flag
     * isApplyInitPermission is "true".
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Set by the tense-city callback when it arrives before the state result. The state callback
     * reads it to decide whether it is the second arrival.
     */
    public boolean cityReady;
    public Handler handler = new Handler();
    /**
     * Set by the state callback. The tense-city callback reads it so that exactly the later of the
     * two callbacks triggers checkAppVersion.
     */
    public boolean resultReady;
    /**
     * Polls for oaidReady in initSplashFlow. It is nulled once ads start so that a late tick does
     * nothing, and onDestroy cancels it.
     */
    public CountDownTimer splashTimer;
    /**
     * Polls for ad SDK readiness in initAds. Like splashTimer, it is nulled after the ad is shown.
     */
    public CountDownTimer adTimer;
    
    /**
     * Ad skip, adTimer.onFinish and the one-second no-ad delay can each call jumpToNextPage. This
     * flag makes only the first call navigate.
     */
    public boolean jumped;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is disabled here, and onBackPressed is empty, so the splash cannot be left
        // before it navigates by itself.
        getSwipeBackLayout().setEnableGesture(false);
        // Reads any notification extras before the flow starts, so launchType and notifyUrl are
        // already stored when later screens open.
        handleNotifyIntent();
        AppState.requestState(new AppState.ResultListener() {
            @Override
            public void onResult(boolean isPaid) {
                resultReady = true;
                if (cityReady) {
                    SplashActivity.this.runOnUiThread(() -> checkAppVersion());
                }
            }
        });
        // The values passed to the callback are ignored. Only its arrival counts toward the
        // two-callback wait.
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean success, boolean show, String message, String code) {
                if (resultReady) {
                    SplashActivity.this.runOnUiThread(() -> checkAppVersion());
                } else {
                    cityReady = true;
                }
            }
        });

        registerEventListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
        // The countdowns would otherwise go on to initAds and jumpToNextPage on this dead page.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    /**
     * Sends a local notification and requeues itself. Nothing in this class queues it the first
     * time except event code 3 in registerEventListener.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc","发送通知");
            NotifyHelper.sendNotify(SplashActivity.this);
            // Repeats every 40 s (40 * 1000 ms) until removed by event code 2 or 3 or by
            // onDestroy.
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };

    @Override
    public void onBackPressed() {
    }

    /**
     * Continues the flow after the permission dialog whether or not anything was granted.
     * PhoneState is set true only when READ_PHONE_STATE was granted; otherwise the stored value is
     * left as it was.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null) {
            return;
        }
        // Android delivers an empty array when the permission request was interrupted, so the flow
        // is not continued in that case.
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == 1315) {
            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            initSplashFlow();
        }
    }

    /**
     * Parses the notification JSON from remote config only when the config string is non-empty and
     * no NotifyContentDataBean instance exists yet, so an already parsed set is not replaced.
     */
    public final void loadLocalNotifyJson(){
        String jsonString = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if(!jsonString.equals("") && NotifyContentDataBean.getInstance()==null){
            NotifyHelper.parseNotifyJson(jsonString);
        }
    }

    /**
     * On the very first run it stores today's local date as firstDay and sends the new-user event
     * once. newUser is then recalculated on every launch: it is true on any launch during that
     * same calendar day and false from the next day on.
     */
    public final void recordFirstLaunch() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", format.format(new Date()));
            EventStatUtil.onEvent("001-1.30600.0-new1");
        }
        if (format.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    public final void checkAppVersion() {
        if (container == null) {
            return;
        }
        // Only the exact string "true" from remote config turns the startup permission request on.
        // A missing key yields "", which is false.
        App.getInstance().applyInitPermission =
                BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        loadLocalNotifyJson();
        EventStatUtil.onEvent("intoApp");
        String lastVersion = PreferenceUtil.getString("app_version", "");
        // An empty stored version (a fresh install) or a version name different from the running
        // build counts as a new version and shows the version dialog. Otherwise the flow goes
        // straight on.
        if (TextUtils.isEmpty(lastVersion)
                || !lastVersion.equals(AppUtils.getAppVersionName())) { // 新版本
            PermissionUtil.checkVersion(this, new VersionCallback() {
                @Override
                public void onUpdate() {
                    App.getInstance().init();
                    // The version is stored only after the user accepts, so cancelling shows the
                    // dialog again on the next launch.
                    PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                    if (App.getInstance().applyInitPermission) {
                        checkPermissions();
                    } else {
                        PreferenceUtil.put("PhoneState", false);
                        initSplashFlow();
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the version dialog ends the splash without opening any other
                    // screen.
                    SplashActivity.this.finish();
                }
            });
        } else {
            initSplashFlow();
        }
    }

    public final void checkPermissions() {
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            initSplashFlow();
        }
    }


    /**
     * Records the launch, then starts ads either at once or once oaidReady turns true. For
     * example, 500 ms ticks over 8000 ms give about 16 checks, and after that onFinish forces
     * oaidReady true so startup is never blocked for good.
     */
    public final void initSplashFlow() {
        recordFirstLaunch();
        if (App.getInstance().oaidReady) {
            initAds();
        } else {
            splashTimer = new CountDownTimer(8000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().oaidReady) {
                        // The null check together with the null assignment ensures initAds runs
                        // once, even if a tick is already queued when cancel is called.
                        if (splashTimer != null) {
                            initAds();
                            splashTimer.cancel();
                        }
                        splashTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    Log.e("oaid_", "error");
                    App.getInstance().oaidReady = true;
                    initAds();
                }
            };
            splashTimer.start();
        }
    }

    public final void initAds() {
        postEventBus(1, null);
        // Passes on the stored phone-state consent, which defaults to false when it was never set.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(SplashActivity.this, "");
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""),false);
        if (AppState.isAdEnabled()) {
            // Checks every 500 ms, for up to 10 s, whether the ad SDK has finished initialising.
            // The first ready tick shows the ad and cancels the timer. If it never becomes ready,
            // onFinish navigates on without an ad.
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!(BFYAdMethod.isNotInitAd()) && BFYAdMethod.isTTInit()) {
                        if (adTimer != null) {
                            // The flag is computed on the timer's thread and then passed to
                            // AdHelper.show on the UI thread.
                            boolean show = AppState.isPaid() || BFYConfig.getTenseCity();
                            SplashActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdHelper.show(SplashActivity.this, container, show, new SkipListener() {
                                        @Override
                                        public void skipNextPager() {
                                            jumpToNextPage();
                                        }
                                    });
                                }
                            });
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    jumpToNextPage();
                }
            };
            adTimer.start();
        } else {
            // With ads off, the screen still stays up for one second before navigating.
            new Handler().postDelayed(() -> {
                jumpToNextPage();
            }, 1000);
        }
    }

    /**
     * Opens GuideActivity when no userName is stored, and MainActivity otherwise. In the second
     * case changePos is raised by 4 on each such launch, for example 0, then 4, then 8, and the
     * splash then finishes itself.
     */
    public final void jumpToNextPage() {
        if (jumped) {
            return;
        }
        jumped = true;
        if (PreferenceUtil.getString("userName", "").equals("")) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        } else {
            PreferenceUtil.put("changePos", PreferenceUtil.getInt("changePos", 0) + 4);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    public final void registerEventListener() {
        // 注册 EventBus
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {
                // Code 2 stops the notification loop. Code 3 removes any pending run before
                // rescheduling, so only one copy is queued, and restarts it after 5 s unless paid.
                if (event.getCode() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getCode() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppState.isPaid()) {
                            handler.postDelayed(notifyRunnable, 5000);
                        }
                    }
                }
            }
        });

    }

    /**
     * A url extra marks the launch as coming from a notification: launchType is set to 1 and the
     * url is stored. A title longer than 4 characters is cut to its first 5, so a 7-character
     * title is stored as 5 characters.
     */
    public final void handleNotifyIntent() {
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            Log.e("hhc","本地通知进入");
            App.launchType = 1;
            PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
            if (getIntent().getStringExtra("title") != null) {
                String notifyTitle = getIntent().getStringExtra("title");
                if (notifyTitle != null && notifyTitle.length() > 4) {
                    notifyTitle = notifyTitle.substring(0, 5);
                }
                PreferenceUtil.put("notifyTitle", notifyTitle);
            }
        }
    }

}
