// Stand-in for the PictureSelector gallery picker (com.luck.picture.lib): the served release lacks
// members the app calls. Not the library; it opens the system picker and reads back its result.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() { return 1; }

    /** 1 for an image mime type, 2 for a video, 3 for audio. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null || pictureType.startsWith("image")) return 1;
        return pictureType.startsWith("video") ? 2 : 3;
    }
}
