/*
 * Shows a saved image whose file path arrives in the "path" intent extra, loading it into iv_src
 * with Glide. The user can go back, return home or share the file. Returning home posts event code
 * 5 before finishing. Sharing first checks that the target app's package is installed, then sends
 * the file as a FileProvider content URI in an ACTION_SEND intent aimed at that app's share
 * screen. isFastClick drops rapid repeat taps before any action runs.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.content.AppUtil;

import g.c.a.Glide;

import java.io.File;

/**
 * 保存成功页
 */
@SuppressLint("NonConstantResourceId")
public class SaveSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_go_home)
    public TextView tv_go_home;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    public String imagePath = "";

    @Override
    public int getLayout() {
        return R.layout.activity_save_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an intent there is no image path, so the page closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        setStatusHeight(iv_screen);
        addScaleTouch(tv_go_home);
        addScaleTouch(iv_share);
        imagePath = getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).into(iv_src);
    }

    @OnClick({R.id.iv_back, R.id.tv_go_home, R.id.iv_share})
    public void onViewClicked(View view) {
        if (isFastClick())
           return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_go_home:
                // Event code 5 is posted before finish so that listeners receive it while this
                // activity still exists.
                postEventBus(5, null);
                finish();
                break;
            case R.id.iv_share:
                shareToWeChat(imagePath);
                break;
            default:
                break;
        }
    }

    /**
     * getPackageInfo throws when the package is not installed; the exception is caught and the
     * method returns false.
     */
    public final boolean isWeChatInstalled() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            info = null;
            e.printStackTrace();
        }
        if (info == null)
            return false;
        return true;
    }

    public final void shareToWeChat(String path) {
        if (!isWeChatInstalled()) {
            AppUtil.showToast(this, "您没有安装微信");
            return;
        }
        Intent intent = new Intent();
        // The explicit component sends the image straight to that app's share screen, and the
        // chooser wraps the intent.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri uri = null;
        File file = new File(path);
        if (file.exists()) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for the app; other apps need a content URI to read the file.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        // uri stays null only when the file does not exist at the given path.
        if (uri == null) {
            AppUtil.showToast(this, "图片不存在");
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "分享到"));
    }


}
