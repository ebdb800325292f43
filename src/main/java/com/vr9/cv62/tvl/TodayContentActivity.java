/*
 * Shows a list of ten content cards for the current day and lets the user save any card as a
 * picture. The ten indexes are drawn at random once per local date and stored in preferences, so
 * reopening the screen on the same day shows the same cards. Each index selects a background, a
 * quote, a user name and a head image, with the last three lists wrapping by modulo. Tapping a
 * card asks for storage permission, copies its text and background into the hidden cl_download
 * template, saves that view as a PNG, and records the card in history.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.HomeContentData;

import app.adapter.HomeContentAdapter;
import app.content.AppUtil;
import app.content.DefaultContent;
import app.content.ImageSaver;
import app.content.LoadingDialog;
import app.content.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

@SuppressLint("NonConstantResourceId")
public class TodayContentActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rv_home_content)
    public RecyclerView rv_home_content;

    //  模板截图
    @BindView(R.id.cl_download)
    public ConstraintLayout cl_download;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.tv_content)
    public TextView tv_content;


    /**
     * Holds the list that the adapter displays. The same list object is given to the adapter's
     * constructor and then to setItems after it is filled.
     */
    public List<HomeContentData> contents = new ArrayList<>();

    /**
     * The next four lists are filled in parallel by loadContents, so element i of each one belongs
     * to card i.
     */
    public ArrayList<String> bgNames;
    public ArrayList<String> contentTexts;
    public ArrayList<String> names;
    public ArrayList<String> heads;
    /**
     * Assigned after loadContents has run, and read only in showAndSaveImage to resolve background
     * names to mipmap ids.
     */
    public ApplicationInfo appInfo;
    public HomeContentAdapter adapter;

    public TodayContentActivity() {
        bgNames = new ArrayList<>();
        contentTexts = new ArrayList<>();
        names = new ArrayList<>();
        heads = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_today_content;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Puts card position into the template, shows a loading dialog, and saves cl_download into a
     * subfolder of the root directory. The filename is the current epoch milliseconds, so each
     * save normally gets a new file. History is written only after onSaved, and onSaved posts to
     * the UI thread before touching views or Toasts.
     */
    public final void showAndSaveImage(final int position) {
        if (isFinishing() || position >= contents.size()) {
            return;
        }
        tv_content.setText(contents.get(position).getContent());
        // The stored background is a resource name, and it is resolved at runtime against this
        // package's mipmap resources.
        int picId = getResources().getIdentifier(
                contents.get(position).getBg(), "mipmap", appInfo.packageName);
        iv_bg.setImageResource(picId);
        String filename = System.currentTimeMillis() + ".png";
        LoadingDialog.show(TodayContentActivity.this, "图片保存中...");
        try {
            new ImageSaver(TodayContentActivity.this, AppUtil.getRootDir() + "/menhadenBrainPicture").saveView(cl_download, filename, new ImageSaver.SaveListener() {
                @Override
                public void onSaved() {
                    // If the activity is closing, only the dialog is dismissed, and no Toast or
                    // history entry is made.
                    if (isFinishing()) {
                        LoadingDialog.dismiss();
                        return;
                    }
                    TodayContentActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            Toast.makeText(TodayContentActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                            DefaultContent.saveHistory(
                                    contents.get(position).getName(),
                                    contents.get(position).getHead(),
                                    contents.get(position).getBg(),
                                    contents.get(position).getContent(),
                                    contents.get(position).getBgColor()
                            );
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (isFinishing()) {
                LoadingDialog.dismiss();
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    Toast.makeText(TodayContentActivity.this,
                            "图片生成中失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // initRecyclerView must run before loadContents, because loadContents calls
        // adapter.setItems on the adapter that initRecyclerView creates.
        setStatusHeight(iv_screen);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        tv_title.setText("日专刊号：" + sdf.format(new Date()));
        initRecyclerView();
        loadContents();
        appInfo = getApplicationInfo();
    }

    /**
     * Builds ten cards from the day's positions. A background is picked with the index as is,
     * while quotes, names and heads wrap around. For example, index 13 with 10 quotes picks quote
     * 3. When fewer than 10 backgrounds exist, every position is 0, so all ten cards are the first
     * item.
     */
    public final void loadContents() {
        ArrayList<String> allBgNames = DefaultContent.getUserBgIcons();
        int[] pos = generateRandomPositions(allBgNames.size());
        for (int index : pos) {
            bgNames.add(allBgNames.get(index));
        }
        ArrayList<String> allContentTexts = DefaultContent.getQuotes();
        for (int index : pos) {
            contentTexts.add(allContentTexts.get(index % allContentTexts.size()));
        }
        ArrayList<String> allNames = DefaultContent.getOtherUserNames();
        for (int index : pos) {
            names.add(allNames.get(index % allNames.size()));
        }
        ArrayList<String> allHeads = DefaultContent.getOtherUserHeads();
        for (int index : pos) {
            heads.add(allHeads.get(index % allHeads.size()));
        }
        // One timestamp for each picked position.
        ArrayList<String> times = DefaultContent.generateTimestamps(pos.length, true);
        for (int i = 0; i < pos.length; ++i) {
            HomeContentData data = new HomeContentData();
            data.setBg(bgNames.get(i));
            data.setTime(times.get(i));
            // The color depends on the card's place in the list (i), not on its drawn index, so
            // colors follow list order from day to day.
            data.setBgColor(DefaultContent.getThemeColor(i, true));
            data.setContent(contentTexts.get(i));
            data.setHead(heads.get(i));
            data.setName(names.get(i));
            contents.add(data);
        }
        adapter.setItems(contents);
    }


    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_home_content.setLayoutManager(manager);
        adapter = new HomeContentAdapter(this, contents, new HomeContentAdapter.HomeContentClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isFastClick()) {
                    return;
                }
                saveImageWithPermission(position);

            }
        });
        rv_home_content.setAdapter(adapter);
    }

    /**
     * Uses request code 1033. The card is saved only if permission is granted; a refusal shows a
     * hint toward the settings screen instead.
     */
    public final void saveImageWithPermission(int position) {
        PermissionUtil.requestPermission(TodayContentActivity.this, "storage2", 1033,
                "存储权限:用于保存图片到系统相册",
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            showAndSaveImage(position);
                        } else {
                            AppUtil.showToast(TodayContentActivity.this, "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
    }

    /**
     * Always returns ten indexes. If size is below 10 it returns ten zeros without storing
     * anything. On the same local date it reloads the stored "a-b-...-" string; Java's split drops
     * the trailing empty piece, so ten numbers are parsed. On a new date it draws ten distinct
     * indexes, stores them with the date, and raises changeTodayPos by 4.
     */
    public final int[] generateRandomPositions(int size) {
        int[] positions = new int[10];
        if (size < 10) {
            return positions;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = format.format(new Date());
        String recordedDate = PreferenceUtil.getString("todayContentDate", "");
        if (todayDate.equals(recordedDate)) {
            String allData = PreferenceUtil.getString("todayContentPos", "");
            String[] allDatas = allData.split("-");
            Log.e("hhc", "size=" + allDatas.length);
            for (int i = 0; i < allDatas.length; i++) {
                positions[i] = Integer.parseInt(allDatas[i]);
            }
        } else {
            StringBuilder allData = new StringBuilder();
            StringBuilder drawn = new StringBuilder();
            for (int i = 0; i < 10; ++i) {
                positions[i] = new Random().nextInt(size);
                // Each drawn index is kept in drawn as "n!". A draw whose text is already there is
                // redrawn, so no index repeats. This needs size of at least 10 to finish.
                while (drawn.toString().contains(positions[i] + "!")) {
                    positions[i] = new Random().nextInt(size);
                }
                drawn.append(positions[i]).append("!");
                allData.append(positions[i]).append("-");
            }
            PreferenceUtil.put("changeTodayPos", PreferenceUtil.getInt("changeTodayPos", 0) + 4);
            PreferenceUtil.put("todayContentPos", allData.toString());
            PreferenceUtil.put("todayContentDate", format.format(new Date()));
        }
        return positions;
    }
}
