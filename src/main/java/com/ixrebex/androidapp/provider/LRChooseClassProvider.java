/*
 * Serves the chooseclass table of a SQLite database to other components through Android's content
 * provider interface. A static UriMatcher sorts each request into the whole-table path or a
 * numeric single-row path. getType, insert, delete, update and query each switch on that code and
 * throw IllegalArgumentException for anything else. onCreate must set mOpenHelper first, and every
 * data method then opens a database from it per call. Writes notify the content resolver and query
 * registers its cursor on the request URI, so cursors watching a changed URI are told to reload.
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

import java.util.HashMap;

/*
 *  选班播课内容提供者
 */
public class LRChooseClassProvider extends ContentProvider {
	public static final String TAG = "LRChooseClassProvider";
	// 数据库帮助
	private LRDatabaseHelper mOpenHelper;
	/**
	 * Match codes returned by sUriMatcher: TITLE for the table path, TITLE_ID for the table path
	 * followed by one number.
	 */
	private static final int TITLE = 1;
	private static final int TITLE_ID = 2;

    private static final UriMatcher sUriMatcher;
    /**
     * Maps each column name a caller may request to the same name, so query passes names through
     * unchanged. With a null projection the builder selects every column in this map, which holds
     * _id plus each column that insert gives a default to.
     */
    private static HashMap<String, String> sClassProjectionMap;
    static {
    	sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI("com.ixrebex.androidapp.provider.chooseclass", "chooseclass", TITLE);
        // The # wildcard matches only digits, so a path like chooseclass/abc gets NO_MATCH and
        // every method throws.
        sUriMatcher.addURI("com.ixrebex.androidapp.provider.chooseclass", "chooseclass/#", TITLE_ID);
        sClassProjectionMap = new HashMap<String, String>();
        sClassProjectionMap.put("_id", "_id");
        sClassProjectionMap.put("server_id", "server_id");
        sClassProjectionMap.put("subject_id", "subject_id");
        sClassProjectionMap.put("class_type", "class_type");
        sClassProjectionMap.put("class_id", "class_id");
        sClassProjectionMap.put("exam_id", "exam_id");
        sClassProjectionMap.put("exam_name", "exam_name");
        sClassProjectionMap.put("lesson_name", "lesson_name");
        sClassProjectionMap.put("subject_name", "subject_name");
        sClassProjectionMap.put("class_type_name", "class_type_name");
        sClassProjectionMap.put("play_time", "play_time");
        sClassProjectionMap.put("shichang", "shichang");
        sClassProjectionMap.put("tstopurl", "tstopurl");
        sClassProjectionMap.put("download_status", "download_status"); // 下载状态
        sClassProjectionMap.put("isdown", "isdown");
        sClassProjectionMap.put("isclick", "isclick");
        sClassProjectionMap.put("download_size", "download_size"); // 下载大小
        sClassProjectionMap.put("total_size", "total_size");
        sClassProjectionMap.put("local_path", "local_path");
        sClassProjectionMap.put("user", "user");
        sClassProjectionMap.put("data0", "data0");
        sClassProjectionMap.put("data1", "data1");
        sClassProjectionMap.put("data2", "data2");
        sClassProjectionMap.put("data3", "data3");
        sClassProjectionMap.put("data4", "data4");
    }
	public LRChooseClassProvider() {
		
	}
	/**
	 * Runs before any other call on the provider, and every later method depends on mOpenHelper
	 * being set here; returning true marks the provider as loaded.
	 */
	@Override
	public boolean onCreate() {
        // 初始化数据库
        mOpenHelper = LRDatabaseHelper.getInstance(getContext());
        return true;
    }

	/**
	 * Returns the directory MIME type for the table URI and the item MIME type for a single-row
	 * URI, and the resolver reports this to callers; any other URI is an error.
	 */
	@Override
	public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            return "vnd.android.cursor.dir/vnd.zhongyewx.chooseclass";

