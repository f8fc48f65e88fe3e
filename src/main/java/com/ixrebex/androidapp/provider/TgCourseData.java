/*
 * Represents one row of the course table and moves it between a Cursor and the LRCourse content
 * provider. from copies each column of the cursor's current row into the public fields, turning
 * null text into an empty string. insert writes the identity, ordering and info columns. update
 * rewrites only the info columns of the row matched by serverId, examId and classId. Download
 * status, sizes, paths and play times are left to TgDataApi's update methods.
 */
package com.ixrebex.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/*
 * “课程”数据，对应course表的一行
 */

public class TgCourseData {
	public int id;          //_ID 自增长数据库id
	public int serverId;    //服务器端返回的课程id
	public String user;     // 用户
	public int examId;
	public int subjectId;
	public int classtypeId;
	public int classId;
	/**
	 * Text fields default to an empty string so a newly built object holds no null there; from
	 * keeps this through str.
	 */
	public String name = "";
	public String teacherName = "";
	public String isExpire = "";
	public long playTime;   //已播放时间
	public long totalTime;  //总播放时间
	public String tsTopUrl = "";
	public String downloadUrl = "";
	public String playUrl = "";   //存在data0列
	public int downloadStatus;    //0 无 1 下载中 2 暂停 3 等待 4 完成
	public String downloadPdfUrl = "";
	public int downloadPdfStatus;
	public long downloadSize;
	public long downloadPdfSize;
	public long totalSize;
	public long totalPdfSize;
	public String localPdfPath = "";
	public String localPath = "";
	public int order;

	public TgCourseData() {
	}

	// 从游标当前行读取
	static TgCourseData from(Cursor c) {
		// Column indexes are looked up by name on each call, so the cursor must contain every
		// column read here. TgDataApi queries with a null projection, which returns all columns.
		TgCourseData d = new TgCourseData();
		d.id = c.getInt(c.getColumnIndex(LRCourse.CourseColumns._ID));
		d.serverId = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.SERVER_ID));
		d.user = c.getString(c.getColumnIndex(LRCourse.CourseColumns.USER));
		d.examId = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.EXAM_ID));
		d.subjectId = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.SUBJECT_ID));
		d.classtypeId = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.CLASSTYPE_ID));
		d.classId = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.CLASS_ID));
		d.name = str(c, LRCourse.CourseColumns.NAME);
		d.teacherName = str(c, LRCourse.CourseColumns.TEACHER_NAME);
		d.isExpire = str(c, LRCourse.CourseColumns.IS_EXPIRE);
		d.playTime = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.PLAY_TIME));
		d.totalTime = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.TOTAL_TIME));
		d.tsTopUrl = str(c, LRCourse.CourseColumns.TSTopUrl);
		d.downloadUrl = str(c, LRCourse.CourseColumns.DOWNLOAD_URL);
		// The play url is stored in the generic DATA0 column and is read back from it here.
		d.playUrl = str(c, LRCourse.CourseColumns.DATA0);
		d.downloadStatus = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.DOWNLOAD_STATUS));
		d.downloadPdfUrl = str(c, LRCourse.CourseColumns.DOWNLOAD_PDF_URL);
		d.downloadPdfStatus = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS));
		d.downloadSize = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.DOWNLOAD_SIZE));
		d.downloadPdfSize = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE));
		d.totalSize = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.TOTAL_SIZE));
		d.totalPdfSize = c.getLong(c.getColumnIndex(LRCourse.CourseColumns.TOTAL_PDF_SIZE));
		d.localPdfPath = str(c, LRCourse.CourseColumns.LOCAL_PDF_PATH);
		d.localPath = str(c, LRCourse.CourseColumns.LOCAL_PATH);
		d.order = c.getInt(c.getColumnIndex(LRCourse.CourseColumns.ORDER));
		return d;
	}

	private static String str(Cursor c, String column) {
		// Maps SQL NULL to an empty string so callers can use the value without a null check.
		String s = c.getString(c.getColumnIndex(column));
		return s == null ? "" : s;
	}

	// 课程信息列（不含下载状态、进度、本地路径）
	private ContentValues infoValues() {
		// Only descriptive columns go in here, so update can overwrite them without resetting
		// download progress. A null user is stored as NULL.
		ContentValues v = new ContentValues();
		v.put(LRCourse.CourseColumns.USER, user);
		v.put(LRCourse.CourseColumns.NAME, name);
		v.put(LRCourse.CourseColumns.TEACHER_NAME, teacherName);
		v.put(LRCourse.CourseColumns.TSTopUrl, tsTopUrl);
		v.put(LRCourse.CourseColumns.DOWNLOAD_URL, downloadUrl);
		v.put(LRCourse.CourseColumns.DATA0, playUrl);
		v.put(LRCourse.CourseColumns.DOWNLOAD_PDF_URL, downloadPdfUrl);
		return v;
	}

	/**
	 * 插入数据库
	 * @return 插入值的Uri
	 */
	public Uri insert(Context context) {
		// A null context returns null without touching the provider.
		if (null == context) {
			return null;
		}
		ContentValues v = infoValues();
		v.put(LRCourse.CourseColumns.SERVER_ID, serverId);
		v.put(LRCourse.CourseColumns.EXAM_ID, examId);
		v.put(LRCourse.CourseColumns.SUBJECT_ID, subjectId);
		v.put(LRCourse.CourseColumns.CLASSTYPE_ID, classtypeId);
		v.put(LRCourse.CourseColumns.CLASS_ID, classId);
		v.put(LRCourse.CourseColumns.ORDER, order);
		// No duplicate check is made here; TgDataApi.isCourseExist answers that question for the
		// same three-part key.
		return context.getContentResolver().insert(LRCourse.CONTENT_URI, v);
	}

	/**
	 * 修改数据库数据，下载状态和进度保持不变
	 */
	public void update(Context context) {
		if (null == context) {
			return;
		}
		// Key values become strings because selection arguments are text. For example, serverId
		// 12, examId 3 and classId 40 give {"12","3","40"} against KEY_WHERE. Every row matching
		// all three is updated, and that may be none.
		context.getContentResolver().update(LRCourse.CONTENT_URI, infoValues(),
				TgDataApi.KEY_WHERE, new String[]{"" + serverId, "" + examId, "" + classId});
	}
}
