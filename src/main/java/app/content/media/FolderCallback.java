/*
 * Single-method callback; FolderLoader calls it once per load, with an empty list when no images
 * are found.
 */
package app.content.media;

import com.vr9.cv62.tvl.utils.photoutil.MediaSelectorFolder;

import java.util.List;

/**
 * Receives the folders found by FolderLoader, on the thread that called load.
 */
public interface FolderCallback {
    void onFoldersLoaded(List<MediaSelectorFolder> folders);
}