        case TITLE_ID:
            return "vnd.android.cursor.item/vnd.zhongyewx.chooseclass";

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
	}

	/**
	 * Accepts only the table URI, so a single-row URI throws. initialValues is copied so the
	 * defaults added below do not change the caller's object; a null argument starts from an empty
	 * set.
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

        // Each missing column is filled in, numbers with 0 and text with an empty string, while
        // keys the caller set, even to null, are kept. For example, values holding only class_id=7
        // give a row with class_id 7, server_id 0 and an empty exam_name. Because values is never
        // empty after this, the "_id" null-column argument of db.insert is never used.
        if (values.containsKey("server_id") == false) {
            values.put("server_id", 0);
        }
        if (values.containsKey("subject_id") == false) {
            values.put("subject_id", 0);
        }
        if (values.containsKey("class_type") == false) {
            values.put("class_type", 0);
        }
        if (values.containsKey("class_id") == false) {
            values.put("class_id", 0);
        }
        if (values.containsKey("exam_id") == false) {
            values.put("exam_id", 0);
        }
        if (values.containsKey("exam_name") == false) {
            values.put("exam_name", "");
        }
        if (values.containsKey("lesson_name") == false) {
            values.put("lesson_name", "");
        }
        if (values.containsKey("subject_name") == false) {
            values.put("subject_name", "");
        }
        if (values.containsKey("class_type_name") == false) {
            values.put("class_type_name", "");
        }
        if (values.containsKey("play_time") == false) {
            values.put("play_time", 0);
        }
        if (values.containsKey("shichang") == false) {
            values.put("shichang", "");
        }
        if (values.containsKey("tstopurl") == false) {
            values.put("tstopurl", "");
        }
        if (values.containsKey("download_status") == false) { // 下载状态
            values.put("download_status", 0);
        }
        if (values.containsKey("isdown") == false) {
            values.put("isdown", 0);
        }
        if (values.containsKey("isclick") == false) {
            values.put("isclick", 0);
        }
        if (values.containsKey("download_size") == false) { // 下载大小
            values.put("download_size", 0);
        }
        if (values.containsKey("total_size") == false) {
            values.put("total_size", 0);
        }
        if (values.containsKey("local_path") == false) {
            values.put("local_path", "");
        }
        if (values.containsKey("user") == false) {
            values.put("user", "");
        }

        if (values.containsKey("data0") == false) {
            values.put("data0", "");
        }
        if (values.containsKey("data1") == false) {
            values.put("data1", "");
        }
        if (values.containsKey("data2") == false) {
            values.put("data2", "");
        }
        if (values.containsKey("data3") == false) {
            values.put("data3", "");
        }
        if (values.containsKey("data4") == false) {
            values.put("data4", "");
        }


        //创建一个指向数据库的指针并在数据库执行插入操作
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 on failure. Only a positive id leads
        // to the notify and to the returned item URI, which is built by appending the id to
        // LRChooseClass.CONTENT_ID_URI_BASE; anything else becomes an SQLException.
        long rowId = db.insert("chooseclass", "_id", values);

        // If the insert succeeded, the row ID exists.
        if (rowId > 0) {
            //如果插入成功，为此插入请求获取列行的Uri，并通知所有连接的观察者进行更新
            Uri listUri = ContentUris.withAppendedId(LRChooseClass.CONTENT_ID_URI_BASE, rowId);
            getContext().getContentResolver().notifyChange(listUri, null);
            return listUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * For the table URI, rows are deleted by the caller's selection as given, so a null selection
	 * removes every row. For the single-row URI, the id from the path is put in front of the
	 * selection. Returns the number of rows removed.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            count = db.delete("chooseclass", selection, selectionArgs);
            break;

        case TITLE_ID:
            String chooseclassId = uri.getPathSegments().get(1);
            count = db.delete("chooseclass",
                    "_id"
                            + " = "
                            + chooseclassId
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                    + ')' : ""), selectionArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }


        // Observers of the request URI are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}

	/**
	 * URIs are handled as in delete: the table URI applies the selection as given, and the item
	 * URI ANDs in the id from the path. values are written unchanged, without insert's defaults,
	 * and the number of rows changed is returned.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            count = db.update("chooseclass", values,
                              selection, selectionArgs);
            break;

        case TITLE_ID:
            String chooseclassId = uri.getPathSegments().get(1);
            count = db.update("chooseclass", values,
                    "_id"
                            + " = "
                            + chooseclassId
                            + (!TextUtils.isEmpty(selection) ? " AND (" + selection
                                    + ')' : ""), selectionArgs);
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
        //构造查询的生成器
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("chooseclass");
        switch (sUriMatcher.match(uri)) {
        case TITLE:
            // Both cases use the same projection map; only the item case adds a row filter.
            qb.setProjectionMap(sClassProjectionMap);
            break;

        case TITLE_ID:
            qb.setProjectionMap(sClassProjectionMap);
            qb.appendWhere("_id" + "=" + uri.getPathSegments().get(1));
            break;

        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // 如果和客户端没有约定顺序的话，默认按_id升序排列
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
        	orderBy = "_id asc";
        } else {
            orderBy = sortOrder;
        }
        // A readable database is enough because this method makes no changes.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = qb.query(
                db,            // 数据库指针
                projection,     // Which columns to return
                selection,      // WHERE clause.
                selectionArgs, // WHERE clause value substitution
                null,     // Don't group the rows
                null,      // Don't filter by row groups
                orderBy        // 给数据库指针的排序顺序
                );
        // 告诉游标需要观察哪个类型的Uri的改变，使用该游标的客户端可以注册一个观察者
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
	}
}
