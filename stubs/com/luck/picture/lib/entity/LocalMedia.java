// Stand-in for PictureSelector's media entry; v() gives the file's path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String v() {
        return path;
    }
}
