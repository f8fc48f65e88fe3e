package com.ixrebex.androidapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：课程缓存(course)、点播记录(dianbo)、播放时长(playtime)
 */
public class TgOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tg.db";
    private static final int DATABASE_VERSION = 1;

    public TgOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 列名见 provider.LRCourse.CourseColumns
        db.execSQL("CREATE TABLE course (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, exam_id INTEGER,"
                + " subject_id INTEGER, user TEXT, classtype_id INTEGER, class_id INTEGER, name TEXT, teacher_name TEXT,"
                + " is_expire INTEGER, play_time INTEGER DEFAULT 0, total_time INTEGER DEFAULT 0, tstopurl TEXT,"
                + " download_status INTEGER DEFAULT 0, download_url TEXT, download_pdf_url TEXT, download_pdf INTEGER DEFAULT 0,"
                + " download_size INTEGER DEFAULT 0, download_pdf_size INTEGER DEFAULT 0, total_size INTEGER DEFAULT 0,"
                + " total_pdf_size INTEGER DEFAULT 0, local_pdf_path TEXT, local_path TEXT, order_id INTEGER, icon_path TEXT,"
                + " data0 TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT)");
        db.execSQL("CREATE TABLE dianbo (_id INTEGER PRIMARY KEY AUTOINCREMENT, class_id TEXT, lesson_id TEXT,"
                + " total_time INTEGER DEFAULT 0, play_time INTEGER DEFAULT 0, play_position INTEGER DEFAULT 0, is_share INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE playtime (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_id TEXT, play_time INTEGER DEFAULT 0,"
                + " total_time INTEGER DEFAULT 0, record_time INTEGER DEFAULT 0, video_type INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
