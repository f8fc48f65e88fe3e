/*
 * Holds the content Uris for the chooseclass table and cannot be instantiated. CONTENT_ID_URI_BASE
 * ends with a slash so that a row id can be appended after it.
 */
package com.ixrebex.androidapp.provider;

import android.net.Uri;

/**
 * 选班播课表 chooseclass 的访问 Uri（LRChooseClassProvider）
 */
public final class LRChooseClass {
    private static final String SCHEME = "content://";
    public static final String AUTHORITY = "com.ixrebex.androidapp.provider.chooseclass";
    // "/chooseclass"路径的访问Uri
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/chooseclass");
    // 单条记录的访问Uri前缀
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + "/chooseclass/");

    private LRChooseClass() {}
}
