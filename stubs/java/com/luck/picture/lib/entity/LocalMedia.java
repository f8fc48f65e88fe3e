// Stand-in for the PictureSelector gallery picker (com.luck.picture.lib): the served release lacks
// members the app calls. Not the library; it opens the system picker and reads back its result.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType = "image/jpeg";

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    public String getPath() { return path; }
    public String getCompressPath() { return compressPath; }
    public boolean isCompressed() { return compressed; }
    public String getPictureType() { return pictureType; }
}
