/*
 * Hosts the three main tabs as fragments in the R.id.tb container and switches between them by
 * hiding the current one and showing or adding the target. On start it reacts to how the app was
 * launched: a normal launch requests a full-screen ad for unpaid users, and a notification launch
 * opens the stored notification URL. A self-reposting Runnable on the shared handler sends a
 * notification every 40 s; event-bus messages stop or restart it and can dismiss the first-run
 * guide tip. setupFragments must run before any switchFragment call, because it fills fragments
 * and fragmentManager, and currentIndex is shared by all tab-switching paths.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TabThreeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.util.AppUtils;
import app.content.AppState;
import app.content.PermissionUtil;
import app.content.EventStatUtil;
import app.content.NotifyHelper;
import app.content.event.EventMessage;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.iv_main_two)
    public ImageView iv_main_two;
    @BindView(R.id.rbt_main_three)
    public RadioButton rbt_main_three;
    @BindView(R.id.iv_guide_tips)
    public ImageView iv_guide_tips;

    public final HomeFragment homeFragment = new HomeFragment();
    public final TabTwoFragment tabTwoFragment = new TabTwoFragment();
    public final TabThreeFragment tabThreeFragment = new TabThreeFragment();
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    public long lastBackPressTime;
    public int currentIndex = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        mImmersionBar.statusBarDarkFont(false).init();
        // Compares the configured update version, parsed as an integer, with the installed version
        // code; for example 12 against 11 sets App.hasNewUpdate to true, while 11 against 11
        // leaves it false.
        App.hasNewUpdate = Integer.parseInt(BFYConfig.getUpdateVersion()) > AppUtils.getAppVersionCode();
        addScaleTouch(iv_main_two);
        setupFragments();
        handleLaunchIntent();
        registerEventBus();
        // The "homeGuide" flag defaults to true, so the tip shows until dismissGuideTips stores
        // false.
        if (PreferenceUtil.getBoolean("homeGuide", true))
            iv_guide_tips.setVisibility(View.VISIBLE);
    }

    /**
     * launchType 0 means a normal launch and 1 means a notification tap; any other value does
     * nothing here. It is reset to 0 afterwards, so a later call is treated as a normal launch.
     */
    public final void handleLaunchIntent() {
        if (App.launchType == 0) {
            Log.e("app", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchType == 1) {
            Log.e("app", "用户点击通知进入");
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        App.launchType = 0;
    }

    public Handler handler = new Handler();
    /**
     * Each run reposts itself 40 s later, so once started it repeats until removeCallbacks is
     * called in onDestroy or for event code 2 or 3; in this file the first post comes from event
     * code 3.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("app", "发送通知");
            NotifyHelper.sendNotify(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };

    /**
     * 关闭引导提示
     */
    public final void dismissGuideTips() {
        // dismissGuideTips can arrive from the event bus, so it does nothing if the activity is
        // already finishing.
        if (isFinishing())
            return;
        PreferenceUtil.put("homeGuide", false);
        iv_guide_tips.setVisibility(View.GONE);
        // switchFragment already sets currentIndex, and the radio buttons are updated to match the
        // newly shown tab.
        switchFragment(1);
        setTabChecked(false, true, false);
        currentIndex = 1;
    }

    public boolean notifyChecked = false;

    /**
     * 检查通知权限
     */
    public final void checkNotifyPermission() {
        // notifyChecked limits the check to once per activity instance.
        if (notifyChecked)
            return;
        notifyChecked = true;
        // allowNotify is written as false before the permission request, so later launches return
        // here and the request is made at most once.
        if (!PreferenceUtil.getBoolean("allowNotify",true))
            return;
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            PreferenceUtil.put("allowNotify", false);
            PermissionUtil.requestNotifyPermission(this);
        }
    }

    /**
     * 开屏广告
     */
    public final void showFullScreenAd() {
        // Paid users get no ad; one event is logged before the request and one when the ad shows.
        if (!AppState.isPaid()) {
            EventStatUtil.onEvent("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    EventStatUtil.onEvent("007-1.30600.0-new3");
                }

                @Override
                public void OnClose() {
                }

                @Override
                public void error(boolean isAdId, String msg, int code) {
                }
            });
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Waits 300 ms after the base class has set up its layers before the permission check
        // runs.
        new Handler().postDelayed(this::checkNotifyPermission, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending Runnable stops the notification loop from firing after the activity
        // is destroyed.
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at 10000 ms and another at 11500 ms give a gap of 1500, which is
            // not over 2000, so the activity finishes; a second press at 12500 ms instead shows
            // the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventStatUtil.onEvent("finish");
                finish();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_three, R.id.iv_main_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                switchFragment(0);
                setTabChecked(true, false, false);
                currentIndex = 0;
                break;
            // Tapping the middle tab goes through dismissGuideTips, which also stores the guide
            // flag and switches to tab 1.
            case R.id.iv_main_two:
                dismissGuideTips();
                break;
            case R.id.rl_main_three:
                switchFragment(2);
                setTabChecked(false, false, true);
                currentIndex = 2;
                break;
            default:
                break;
        }
    }

    public final void setTabChecked(boolean checkZero, boolean checkOne, boolean checkTwo) {
        rbt_main_home.setChecked(checkZero);
        rbt_main_three.setChecked(checkTwo);
    }

    /**
     * 创建Fragment集合
     */
    public ArrayList<Fragment> createFragments() {
        // The order of this list gives positions 0, 1 and 2, which switchFragment and the click
        // handler use as indices.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(tabTwoFragment);
        fragments.add(tabThreeFragment);
        return fragments;
    }


    //创建Fragment集合
    public final void setupFragments() {
        fragments = createFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only the fragment at currentIndex (0 at start) is attached here; the others are added
        // the first time switchFragment reaches them.
        fragmentTransaction.replace(R.id.tb, fragments.get(currentIndex));
        fragmentTransaction.commit();
        setTabChecked(true, false, false);
    }


    /**
     * 切换Fragment
     */
    public final void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment toIndexFragment = fragments.get(position);
        // A fragment that is already added is shown again with its state kept; otherwise it is
        // added to the same container. In both cases the current fragment is hidden.
        if (toIndexFragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(toIndexFragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.tb, toIndexFragment);
        }
        // commitAllowingStateLoss avoids an IllegalStateException when a switch happens after the
        // activity's state has been saved.
        transaction.commitAllowingStateLoss();
        currentIndex = position;
    }

    public final void openUrl(String url) {
        if (isFinishing())
            return;
        // The URL is passed to UrlActivity through the "myUrl" preference, not through an intent
        // extra; an empty string opens nothing.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }


    public final void registerEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {
                // Code 2 stops the notification loop, code 3 restarts it with a 5 s first delay
                // for unpaid users, and code 4 dismisses the guide tip; other codes are ignored.
                if (event.getCode() == 2) {
                    //取消通知
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getCode() == 3) {
                    //重新启动通知
                    if (handler != null) {
                        // Removing the Runnable before posting it again keeps at most one loop
                        // pending, even if code 3 arrives repeatedly.
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppState.isPaid())
                            handler.postDelayed(notifyRunnable, 5 * 1000);
                    }
                } else if (event.getCode() == 4) {
                    //关闭引导提示
                    dismissGuideTips();
                }
            }
        });
    }
}
