/*
 * LRCourseProvider builds its URI matcher, MIME types, table name, default sort and projection map
 * from these constants, so a name changed here changes what the provider accepts and returns.
 * LRCourseProvider.insert fills every CourseColumns entry with 0 or an empty string when it is
 * absent, and its projection map lists each of them plus _ID, so a new column needs an entry in
 * both. Only constants are defined, and neither class can be instantiated.
 */
package com.ixrebex.androidapp.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * "course" contract. Exposes constant definitions representing the content
 * provider's authority, path names, and column names.
 */
public final class LRCourse {
    private static final String SCHEME = "content://";
    private static final String PATH_COURSE = "/course";
    private static final String PATH_COURSE_ID ="/course/";
    /**
     * Index of the row id in Uri.getPathSegments() for a single-row URI: for /course/8 the
     * segments are course and 8, which matches the get(1) calls in LRCourseProvider.
     */
    public static final int COURSE_ID_PATH_POSITION = 1;
    
    public static final String AUTHORITY = "com.ixrebex.androidapp.provider.course";
    /**
     * Table that LRCourseProvider reads and writes; its DEFAULT_SORT_ORDER sorts by the column
     * CourseColumns.ORDER names.
     */
    public static final String TABLE_NAME = "course";
    // "/course"路径的访问Uri
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE);
    
    //课程id的访问Uri
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE_ID);
    
    //Uri 路径访问指定课程ID
    public static final Uri CONTENT_ID_URI_PATTERN = Uri.parse(SCHEME + AUTHORITY + PATH_COURSE_ID + "/#");
    
    // 列表内容的MIME类型
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.zhongyewx.course";

    // 单条数据的MIME类型
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.zhongyewx.course";
    // 该内容提供者默认的排序顺序
    public static final String DEFAULT_SORT_ORDER = "order_id asc";

    /**
     * Private, so this contract holder is never instantiated.
     */
    private LRCourse() {}
    
    /**
     * 表course列名定义的常量
     */
    public static final class CourseColumns implements BaseColumns {
    	/**
    	 * Inherits _ID and _COUNT from BaseColumns, and LRCourseProvider uses _ID for single-row
    	 * filters.
    	 */
    	private CourseColumns() {        
    	}
    	// 表列名
    	public static final String SERVER_ID = "server_id";
    	public static final String EXAM_ID = "exam_id";		//考试ID
    	public static final String SUBJECT_ID = "subject_id";   //科目ID
    	public static final String USER = "user";
    	public static final String CLASSTYPE_ID = "classtype_id";
    	public static final String CLASS_ID = "class_id";
    	public static final String NAME = "name";
    	public static final String TEACHER_NAME = "teacher_name";
    	public static final String IS_EXPIRE = "is_expire";
    	public static final String PLAY_TIME = "play_time";  //已播放时间
    	public static final String TOTAL_TIME = "total_time"; //总播放时间
    	public static final String TSTopUrl = "tstopurl";
    	public static final String DOWNLOAD_STATUS = "download_status";
    	public static final String DOWNLOAD_URL = "download_url";
    	public static final String DOWNLOAD_PDF_URL = "download_pdf_url";
    	/**
    	 * The constant is named DOWNLOAD_PDF_STATUS, but the column itself is download_pdf, so SQL
    	 * text and ContentValues must use that string value.
    	 */
    	public static final String DOWNLOAD_PDF_STATUS = "download_pdf";
    	public static final String DOWNLOAD_SIZE = "download_size";  
    	public static final String DOWNLOAD_PDF_SIZE = "download_pdf_size";
    	public static final String TOTAL_SIZE = "total_size";  //总大小
    	public static final String TOTAL_PDF_SIZE = "total_pdf_size";
        public static final String LOCAL_PDF_PATH = "local_pdf_path";   //本地的路径
    	public static final String LOCAL_PATH = "local_path";   
    	public static final String ORDER = "order_id";
    	public static final String ICON = "icon_path";
    	
    
    	/**
    	 * 
    	 * 默认数据列
    	 */
    	public static final String DATA0 = "data0";
    	/**
    	 * The data columns get empty-text defaults in insert and are exposed by the projection map
    	 * like every other column.
    	 */
    	public static final String DATA1 = "data1";
    	public static final String DATA2 = "data2";
    	public static final String DATA3 = "data3";
    	public static final String DATA4 = "data4";
    }
}
