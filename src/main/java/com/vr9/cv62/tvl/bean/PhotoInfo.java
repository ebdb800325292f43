/*
 * Holds a photo path and a selection flag; the flag can be set but has no getter here.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One photo of the album grid.
 */
public class PhotoInfo {
    private String path;
    private int isSelect;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
