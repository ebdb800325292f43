/*
 * Hosts the editor for one picture: a line of text over a chosen background, which it then saves
 * as a PNG. initView reads the background and text from the launching Intent and fills tab one's
 * background list. It then opens the text editor after a short delay. Typed text flows through a
 * TextWatcher into the preview view. Four tab fragments in a ViewPager send style changes as
 * event-bus messages, which this activity applies to the preview. Saving asks for storage
 * permission, renders cl_download to a file, records a history entry and opens SaveSuccessActivity
 * with the file path. The editing flag tracks which of two view states is shown and steers the
 * back key.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.edit.EditTabFourFragment;
import com.vr9.cv62.tvl.fragment.edit.EditTabOneFragment;
import com.vr9.cv62.tvl.fragment.edit.EditTabThreeFragment;
import com.vr9.cv62.tvl.fragment.edit.EditTabTwoFragment;
import com.vr9.cv62.tvl.view.MyViewPaper;
import com.vr9.cv62.tvl.view.StrokeTextView;

import app.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.adapter.FragmentListPagerAdapter;
import app.content.AppUtil;
import app.content.DefaultContent;
import app.content.ImageSaver;
import app.content.LoadingDialog;
import app.content.PermissionUtil;
import app.content.event.EventMessage;

import g.c.a.Glide;

import java.util.ArrayList;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 编辑界面
 */
