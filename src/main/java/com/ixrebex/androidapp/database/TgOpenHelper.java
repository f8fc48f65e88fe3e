/*
 * Creates the app's local SQLite database with three tables: a course table named and keyed by
 * LRCourse, a table of play-time records, and a table of the last playback position per on-demand
 * lesson. SQLiteOpenHelper calls onCreate once, when the database file does not yet exist; later
 * opens use the stored schema.
 */
package com.ixrebex.androidapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrebex.androidapp.provider.LRCourse;

/**
 * 本地数据库：课程下载表、播放时长表、点播记录表
 */
public class TgOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tg.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs instead of onCreate,
     * so schema changes then need statements in onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    public TgOpenHelper(Context context) {
        // A null cursor factory means the default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Column names other than _ID are written here as literals, so they must match the names used
     * by code that reads these tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 课程表，列名见LRCourse
        db.execSQL("CREATE TABLE " + LRCourse.TABLE_NAME + " ("
                + LRCourse.CourseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "server_id INTEGER,user TEXT,exam_id INTEGER,subject_id INTEGER,classtype_id INTEGER,"
                + "class_id INTEGER,name TEXT,teacher_name TEXT,is_expire TEXT,play_time INTEGER,"
                + "total_time INTEGER,tstopurl TEXT,download_status INTEGER,download_url TEXT,"
                + "download_pdf_url TEXT,download_pdf INTEGER,download_size INTEGER,"
                + "download_pdf_size INTEGER,total_size INTEGER,total_pdf_size INTEGER,"
                + "local_pdf_path TEXT,local_path TEXT,order_id INTEGER,icon_path TEXT,"
                + "data0 TEXT,data1 TEXT,data2 TEXT,data3 TEXT,data4 TEXT)");
        // 播放时长表（未上传的播放记录）
        db.execSQL("CREATE TABLE playtime (_id INTEGER PRIMARY KEY AUTOINCREMENT,video_id TEXT,"
                + "play_time INTEGER,total_time INTEGER,record_time INTEGER,video_type INTEGER)");
        // 点播课程的最后播放记录
        db.execSQL("CREATE TABLE dianbo (_id INTEGER PRIMARY KEY AUTOINCREMENT,class_id TEXT,"
                + "lesson_id TEXT,total_time INTEGER,play_time INTEGER,play_position INTEGER,"
                + "is_share INTEGER)");
    }

    /**
     * No statements run here, so an existing database keeps its tables exactly as created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
