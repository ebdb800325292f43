/*
 * Public-field holder; files starts empty, and each MediaFile holds only a path.
 */
package com.vr9.cv62.tvl.utils.photoutil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹：名称和其中的图片
 */
public class MediaSelectorFolder {
    public String name;
    public List<MediaFile> files = new ArrayList<>();

    public static class MediaFile {
        public String path;
    }
}
