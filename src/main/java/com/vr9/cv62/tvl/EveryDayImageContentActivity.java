/*
 * Shows one daily picture with its title and text, all taken from the launching Intent's src,
 * title and text extras, and closes on the back button.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * 每日一图详情页
 */
@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {

    @BindView(R.id.iv_src)
    ImageView iv_src;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() == null) {
            return;
        }
        int src = getIntent().getIntExtra("src", 0);
        String text = getIntent().getStringExtra("text");
        String title = getIntent().getStringExtra("title");
        iv_src.setImageResource(src);
        tv_title.setText(title);
        tv_text.setText(text);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        // Drops clicks that isFastClick reports as too quick before checking which view was
        // tapped.
        if (isFastClick()) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
