package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;

    @Override
    public int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        tv_copyright.setText("Copyright © Example Studio");

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // No isFastClick check runs here, so each tap on back calls finish.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
