/*
 * Holds the fixed names that the class table and its content provider share: authority, content
 * URIs, MIME types, default sort order, table name and, in ClassColumns, the column names. The
 * constants carry no logic, and callers such as LRClassData build ContentValues and selections
 * from them.
 */
package com.ixrebex.androidapp.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/*
 * “班级”内容提供者的常量定义
 */

public final class LRClass {
    private static final String SCHEME = "content://";
    private static final String PATH_CLASS = "/class";
    private static final String PATH_CLASS_ID = "/class/";
    /**
     * Index of the row id in Uri.getPathSegments() for a single-row URI: for /class/5 the segments
     * are class and 5.
     */
    public static final int CLASS_ID_PATH_POSITION = 1;
    public static final String AUTHORITY = "com.ixrebex.androidapp.provider.class";
    // "/class"路径的访问Uri
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_CLASS);
    //类id的访问Uri
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_CLASS_ID);
    //Uri路径访问指定班
    public static final Uri CONTENT_ID_URI_PATTERN = Uri.parse(SCHEME + AUTHORITY + PATH_CLASS_ID + "/#");
    // 列表内容的MIME类型
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zhongyewx.class";

    // 单班内容的MIME类型
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.zhongyewx.class";
    // 该内容提供者默认的排序顺序
    public static final String DEFAULT_SORT_ORDER = "order_id asc";
    public static final String TABLE_NAME = "class";
    /**
     * 表class列定义的常量
     */
    public static final class ClassColumns implements BaseColumns {
        /**
         * Private, so the column holder is never created; it inherits _ID and _COUNT from
         * BaseColumns.
         */
        private ClassColumns() {}
        // 表列名
        public static final String SERVER_ID = "server_id";
        public static final String SUBJECT_ID = "subject_id"; //考试科目
        public static final String CLASSTYPE_ID = "classtype_id"; //课程类型
        public static final String EXAM_ID = "exam_id"; // 考试id
        public static final String NAME = "name"; //类名
        public static final String USER = "user";
        public static final String ICON = "icon_path";
        public static final String ORDER = "order_id";

        public static final String DATA0 = "data0";
        public static final String DATA1 = "data1";
        public static final String DATA2 = "data2";
        public static final String DATA3 = "data3";
        public static final String DATA4 = "data4";
    }
}
