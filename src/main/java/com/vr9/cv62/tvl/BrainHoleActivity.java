/*
 * Shows a passed-in text over a randomly chosen built-in background and lets the user edit it in
 * EditActivity or save the shown layout as a PNG. initView reads the "content" extra and picks a
 * background name, and both values later feed the edit intent and the history entry. Saving first
 * goes through PermissionUtil, and only a granted result calls saveScreenshot. That method renders
 * cl_download through ImageSaver and, on success, records a history entry on the main thread. An
 * event-bus message with code 5 closes the page.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.content.AppUtil;
import app.content.DefaultContent;
import app.content.LoadingDialog;
import app.content.ImageSaver;
import app.content.PermissionUtil;
import app.content.event.EventMessage;

import java.util.ArrayList;
import java.util.Random;

/**
 * 脑洞界面
 * 1.点击会进入EditActivity
 * 2.点击可保存本页
 */
@SuppressLint("NonConstantResourceId")
public class BrainHoleActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.cl_download)
    public ConstraintLayout cl_download;
    /**
     * Replaced in initView by the "content" extra, which is null when the intent lacks that extra.
     */
    public String content = "";
    /**
     * Set by pickRandomBackground to a mipmap resource name rather than a file path, then passed
     * as-is to EditActivity and the history entry.
     */
    public String bgSrc = "";
    public ApplicationInfo appInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_brain_hole;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_save);
        addScaleTouch(tv_edit);
        // Read before pickRandomBackground, which needs the package name to resolve the chosen
        // resource name.
        appInfo = getApplicationInfo();
        // 读取页面参数
        if (getIntent() == null) {
            finish();
            return;
        }
        readContent();
        pickRandomBackground();

        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage message) {
                // Code 5 is the same close signal that AlbumActivity listens for.
                if (message.getCode() == 5) {
                    finish();
                }
            }
        });
    }

    // 读取页面参数
    public final void readContent() {
        content = getIntent().getStringExtra("content");
        // Null or empty content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_edit})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // 保存截图之前先检查存储权限
                checkStoragePermission();
                break;
            case R.id.tv_edit:
                // 编辑界面
                Intent intent = new Intent(this, EditActivity.class);
                // content may be null here if the extra was absent.
                intent.putExtra("text", content);
                intent.putExtra("bgSrc", bgSrc);
                startActivity(intent);
                break;
        }
    }


    // 检查存储权限
    public final void checkStoragePermission() {
        // The callback decides the outcome: a grant runs saveScreenshot, and a refusal only shows
        // a toast pointing to the system settings.
        PermissionUtil.requestPermission(
                this,
                "storage3",
                1033,
                "存储权限:用于保存图片到系统相册",
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                },
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean authorized) {
                        if (authorized) {
                            saveScreenshot();
                        } else {
                            AppUtil.showToast(BrainHoleActivity.this, "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
    }


    // 保存截图，成功后历史页面存入数据
    public final void saveScreenshot() {
        // Skips the save entirely once the page is closing, before any dialog is shown.
        if (isFinishing()) {
            return;
        }
        // Named by the current time in milliseconds, so a time value of 1234 ms gives "1234.png".
        String imgName = System.currentTimeMillis() + ".png";
        LoadingDialog.show(BrainHoleActivity.this,"图片保存中...");
        try {
            // Writes into the menhadenBrainPicture folder under AppUtil's root directory and draws
            // only cl_download, not the whole screen.
            new ImageSaver(this,AppUtil.getRootDir()+"/menhadenBrainPicture").saveView(cl_download, imgName, new ImageSaver.SaveListener() {

                @Override
                public void onSaved() {
                    // The save may finish after the page has started closing; then only the dialog
                    // is dismissed.
                    if (isFinishing()) {
                        LoadingDialog.dismiss();
                        return;
                    }
                    // The dialog, the toast and the history write run on the main thread,
                    // whichever thread called onSaved.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            // The history colour index comes from nextInt(7), so it is 0 to 6, and
                            // the user name and head are read from preferences with empty
                            // defaults.
                            Toast.makeText(BrainHoleActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                            // 成功后将现在的项目数据保存在历史界面
                            DefaultContent.saveHistory(PreferenceUtil.getString("userName",""),PreferenceUtil.getString("userHead",""),
                                    bgSrc,content,DefaultContent.getThemeColor(new Random().nextInt(7), false));
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Dismisses the dialog shown above when drawing or writing the picture throws.
            e.printStackTrace();
            // When the page is already closing, the dialog is dismissed directly and no failure
            // toast is posted.
            if (isFinishing()) {
                LoadingDialog.dismiss();
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    Toast.makeText(BrainHoleActivity.this, "图片生成中失败",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 随机选择一张图片
    public final void pickRandomBackground() {
        ArrayList<String> bgIcons = DefaultContent.getUserBgIcons();
        // 随机一张
        Random random = new Random();
        // nextInt(size) yields 0 to size-1, so five names give an index from 0 to 4; an empty list
        // makes nextInt throw.
        bgSrc = bgIcons.get(random.nextInt(bgIcons.size()));
        // getIdentifier returns 0 when no mipmap with that name exists in this package.
        int resId = this.getResources().getIdentifier(bgSrc, "mipmap", appInfo.packageName);
        iv_bg.setImageResource(resId);
    }
}
