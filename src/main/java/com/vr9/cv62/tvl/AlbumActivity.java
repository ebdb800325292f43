/*
 * Shows the device's photos in a three-column grid and opens EditActivity with a tapped photo as
 * its background. initView builds the adapter over the shared photos list, then starts a
 * background thread that runs loadFolders. Its callback fills photos from folder 0 and posts the
 * grid update to the main thread. Tapping the title opens a popup of the loaded folders, and
 * picking one calls showFolder to refill photos from that folder. The isLoading and isNavigating
 * flags gate the popup and repeated navigation, and an event-bus message with code 5 closes the
 * page.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.PhotoInfo;
import com.vr9.cv62.tvl.utils.photoutil.MediaSelectorFolder;

import app.adapter.PhotoAdapter;
import app.content.event.EventMessage;
import app.content.media.FolderCallback;
import app.content.media.FolderLoader;
import app.content.media.FolderPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册页
 */
public class AlbumActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.rc_all_photo)
    public RecyclerView rc_all_photo;
    @BindView(R.id.tv_get_title)
    public TextView tv_get_title;
    @BindView(R.id.tv_loading_tips)
    public TextView tv_loading_tips;

    /**
     * Cleared and refilled in place by loadFolders and showFolder, never reassigned, since the
     * adapter was built with this same list.
     */
    public ArrayList<PhotoInfo> photos = new ArrayList<>();
    public FolderLoader folderLoader = new FolderLoader(this);
    /**
     * Stays null until a load callback delivers a non-empty list; later non-empty callbacks append
     * to that same list.
     */
    public List<MediaSelectorFolder> folders;
    /**
     * Created on the first title tap and reused afterwards, so it keeps the folders list it was
     * built with.
     */
    public FolderPopup folderPopup;

    public boolean isNavigating;   // 页面是否正在切换（防重复点击）
    public PhotoAdapter adapter;   // 相册适配器
    public boolean isLoading;      // 相册是否正在加载

    @Override
    public int getLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_get_title);
        initAdapter();
        // Folders load off the main thread. isLoading, set before it starts, blocks the folder
        // popup until loadFolders returns.
        isLoading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFolders();
                isLoading = false;
            }
        }).start();

        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage message) {
                // Message code 5 closes this page; BrainHoleActivity reacts to the same code.
                if (message.getCode() == 5) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on return so a photo tap can open EditActivity again after the user comes back
        // from it.
        isNavigating = false;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_title})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_title:
                // Title taps are ignored while the loader thread is still running, so the popup is
                // not built from these taps before loadFolders returns.
                if (isLoading){
                    return;
                }
                showFolderPopup(view);
                break;
        }
    }

    // 初始化适配器
    public final void initAdapter() {
        adapter = new PhotoAdapter(this, photos, new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(String path) {
                // Stops a second tap from starting another EditActivity before onResume resets the
                // flag.
                if (isNavigating) {
                    return;
                }
                isNavigating = true;
                Intent intent = new Intent(AlbumActivity.this, EditActivity.class);
                // An empty text extra with the photo path as bgSrc uses the same keys that
                // BrainHoleActivity sends with its own content and background name.
                intent.putExtra("text", "");
                intent.putExtra("bgSrc", path);
                startActivity(intent);
            }
        });
        // Three columns per row, so for example seven photos fill two full rows and one photo on a
        // third.
        rc_all_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rc_all_photo.setAdapter(adapter);
    }

    // 加载相册
    public final void loadFolders() {
        folderLoader.load(true, false, new FolderCallback() {
            @Override
            public void onFoldersLoaded(List<MediaSelectorFolder> foldersList) {
                if (foldersList != null && foldersList.size() > 0) {
                    // The first non-empty result becomes the folder list and later ones are
                    // appended, so folders.get(0) stays the first folder of the first result.
                    if (folders == null) {
                        folders = foldersList;
                    } else {
                        folders.addAll(foldersList);
                    }
                    // Starts at index 1, so folder 0's first file is never listed; showFolder
                    // skips the same entry. The grid's list is only changed on the main thread.
                    ArrayList<PhotoInfo> loaded = new ArrayList<>();
                    // Example: folder 0 with files a, b, c, d gives j = 1 to 3, so b, c and d are
                    // checked, and any of them with a null path or one containing "jpush_uid" is
                    // dropped.
                    for (int j = 1; j < folders.get(0).files.size(); j++) {
                        PhotoInfo info = new PhotoInfo();
                        info.setPath(folders.get(0).files.get(j).path);
                        info.setIsSelect(0);
                        // 过滤空路径和极光文件
                        if (folders.get(0).files.get(j).path == null || folders.get(0).files.get(j).path.contains("jpush_uid")) {
                            continue;
                        }
                        loaded.add(info);
                    }
                    // If every file was filtered out, nothing is posted and the loading tip is
                    // left as it was.
                    if (loaded.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter holds `photos` itself, so it must be told after the
                                // list changes. This runs on the main thread because the callback
                                // started on the loader thread. Folder 0 replaces what an earlier
                                // callback listed.
                                photos.clear();
                                photos.addAll(loaded);
                                adapter.notifyDataSetChanged();
                                tv_loading_tips.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                } else {
                    // A null or empty result only changes the tip text; photos and folders are
                    // left untouched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(tv_loading_tips != null ){
                                tv_loading_tips.setText("当前相册没有照片，先去拍摄~");
                            }
                        }
                    });
                }
            }
        });
    }

    // 展示相册列表弹窗
    public final void showFolderPopup(View view) {
        if (folderPopup == null) {
            folderPopup = new FolderPopup(this, folders);
            folderPopup.setOnFolderClickListener(new FolderPopup.OnFolderClickListener() {
                @Override
                public void onFolderClick(@NonNull View view, int position) {
                    // 展示相册列表
                    showFolder(position);
                }
            });
            // 展示相册弹窗
            folderPopup.show(view);
        } else {
            // 如果弹窗正在显示，点击将会隐藏弹窗
            if (folderPopup.getPopupWindow().isShowing()) {
                folderPopup.dismiss();
            } else {
                // 展示相册弹窗
                folderPopup.show(view);
            }
        }
    }

    // 展示相册列表
    public final void showFolder(int position){
        // Runs from the popup's click listener on the main thread, so photos is changed directly
        // here rather than through runOnUiThread.
        photos.clear();
        tv_get_title.setText(folders.get(position).name);
        // Folder 0 starts at index 1, matching loadFolders; other folders list every file, so
        // three files give indices 0 to 2.
        if (position == 0){
            for (int i = 1; i < folders.get(position).files.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPath(folders.get(position).files.get(i).path);
                photoInfo.setIsSelect(0);
                photos.add(photoInfo);
            }
        }else {
            for (int i = 0; i < folders.get(position).files.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPath(folders.get(position).files.get(i).path);
                photoInfo.setIsSelect(0);
                photos.add(photoInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
