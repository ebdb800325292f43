/*
 * Base class for the app's screens, with a fixed order in onCreate so that initView can rely on
 * bound views and a set-up window. It also gives subclasses helpers for a status-bar spacer, press
 * scaling, click throttling and EventBus messages. createEventBus registers the screen and stores
 * the one listener that onEventBusMessage forwards to. onDestroy releases both.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.content.event.EventMessage;
import app.util.AppUtils;

/**
 * Every screen: the layout from getLayout, ButterKnife bindings, an immersive status bar, swipe back,
 * then initView. Bindings and the EventBus listener are released in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Protected so subclasses can change the bar after onCreate has set it up.
     */
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private SwipeBackLayout swipeBackLayout;
    private OnEventBusListener eventBusListener;
    /**
     * Time of the last click isFastClick let through; 0 until the first one.
     */
    private long lastClickTime;
    /**
     * Guards onResume so initAnylayerShow is posted only on this instance's first resume.
     */
    private boolean shown;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // bind must follow setContentView, since the bindings look up views in the layout just
        // set.
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only: the hook runs once the window is attached, i.e. the screen shows.
        if (!shown) {
            shown = true;
            getWindow().getDecorView().post(this::initAnylayerShow);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // Only screens that called createEventBus are registered, so the check skips the rest.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Called once, when the screen is first shown.
     */
    public void initAnylayerShow() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Makes the view as tall as the status bar, for the spacer at the top of a screen.
     */
    public void setStatusHeight(View view) {
        // Needs a view that already has layout params, such as one inflated from a layout; the new
        // height takes effect through setLayoutParams.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }

    /**
     * Shrinks the view to 90% while it is pressed. The touch is not consumed, so clicks still work.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setScaleX(0.9f);
                    v.setScaleY(0.9f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    break;
            }
            return false;
        });
    }

    /**
     * True when less than 500 ms have passed since the last click it let through on this screen.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: with lastClickTime at 1000, a click at 1300 returns true and leaves 1000
        // stored, so the window does not slide. A click at 1500 returns false and stores 1500. The
        // 0 check lets the very first click through.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Delivers every EventMessage to the listener on the main thread until the screen is destroyed.
     */
    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // Call at most once per screen: EventBus rejects a second registration of the same
        // subscriber, and only the latest listener would be kept.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventMessage event) {
        // eventBusListener is assigned before register, so it is set whenever this method receives
        // an event.
        eventBusListener.onMessageEvent(event);
    }

    public void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new EventMessage(code, data));
    }

    public interface OnEventBusListener {
        void onMessageEvent(EventMessage event);
    }
}
