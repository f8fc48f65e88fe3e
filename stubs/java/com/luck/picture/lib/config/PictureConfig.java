// Stand-in for the PictureSelector gallery picker (com.luck.picture.lib): the served release lacks
// members the app calls. Not the library; it opens the system picker and reads back its result.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** The result intent's extra holding the chosen items (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
