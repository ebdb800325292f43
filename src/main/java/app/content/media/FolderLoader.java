/*
 * Reads every image path from the MediaStore and groups the paths into folders by bucket name,
 * with an optional leading all-images folder. The query and the grouping run synchronously on the
 * caller's thread, so a large library blocks that thread.
 */
package app.content.media;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.vr9.cv62.tvl.utils.photoutil.MediaSelectorFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 读取系统相册，按文件夹分组
 */
public class FolderLoader {

    private Activity activity;

    public FolderLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Queries the image store on the calling thread, newest first, and hands the folders to the
     * callback on the same thread. With allFolder, folder 0 is "全部图片": a cover entry (the newest
     * image) followed by every image, so a reader that skips file 0 still sees them all. Each other
     * folder is one bucket. GIFs are left out unless gif is true. No images gives an empty list.
     */
    public void load(boolean allFolder, boolean gif, FolderCallback callback) {
        List<MediaSelectorFolder> folders = new ArrayList<>();
        MediaSelectorFolder all = new MediaSelectorFolder();
        all.name = "全部图片";
        LinkedHashMap<String, MediaSelectorFolder> buckets = new LinkedHashMap<>();
        // DATE_ADDED DESC makes every folder list newest first and lets the first row serve as the
        // cover.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null; the callback then still receives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucket = cursor.getString(1);
                // The match ignores case, so .GIF is dropped too; a row with a null path is never
                // filtered here.
                if (!gif && path != null && path.toLowerCase().endsWith(".gif")) {
                    continue;
                }
                MediaSelectorFolder.MediaFile file = new MediaSelectorFolder.MediaFile();
                file.path = path;
                // 封面：最新的一张
                if (all.files.isEmpty()) {
                    // The cover is a separate object with the same path, so folder 0 has one more
                    // entry than it has images.
                    MediaSelectorFolder.MediaFile cover = new MediaSelectorFolder.MediaFile();
                    cover.path = path;
                    all.files.add(cover);
                }
                all.files.add(file);
                // Buckets keep the order of their first, newest image; a null bucket name becomes
                // a folder of its own under a null key.
                MediaSelectorFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new MediaSelectorFolder();
                    folder.name = bucket;
                    buckets.put(bucket, folder);
                }
                folder.files.add(file);
            }
            cursor.close();
        }
        // With no images even the all-images folder is left out, whatever allFolder says.
        if (!all.files.isEmpty()) {
            if (allFolder) {
                folders.add(all);
            }
            folders.addAll(buckets.values());
        }
        callback.onFoldersLoaded(folders);
    }
}
