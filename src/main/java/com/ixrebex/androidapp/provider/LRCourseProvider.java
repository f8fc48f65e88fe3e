/*
 * Serves the course table through Android's content provider interface, using names from the
 * LRCourse contract. A static UriMatcher sorts each request into the table path or a numeric
 * single-row path. getType, insert, delete, update and query switch on that code and throw
 * IllegalArgumentException for anything else. onCreate creates the TgOpenHelper that each data
 * method opens per call. Writes notify the resolver, and returned cursors watch the request URI so
 * observers reload after a change.
 */
package com.ixrebex.androidapp.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.ixrebex.androidapp.database.TgOpenHelper;

import java.util.HashMap;

public class LRCourseProvider extends ContentProvider{
	public static final String TAG = "LRCourseProvider";
	
	// 数据库帮助
	private TgOpenHelper mOpenHelper;
	
	/**
	 * Codes returned by sUriMatcher: TITLE for course, TITLE_ID for course followed by one number.
	 */
	private static final int TITLE = 1;
	private static final int TITLE_ID = 2;

    private static final UriMatcher sUriMatcher;
    /**
     * Maps every CourseColumns name, plus _ID, to itself, so query passes requested names through
     * unchanged, and a null projection selects all of them.
     */
    private static HashMap<String, String> sCourseProjectionMap;
    
