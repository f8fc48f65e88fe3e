/*
 * Opens the SQLite database that holds the chooseclass table through one process-wide helper.
 * getInstance creates it lazily from the application context, so holding the helper does not keep
 * an Activity alive. onCreate builds the table and onUpgrade rebuilds it.
 */
package com.ixrebex.androidapp.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 选班播课数据库（表 chooseclass），单例
 */
public class LRDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lr_chooseclass.db";
    private static final int DATABASE_VERSION = 1;
    private static LRDatabaseHelper sInstance;

    /**
     * Synchronized so that two threads calling at the same moment cannot create two helpers.
     */
    public static synchronized LRDatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LRDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private LRDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chooseclass (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " server_id INTEGER, subject_id INTEGER, class_type INTEGER, class_id INTEGER, exam_id INTEGER,"
                + " exam_name TEXT, lesson_name TEXT, subject_name TEXT, class_type_name TEXT, play_time INTEGER,"
                + " shichang TEXT, tstopurl TEXT, download_status INTEGER, isdown INTEGER, isclick INTEGER,"
                + " download_size INTEGER, total_size INTEGER, local_path TEXT, user TEXT,"
                + " data0 TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every stored row before recreating it; no data is
        // carried over.
        db.execSQL("DROP TABLE IF EXISTS chooseclass");
        onCreate(db);
    }
}
