/*
 * Shows a splash ad inside the bound container with the show flag fixed to true, and closes itself
 * when the ad reports a skip. If the OAID flag is not ready yet, it closes at once without showing
 * anything. The back button is ignored, so the screen can only be left through the ad's skip
 * callback.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.content.AdHelper;
import app.content.SkipListener;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;
    

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (!App.getInstance().oaidReady) {
            finish();
            return;
        }
        showSplashAd();
    }

    public final void showSplashAd() {
        SplashAdActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdHelper.show(SplashAdActivity.this, container, true, new SkipListener() {
                    @Override
                    public void skipNextPager() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

}