    static {
    	sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    	sUriMatcher.addURI(LRCourse.AUTHORITY, "course", TITLE);
    	// # matches only digits, so course/abc gets NO_MATCH and every method throws.
    	sUriMatcher.addURI(LRCourse.AUTHORITY, "course/#", TITLE_ID);
    	
        sCourseProjectionMap = new HashMap<String, String>();
        sCourseProjectionMap.put(LRCourse.CourseColumns._ID, LRCourse.CourseColumns._ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.SERVER_ID, LRCourse.CourseColumns.SERVER_ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.USER, LRCourse.CourseColumns.USER);
        sCourseProjectionMap.put(LRCourse.CourseColumns.EXAM_ID, LRCourse.CourseColumns.EXAM_ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.SUBJECT_ID, LRCourse.CourseColumns.SUBJECT_ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.CLASSTYPE_ID, LRCourse.CourseColumns.CLASSTYPE_ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.CLASS_ID, LRCourse.CourseColumns.CLASS_ID);
        sCourseProjectionMap.put(LRCourse.CourseColumns.NAME, LRCourse.CourseColumns.NAME);
        sCourseProjectionMap.put(LRCourse.CourseColumns.TEACHER_NAME, LRCourse.CourseColumns.TEACHER_NAME);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_URL, LRCourse.CourseColumns.DOWNLOAD_URL);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_STATUS, LRCourse.CourseColumns.DOWNLOAD_STATUS);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS, LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_PDF_URL, LRCourse.CourseColumns.DOWNLOAD_PDF_URL);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE, LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE);
        sCourseProjectionMap.put(LRCourse.CourseColumns.TOTAL_PDF_SIZE, LRCourse.CourseColumns.TOTAL_PDF_SIZE);
        sCourseProjectionMap.put(LRCourse.CourseColumns.LOCAL_PDF_PATH, LRCourse.CourseColumns.LOCAL_PDF_PATH);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DOWNLOAD_SIZE, LRCourse.CourseColumns.DOWNLOAD_SIZE);
        sCourseProjectionMap.put(LRCourse.CourseColumns.TOTAL_SIZE, LRCourse.CourseColumns.TOTAL_SIZE);
        sCourseProjectionMap.put(LRCourse.CourseColumns.PLAY_TIME, LRCourse.CourseColumns.PLAY_TIME);
        sCourseProjectionMap.put(LRCourse.CourseColumns.TOTAL_TIME, LRCourse.CourseColumns.TOTAL_TIME);
        sCourseProjectionMap.put(LRCourse.CourseColumns.TSTopUrl, LRCourse.CourseColumns.TSTopUrl);
        sCourseProjectionMap.put(LRCourse.CourseColumns.ICON, LRCourse.CourseColumns.ICON);
        sCourseProjectionMap.put(LRCourse.CourseColumns.LOCAL_PATH, LRCourse.CourseColumns.LOCAL_PATH);
        sCourseProjectionMap.put(LRCourse.CourseColumns.IS_EXPIRE, LRCourse.CourseColumns.IS_EXPIRE);
        sCourseProjectionMap.put(LRCourse.CourseColumns.ORDER, LRCourse.CourseColumns.ORDER);
        
        sCourseProjectionMap.put(LRCourse.CourseColumns.DATA0, LRCourse.CourseColumns.DATA0);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DATA1, LRCourse.CourseColumns.DATA1);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DATA2, LRCourse.CourseColumns.DATA2);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DATA3, LRCourse.CourseColumns.DATA3);
        sCourseProjectionMap.put(LRCourse.CourseColumns.DATA4, LRCourse.CourseColumns.DATA4);
    	
    }

	@Override
	public boolean onCreate() {
		// Creates a new helper for this provider instance. onCreate runs before any other call,
		// and the data methods rely on mOpenHelper being set here; returning true marks the
		// provider as loaded.
		mOpenHelper = new TgOpenHelper(getContext());
        return true;
	}

	@Override
	public String getType(Uri uri) {
        // Maps the two URI kinds to the contract's list and item MIME types.
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            return LRCourse.CONTENT_TYPE;

        case TITLE_ID:
            return LRCourse.CONTENT_ITEM_TYPE;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
	}

	/**
	 * Only the table URI is accepted. The caller's values are copied so the defaults below leave
	 * the caller's object unchanged; null starts from an empty set.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
        // Validate the requested uri
        if (sUriMatcher.match(uri) != TITLE) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values;
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // Each absent column gets 0 for numbers or an empty string for text, while keys already
        // present, even null ones, are kept. For example, values with only name=Math give a row
        // with name Math, server_id 0, an empty download_url and order_id 0.
        if (values.containsKey(LRCourse.CourseColumns.SERVER_ID) == false) {
            values.put(LRCourse.CourseColumns.SERVER_ID, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.USER) == false) {
            // user defaults to the number 0 here, while LRChooseClassProvider defaults its user
            // column to an empty string.
            values.put(LRCourse.CourseColumns.USER, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.EXAM_ID) == false) {
            values.put(LRCourse.CourseColumns.EXAM_ID, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.SUBJECT_ID) == false) {
            values.put(LRCourse.CourseColumns.SUBJECT_ID, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.CLASSTYPE_ID) == false) {
            values.put(LRCourse.CourseColumns.CLASSTYPE_ID, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.CLASS_ID) == false) {
            values.put(LRCourse.CourseColumns.CLASS_ID, 0);
        }
         
        if (values.containsKey(LRCourse.CourseColumns.NAME) == false) {
            values.put(LRCourse.CourseColumns.NAME, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.TEACHER_NAME) == false) {
            values.put(LRCourse.CourseColumns.TEACHER_NAME, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.TSTopUrl) == false) {
            values.put(LRCourse.CourseColumns.TSTopUrl, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_URL) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_URL, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_PDF_URL) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_PDF_URL, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_STATUS) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_STATUS, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_SIZE) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_SIZE, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE) == false) {
            values.put(LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE, 0);
        }
        
        if (values.containsKey(LRCourse.CourseColumns.TOTAL_SIZE) == false) {
            values.put(LRCourse.CourseColumns.TOTAL_SIZE, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.TOTAL_PDF_SIZE) == false) {
            values.put(LRCourse.CourseColumns.TOTAL_PDF_SIZE, 0);
        }
        
        if (values.containsKey(LRCourse.CourseColumns.PLAY_TIME) == false) {
            values.put(LRCourse.CourseColumns.PLAY_TIME, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.TOTAL_TIME) == false) {
            values.put(LRCourse.CourseColumns.TOTAL_TIME, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.LOCAL_PDF_PATH) == false) {
            values.put(LRCourse.CourseColumns.LOCAL_PDF_PATH, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.LOCAL_PATH) == false) {
            values.put(LRCourse.CourseColumns.LOCAL_PATH, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.ORDER) == false) {
            values.put(LRCourse.CourseColumns.ORDER, 0);
        }
        if (values.containsKey(LRCourse.CourseColumns.ICON) == false) {
            values.put(LRCourse.CourseColumns.ICON, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.IS_EXPIRE) == false) {
            // is_expire defaults to an empty string, not to 0.
            values.put(LRCourse.CourseColumns.IS_EXPIRE, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DATA0) == false) {
            values.put(LRCourse.CourseColumns.DATA0, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DATA1) == false) {
            values.put(LRCourse.CourseColumns.DATA1, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DATA2) == false) {
            values.put(LRCourse.CourseColumns.DATA2, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DATA3) == false) {
            values.put(LRCourse.CourseColumns.DATA3, "");
        }
        if (values.containsKey(LRCourse.CourseColumns.DATA4) == false) {
            values.put(LRCourse.CourseColumns.DATA4, "");
        }

        //创建一个指向数据库的指针并在数据库执行插入操作
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // values is never empty after the defaults, so the server_id null-column argument is never
        // used. insert returns -1 on failure; only a positive id yields the notify and an item URI
        // built from LRCourse.CONTENT_ID_URI_BASE, and anything else throws SQLException.
        long rowId = db.insert(LRCourse.TABLE_NAME, LRCourse.CourseColumns.SERVER_ID, values);
        // If the insert succeeded, the row ID exists.
        if (rowId > 0) {
            //如果插入成功，为此插入请求获取列行的Uri，并通知所有连接的观察者进行更新
            Uri listUri = ContentUris.withAppendedId(LRCourse.CONTENT_ID_URI_BASE, rowId);
            getContext().getContentResolver().notifyChange(listUri, null);
            return listUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
}

	/**
	 * For the table URI, rows are deleted by the selection as given, so a null selection empties
	 * the table. For the item URI, the path id is ANDed in front of the selection. Returns the
	 * number of rows removed.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            count = db.delete(LRCourse.TABLE_NAME, selection, selectionArgs);
            break;
        case TITLE_ID:
            String courseId = uri.getPathSegments().get(1);
            count = db.delete(LRCourse.TABLE_NAME,
                    LRCourse.CourseColumns._ID
                            + " = "
                            + courseId
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                    + ')' : ""), selectionArgs);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies observers even when nothing was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
}

	/**
	 * URIs are handled as in delete. values are written as given, without insert's defaults, and
	 * the number of changed rows is returned.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            count = db.update(LRCourse.TABLE_NAME, values,
                              selection, selectionArgs);
            break;

        case TITLE_ID:
            String courseId = uri.getPathSegments().get(1);
            count = db.update(LRCourse.TABLE_NAME, values,
                    LRCourse.CourseColumns._ID
                            + " = "
                            + courseId
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                    + ')' : ""), selectionArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies observers of the request URI even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
        //构造查询的生成器
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(LRCourse.TABLE_NAME);

        switch (sUriMatcher.match(uri)) {
        
        case TITLE:
            qb.setProjectionMap(sCourseProjectionMap);
            break;

        case TITLE_ID:
            qb.setProjectionMap(sCourseProjectionMap);
            // The id condition is kept in the builder's WHERE and joined to the caller's selection
            // with AND.
            qb.appendWhere(LRCourse.CourseColumns._ID + "=" + uri.getPathSegments().get(1));
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // 如果和客户端没有约定顺序的话，默认按order_id升序排列
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
        	orderBy = LRCourse.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }

        // 获取可读数据库
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // The builder combines the table, the id filter, the caller's selection with its bound
        // arguments and orderBy into one SELECT run on the readable database.
        Cursor c = qb.query(
                db,            // 数据库指针
                projection,     // Which columns to return
                selection,      // WHERE clause.
                selectionArgs, // WHERE clause value substitution
                null,     // Don't group the rows
                null,      // Don't filter by row groups
                orderBy        // The sort order
                );
        // 告诉游标需要观察哪个类型的Uri的改变，使用该游标的客户端可以注册一个观察者
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
	}

}
