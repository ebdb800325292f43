/*
 * Shows one tall daily picture at the width-to-height ratio given by the Intent's width and height
 * extras. On systems before Android O, a picture at least six times as tall as wide is decoded and
 * scaled down to a height limit before display.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.content.AppUtil;

/**
 * 每日一图--长图界面
 */
@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_src)
    ImageView iv_src;

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null)
            showLongImage(getIntent().getIntExtra("width", 0), getIntent().getIntExtra("height", 0), getIntent().getIntExtra("src", 0));
    }

    /**
     * Sets the view's ratio from the extras, for example 1080 and 7200 give 1080:7200. In integer
     * division 7200 / 1080 is 6, which passes the greater-than-5 test; 1080 and 5900 give 5 and
     * take the plain resource path.
     */
    private void showLongImage(int width, int height, int src) {
        //  目标控件的宽高比例
        String ratio = width + ":" + height;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        params.dimensionRatio = ratio;
        if (height / width > 5 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {// 低版本系统上的超长图先缩放到最大可显示高度
            Bitmap b = BitmapFactory.decodeResource(getResources(), src);
            int maxHeight = getMaxImageHeight();
            if (b.getHeight() > maxHeight) {
                int newHeight = maxHeight;
                // Keeps the aspect ratio: a 1080x7200 bitmap with a 4096 limit becomes 614x4096,
                // since 1080 * 4096 / 7200 is 614 after integer division.
                int newWidth = b.getWidth() * newHeight / b.getHeight();
                b = AppUtil.scaleBitmap(b, newWidth, newHeight);
            }

            iv_src.setImageBitmap(b);
        } else {
            iv_src.setImageResource(src);
        }
        // The ratio set on params takes effect once they are assigned back to the view.
        iv_src.setLayoutParams(params);

    }


    /**
     * Called only below Android O, so the screen height branch covers N and N_MR1 and older
     * systems use the texture limit. A result of 0 falls back to 4096.
     */
    private int getMaxImageHeight() {
        int maxHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            maxHeight = AppUtil.getScreenHeight();
        } else {
            maxHeight = AppUtil.getMaxTextureHeight();
        }

        if (maxHeight == 0) {
            maxHeight = 4096;
        }
        return maxHeight;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        if (isFastClick()) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