@SuppressLint("NonConstantResourceId")
public class EditActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_make)
    TextView tv_make;
    @BindView(R.id.cl_download)
    ConstraintLayout cl_download;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_content)
    StrokeTextView tv_content;
    @BindView(R.id.tv_content_hint)
    TextView tv_content_hint;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.cl_edit)
    ConstraintLayout cl_edit;
    @BindView(R.id.tv_edit_over)
    TextView tv_edit_over;
    @BindView(R.id.tv_text_num)
    TextView tv_text_num;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @BindView(R.id.view_tab)
    MagicIndicator view_tab;
    @BindView(R.id.mViewPager)
    MyViewPaper mViewPager;

    /**
     * Set only through setBgSource, which ignores null. It is put first in backgrounds so the
     * current background leads the list handed to tab one.
     */
    private String bgSource;
    /**
     * Background list handed to tab one: the current background first, then each user background
     * that differs from it, in the order DefaultContent returns them.
     */
    private ArrayList<String> backgrounds = new ArrayList<>();
    /**
     * Pages of the ViewPager in tab order; initTabs fills it once, and the titles in
     * initMagicIndicator are chosen by the same indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read in initView before loadIntentData runs, because setBgSource needs its package name to
     * look up mipmap resources.
     */
    private ApplicationInfo appInfo;
    /**
     * Created with the activity so loadIntentData can give it the background list before the pager
     * shows it.
     */
    private EditTabOneFragment tabOneFragment = new EditTabOneFragment();
    private EditTabTwoFragment tabTwoFragment = new EditTabTwoFragment();
    private EditTabThreeFragment tabThreeFragment = new EditTabThreeFragment();
    private EditTabFourFragment tabFourFragment = new EditTabFourFragment();
    /**
     * True while the text editor panel is shown; enterEditMode sets it, and it is cleared only
     * when the delayed part of exitEditMode runs.
     */
    private boolean editing = false;

    @Override
    public int getLayout() {
        return R.layout.activity_edit;
    }

    /**
     * Order matters here: the indicator and tabs exist before data arrives, and appInfo is set
     * before setBgSource needs it. The watcher is bound before loadIntentData, so an incoming text
     * already updates the preview, counter and hint.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
            return;
        }
        setStatusHeight(iv_screen);
        addScaleTouch(tv_make);
        addScaleTouch(tv_edit_over);
        initMagicIndicator();
        initTabs();
        appInfo = getApplicationInfo();
        bindTextWatcher();
        loadIntentData();
        // Starts the text background at entry 1 of the light palette; a code 7 message replaces it
        // later.
        tv_content.setBackgroundColor(DefaultContent.getLightPalette()[1]);

        // Opens the editor automatically 350 ms after setup; enterEditMode returns at once if the
        // activity is finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enterEditMode();
            }
        }, 350);

        // Style messages from the tabs. Code 5 closes this screen, and 6 sets text and hint color
        // through DefaultContent.getColorByIndex. Codes 7 and 8 index the light and dark palettes
        // for the text background and stroke, and 9 sets the stroke width to twice the sent value,
        // so 3 gives 6. These codes carry an Integer in their data, which is cast to int; any
        // other code is ignored.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage msg) {
                if (msg.getCode() == 5) {
                    finish();
                } else if (msg.getCode() == 6) {//更换文字颜色
                    int color = DefaultContent.getColorByIndex((int) msg.getData());
                    tv_content.setTextColor(color);
                    tv_content_hint.setTextColor(color);
                } else if (msg.getCode() == 7) {//更换文字背景颜色
                    int color = DefaultContent.getLightPalette()[(int) msg.getData()];
                    tv_content.setBackgroundColor(color);
                } else if (msg.getCode() == 8) {//更换文字描边颜色
                    int color = DefaultContent.getDarkPalette()[(int) msg.getData()];
                    tv_content.setTextStrokeColor(color);
                } else if (msg.getCode() == 9) {//更换文字描边粗细
                    tv_content.setTextStrokeWidth((int) msg.getData() * 2);
                }
            }
        });
    }

    /**
     * While editing, back closes the editor instead of leaving. Because editing stays true for 200
     * ms after exitEditMode starts, a second back press in that window calls exitEditMode again
     * rather than finishing.
     */
    @Override
    public void onBackPressed() {
        if (editing) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared click handler for the five bound views; a click that isFastClick reports as too quick
     * is dropped. Tapping the preview text opens the editor and the done button closes it, each
     * acting only from the opposite state.
     */
    @OnClick({R.id.iv_back, R.id.tv_make, R.id.iv_clear_text, R.id.tv_content, R.id.tv_edit_over})
    public void onViewClicked(View v) {
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_make://生成
                requestSavePermission();
                break;
            case R.id.tv_content://文字
                if (!editing) {
                    enterEditMode();
                }
                break;
            case R.id.iv_clear_text://清空文字
                // Clearing goes through et_content, so the watcher also empties the preview,
                // resets the counter to 0/20 and brings back the hint.
                et_content.setText("");
                break;
            case R.id.tv_edit_over://退出编辑
                if (editing) {
                    exitEditMode();
                }
                break;
        }
    }

    /**
     * Reads the bgSrc and text extras; a missing text extra keeps the input as laid out.
     */
    private void loadIntentData() {
        setBgSource(getIntent().getStringExtra("bgSrc"));
        if (getIntent().getStringExtra("text") != null) {
            et_content.setText(getIntent().getStringExtra("text"));
        }

        // Builds backgrounds with bgSource first and the user backgrounds after it. The entry
        // equal to bgSource is skipped so it is not listed twice.
        ArrayList<String> list = DefaultContent.getUserBgIcons();
        backgrounds.add(bgSource);
        for (String bg : list) {
            if (!bg.equals(bgSource)) backgrounds.add(bg);
        }
        tabOneFragment.setBackgrounds(backgrounds);
    }

    private void initTabs() {
        fragments.add(tabOneFragment);
        fragments.add(tabTwoFragment);
        fragments.add(tabThreeFragment);
        fragments.add(tabFourFragment);
        mViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all four pages loaded beside the current one, so switching tabs does
        // not rebuild the fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The listener reacts to no page events; the indicator follows the pager through
        // ViewPagerHelper.bind instead.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a four-title tab strip bound to mViewPager, with index 0 selected first. Adjust mode
     * spreads the titles across the strip width.
     */
    private void initMagicIndicator() {
        ViewPagerHelper.bind(view_tab, mViewPager);
        CommonNavigator mNavigator = new CommonNavigator(this);
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView t = new ColorTransitionPagerTitleView(context);
                t.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                t.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                String title;
                if (index == 3) {
                    title = "蒙版颜色";
                } else if (index == 2) {
                    title = "文字颜色";
                } else if (index == 1) {
                    title = "文字描边";
                } else {
                    title = "脑图";
                }
                t.setText(title);
                t.setTextSize(13);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                // Tapping a title moves the pager to that page, and the pager's scroll then moves
                // the indicator line.
                t.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return t;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(AppUtils.dp2px(6.0F));
                // The line uses the fixed width set above rather than the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.black));
                return indicator;
            }
        });
        view_tab.setNavigator(mNavigator);
    }

    /**
     * Checks the preview text, which mirrors et_content through the watcher, and shows a toast
     * instead of saving when it is empty. Otherwise it asks for both storage permissions and saves
     * only when the callback reports them allowed. If they are refused, a toast points the user to
     * the system settings.
     */
    private void requestSavePermission() {
        if (isFinishing()) return;
        if (tv_content.getText().toString().equals("")) {
            AppUtil.showToast(this, "请输入文字！");
            return;
        }
        PermissionUtil.requestPermission(this, "storage4", 1033, "存储权限:用于保存图片到系统相册", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean allow) {
                        if (allow) saveBrainPicture();
                        else {
                            AppUtil.showToast(EditActivity.this, "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
    }

    /**
     * Names the file by the current time in milliseconds and shows a loading dialog. It then asks
     * ImageSaver to render cl_download into the app folder under that name.
     */
    private void saveBrainPicture() {
        if (isFinishing()) return;
        String fileName = System.currentTimeMillis() + ".png";
        LoadingDialog.show(this, "图片保存中...");
        try {
            new ImageSaver(this, AppUtil.getRootDir() + "/menhadenBrainPicture").saveView(cl_download, fileName, new ImageSaver.SaveListener() {
                @Override
                public void onSaved() {
                    // When the activity is already finishing, only the dialog is dismissed and
                    // nothing else happens.
                    if (isFinishing()) { LoadingDialog.dismiss(); return; }
                    // UI work goes through runOnUiThread, so it runs on the main thread whichever
                    // thread calls onSaved.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            Toast.makeText(EditActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                            // Records the save with the stored user name and head (empty string
                            // when unset), the background, the text and a theme color picked from
                            // indexes 0 to 6.
                            DefaultContent.saveHistory(PreferenceUtil.getString("userName", ""), PreferenceUtil.getString("userHead", ""), bgSource, tv_content.getText().toString(), DefaultContent.getThemeColor(new Random().nextInt(7), false));

                            Intent intent = new Intent(EditActivity.this, SaveSuccessActivity.class);
                            // Rebuilds the same directory and file name that were given to
                            // ImageSaver, so the next screen receives the saved file's path.
                            intent.putExtra("path", AppUtil.getRootDir() + "/menhadenBrainPicture/" + fileName);
                            startActivity(intent);
                        }
                    });

                }
            });
        } catch (Exception e) {
            // A throw while drawing or writing the picture lands here. It dismisses the dialog and
            // reports failure.
            e.printStackTrace();
            if (isFinishing()) { LoadingDialog.dismiss(); return; }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    Toast.makeText(EditActivity.this, "图片生成中失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Keeps the preview in sync with the input. Each edit copies the text to tv_content, shows the
     * clear button when there is text or the hint when it is empty, and updates the counter.
     */
    private void bindTextWatcher() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFinishing()) return;
                if (s.toString().length() > 0) {
                    iv_clear_text.setVisibility(View.VISIBLE);
                    tv_content_hint.setVisibility(View.GONE);
                } else {
                    iv_clear_text.setVisibility(View.GONE);
                    tv_content_hint.setVisibility(View.VISIBLE);
                }
                // The counter shows length over 20, so five characters read 5/20; this watcher
                // itself enforces no limit.
                tv_text_num.setText(s.toString().length() + "/20");
                tv_content.setText(s.toString());
            }
        });
    }

    /**
     * Swaps to the editing panel: hides the header area and the top and bottom bars, shows cl_edit
     * and opens the keyboard. It then focuses the input with the cursor after the last character,
     * so a 4 character text gets selection 4.
     */
    private void enterEditMode() {
        if (isFinishing()) return;
        editing = true;
        iv_screen.setVisibility(View.GONE);
        cl_top.setVisibility(View.GONE);
        cl_bottom.setVisibility(View.GONE);
        cl_edit.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(this);
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        et_content.setSelection(et_content.getText().toString().length());
    }

    /**
     * Hides the keyboard first and restores the normal layout afterwards. cl_edit becomes
     * INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    private void exitEditMode() {
        AppUtils.hideKeyboard(this);
        // The view swap waits 200 ms after hideKeyboard, and editing stays true until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                editing = false;
                iv_screen.setVisibility(View.VISIBLE);
                cl_top.setVisibility(View.VISIBLE);
                cl_bottom.setVisibility(View.VISIBLE);
                cl_edit.setVisibility(View.INVISIBLE);
            }
        }, 200);
    }

    /**
     * Stores the source and shows it in iv_bg; calls made while finishing or with null change
     * nothing.
     */
    public void setBgSource(String bgSrc) {
        if (isFinishing() || bgSrc == null) return;
        bgSource = bgSrc;
        // Names containing icon_user_bg are resolved as mipmap resources of this package. Anything
        // else is passed as-is to Glide.with(this).load(...).
        if (bgSrc.contains("icon_user_bg")) {
            // getIdentifier looks the name up at run time, so the string must match a mipmap
            // resource name exactly.
            int bg = getResources().getIdentifier(bgSrc, "mipmap", appInfo.packageName);
            iv_bg.setImageResource(bg);
        } else {
            Glide.with(this).load(bgSrc).into(iv_bg);
        }

    }

}
