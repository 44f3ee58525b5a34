/**
 * Stand-in for the PictureSelector library (not served by any registry here): one picked image,
 * as a readable local file. Nothing is cropped or compressed, so isCut and isCompressed are false
 * and getCutPath and getCompressPath are null.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    /** Called by PictureSelector.obtainMultipleResult. */
    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }
}
