/*
 * Shows saved HistoryData records in a list and lets the user delete one or save it as an image.
 * loadHistory reads every record through LitePal, reverses the returned order, and either shows
 * the list or an empty-state panel; each delete calls it again so the screen matches the database.
 * Saving first asks for storage permission. It then fills the cl_download layout with the record's
 * text and background and hands that view to ImageSaver, showing a loading dialog until the save
 * callback or an exception. onResume and showUpdateTip decide whether the settings icon carries a
 * dot or an update badge.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HistoryData;

import app.adapter.HistoryAdapter;
import app.common.DependencyList;
import app.content.AppUtil;
import app.content.DefaultContent;
import app.content.ImageSaver;
import app.content.LoadingDialog;
import app.content.PermissionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class HistoryActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.viewTag)
    View viewTag;
    @BindView(R.id.iv_new_update)
    ImageView iv_new_update;

    @BindView(R.id.tv_now_go)
    TextView tv_now_go;
    @BindView(R.id.ll_history_none)
    LinearLayout ll_history_none;
    @BindView(R.id.cl_history)
    ConstraintLayout cl_history;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    @BindView(R.id.cl_download)
    ConstraintLayout cl_download;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Replaced, not changed in place, on each loadHistory; adapter callbacks index this list by
     * position, so it must be the one last passed to the adapter.
     */
    private List<HistoryData> historyList = new ArrayList();
    private HistoryAdapter historyAdapter;

    private ApplicationInfo appInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(iv_setting);
        addScaleTouch(tv_now_go);
        appInfo = this.getApplicationInfo();
        if (App.hasNewUpdate) showUpdateTip();
        // The adapter must exist before loadHistory, which hands it the records.
        setupHistoryList();
        loadHistory();
    }

    /**
     * 刷新历史记录
     */
    private void loadHistory() {
        historyList = LitePal.findAll(HistoryData.class);
        Collections.reverse(historyList);
        //列表为空
        if (historyList.size() == 0) {
            ll_history_none.setVisibility(View.VISIBLE);
            cl_history.setVisibility(View.GONE);
        } else {
            ll_history_none.setVisibility(View.GONE);
            cl_history.setVisibility(View.VISIBLE);
            historyAdapter.setHistoryList(historyList);
        }
    }

    /**
     * 历史记录列表初始化
     */
    private void setupHistoryList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_history.setLayoutManager(mLinearLayoutManager);
        // Built with the still-empty initial list; loadHistory supplies the data afterwards.
        historyAdapter = new HistoryAdapter(this, historyList, new HistoryAdapter.HistoryListener() {
            @Override
            public void onDownload(int position) {
                //下载
                if (isFastClick()) return;
                //保存图片
                requestSave(position);
            }

            @Override
            public void onDelete(int position) {
                if (isFastClick()) return;
                // LitePal's delete removes the row from the database, and reloading rebuilds the
                // list so later positions stay aligned with the rows shown.
                historyList.get(position).delete();
                loadHistory();
            }
        });
        rv_history.setAdapter(historyAdapter);
    }

    /**
     * 存储权限
     */
    private void requestSave(int position) {
        //请求存储权限
        PermissionUtil.requestPermission(this, "storage6", 1033,
                "存储权限:用于保存图片到系统相册",
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            savePicture(position);
                        } else {
                            AppUtil.showToast(HistoryActivity.this, "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
    }

    /**
     * 图片保存
     */
    private void savePicture(final int position) {
        // The permission callback can arrive after the screen closed or after a delete shrank the
        // list, so both are rechecked before touching views.
        if (isFinishing()) return;
        if (position >= historyList.size()) return;
        tv_content.setText(historyList.get(position).getContent());
        // A background containing "icon_user_bg" is a mipmap resource name; any other is a photo's
        // file path, decoded at once because the view is drawn right after.
        if (historyList.get(position).getBg().contains("icon_user_bg")) {
            int resId = getResources().getIdentifier(historyList.get(position).getBg(), "mipmap", appInfo.packageName);
            iv_bg.setImageResource(resId);
        } else {
            iv_bg.setImageBitmap(BitmapFactory.decodeFile(historyList.get(position).getBg()));
        }
        // Millisecond timestamp names keep saves made at different moments from overwriting each
        // other.
        String imgName = System.currentTimeMillis() + ".png";
        // Shown before the save so every exit path below, success or exception, has a dialog to
        // dismiss.
        LoadingDialog.show(this, "图片保存中...");
        try {
            // cl_download is the layout just filled with the record's content and background; it
            // is saved as a PNG in the menhadenBrainPicture folder under AppUtil's root directory.
            new ImageSaver(this, AppUtil.getRootDir() + "/menhadenBrainPicture").saveView(cl_download, imgName, new ImageSaver.SaveListener() {
                @Override
                public void onSaved() {
                    // The callback may run off the main thread, so UI work is posted to it. When
                    // the screen is closing only the dialog is dismissed.
                    if (isFinishing()) { LoadingDialog.dismiss(); return; }
                    runOnUiThread(() -> {
                        LoadingDialog.dismiss();
                        Toast.makeText(HistoryActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                        // After a successful save, the same record's fields are passed to
                        // DefaultContent.saveHistory.
                        DefaultContent.saveHistory(historyList.get(position).getName(), historyList.get(position).getHead(), historyList.get(position).getBg(), historyList.get(position).getContent(), historyList.get(position).getBgColor());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (isFinishing()) { LoadingDialog.dismiss(); return; }
            runOnUiThread(() -> {
                LoadingDialog.dismiss();
                Toast.makeText(HistoryActivity.this, "图片生成中失败", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * 显示更新提示
     */
    private void showUpdateTip() {
        // INVISIBLE keeps viewTag's space in the layout, unlike the GONE used in onResume.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With an update pending, showUpdateTip has already set the icons, so only the dot is
        // handled here. The dot hides when the PrivacyPolicy value from BFYConfig equals the one
        // stored in preferences and shows otherwise; both default to an empty string, so when
        // neither is set the dot is hidden.
        if (!App.hasNewUpdate) {
            if (BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", ""))) {
                viewTag.setVisibility(View.GONE);
            } else {
                viewTag.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.tv_now_go})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // Opens the library's settings screen with the launcher icon, a theme colour and
                // the dependency list.
                SettingActivity.startActivity(this, "YOUR_APP_ID", R.mipmap.ic_launcher_round, R.color.color_74abfe_100, "保活文案", DependencyList.DEPENDENCIES);
                break;
            case R.id.tv_now_go:
                // Posts event code 4 before closing, for whichever subscriber handles it.
                postEventBus(4, null);
                finish();
                break;
        }
    }
}
