/*
 * Lets the user pick an avatar and a name from two swipeable carousels before entering the main
 * screen. initView fills both lists from DefaultContent, preselects the first entry of each, then
 * builds the two Banner carousels. It measures the screen width first because both margin
 * calculations use it. Each carousel's page-change callback overwrites userHead or userName, so
 * the fields hold the page last selected. The select button writes both values to preferences and
 * opens MainActivity.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.to.aboomy.pager2banner.Banner;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.adapter.GuideNameAdapter;
import app.adapter.GuideSrcAdapter;
import app.banner.BannerTransformer;
import app.content.AppUtil;
import app.content.DefaultContent;
import app.util.AppUtils;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class GuideActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.banner_head)
    Banner banner_head;
    @BindView(R.id.banner_name)
    Banner banner_name;

    /**
     * Overwritten in initView with the first list entries, so these defaults only last until then.
     */
    private String userName = "";
    private String userHead = "0";

    //头像列表
    private ArrayList<String> headList = new ArrayList<>();
    //头像适配器
    private GuideSrcAdapter headAdapter;

    //名称列表
    private ArrayList<String> nameList = new ArrayList<>();
    //名称适配器
    private GuideNameAdapter nameAdapter;

    //屏幕宽度
    private int screenWidth;

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_select);
        screenWidth = AppUtil.getScreenWidth(this);

        // get(0) needs non-empty lists from DefaultContent; otherwise initView throws
        // IndexOutOfBoundsException.
        headList = DefaultContent.getOtherUserHeads();
        userHead = headList.get(0);
        nameList = DefaultContent.getOtherUserNames();
        userName = nameList.get(0);

        setupHeadBanner();
        setupNameBanner();
    }

    @OnClick({R.id.tv_select})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_select:
                // The saved values are whatever the carousels last selected, or the first entries
                // if the user never swiped; finish removes the guide from the back stack.
                PreferenceUtil.put("userName", userName);
                PreferenceUtil.put("userHead", userHead);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    private void setupHeadBanner() {
        headAdapter = new GuideSrcAdapter(this, headList);
        //按375的设计宽度算出两侧留白，再减去页面间距
        int banner_head_width = 112;
        int banner_head_height = 37;
        int pageMargin = AppUtils.dp2px(banner_head_height);
        // Side inset is the screen width minus a 112/375 share of it, halved, less the page
        // margin. On a 1080 px screen, 1080*112/375 = 322 with integer division and (1080-322)/2 =
        // 379, so the left margin is 379 minus pageMargin; the value named height is used only as
        // that margin in dp.
        int bannerMarginLeft = (screenWidth - screenWidth * banner_head_width / 375) / 2 - pageMargin;
        banner_head.setPageMargin(bannerMarginLeft, pageMargin);
        banner_head.addPageTransformer(new BannerTransformer());
        banner_head.setAdapter(headAdapter);
        banner_head.setAutoPlay(false);
        //设置切换监听
        banner_head.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes headList, the same list given to the adapter.
                userHead = headList.get(position);
            }
        });
    }

    private void setupNameBanner() {
        nameAdapter = new GuideNameAdapter(this, nameList);
        //按375的设计宽度算出两侧留白，再减去页面间距
        int banner_name_width = 256;
        int banner_name_height = 32;
        int pageMargin = AppUtils.dp2px(banner_name_height);
        // Same formula with a 256/375 share: on a 1080 px screen 1080*256/375 = 737 and
        // (1080-737)/2 = 171 after integer division, then pageMargin is subtracted.
        int bannerMarginLeft = (screenWidth - screenWidth * banner_name_width / 375) / 2 - pageMargin;
        banner_name.setPageMargin(bannerMarginLeft, pageMargin);
        banner_name.addPageTransformer(new BannerTransformer());
        banner_name.setAdapter(nameAdapter);
        banner_name.setAutoPlay(false);
        //设置切换监听
        banner_name.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                userName = nameList.get(position);
            }
        });
    }
}
