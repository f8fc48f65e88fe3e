/*
 * Static helper over the LRCourse content provider that reads and writes course rows, mainly their
 * download state. Queries return either a Cursor the caller must close, or a single TgCourseData
 * built by first, which closes its cursor itself. Updates are keyed by server_id alone; KEY_WHERE,
 * the three-part key, is shared with TgCourseData. Download status numbers follow TgCourseData: 1
 * downloading, 2 paused, 3 waiting, 4 finished.
 */
package com.ixrebex.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 课程表（LRCourseProvider）的读写接口
 */
public class TgDataApi {
	/**
	 * Package-visible so that TgCourseData.update matches rows with the same three-part key.
	 */
	static final String KEY_WHERE = "server_id=? and exam_id=? and class_id=?";
	private static final String ID_WHERE = "server_id=?";

	private static Cursor query(Context context, String where, String... args) {
		// A null projection returns every column, which TgCourseData.from relies on.
		return context.getContentResolver().query(LRCourse.CONTENT_URI, null, where, args, null);
	}

	/** 按serverId取课程，没有时为null */
	public static TgCourseData getCursorData(Context context, int serverId) {
		// If several rows share the serverId, only the first one the provider returns is used.
		return first(query(context, ID_WHERE, "" + serverId));
	}

	private static TgCourseData first(Cursor c) {
		if (c == null) return null;
		try {
			// The finally block closes the cursor on both the empty and the non-empty path, and
			// also if from throws.
			return c.moveToFirst() ? TgCourseData.from(c) : null;
		} finally {
			c.close();
		}
	}

	public static boolean isCourseExist(Context context, int serverId, int examId, int classId) {
		Cursor c = query(context, KEY_WHERE, "" + serverId, "" + examId, "" + classId);
		if (c == null) return false;
		boolean exist = c.getCount() > 0;
		c.close();
		return exist;
	}

	/** 正在下载的课程 */
	public static Cursor getDownloading(Context context) {
		// The returned cursor belongs to the caller, who must close it.
		return query(context, "download_status=?", "1");
	}

	/** 等待下载的课程 */
	public static Cursor getPadding(Context context) {
		return query(context, "download_status=?", "3");
	}

	public static TgCourseData getFirstPaddingCourse(Context context) {
		return first(getPadding(context));
	}

	/** 缓存列表：下载中、暂停、等待和已完成的课程 */
	public static Cursor getDownloadingAndFinishedCourse(Context context) {
		// Any status above 0 matches, so downloading (1), paused (2), waiting (3) and finished (4)
		// rows are all returned.
		return query(context, "download_status>?", "0");
	}

	/** 播放地址中的视频id（文件名） */
	public static String getVideoId(String playUrl) {
		if (TextUtils.isEmpty(playUrl)) return "";
		// Takes the last path segment and strips its final extension. A play url ending in
		// /a/b/abc.m3u8 gives abc. A name with no dot, or whose only dot is first, is returned
		// whole.
		String name = Uri.parse(playUrl).getLastPathSegment();
		if (name == null) return "";
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	private static void update(Context context, int serverId, ContentValues v) {
		context.getContentResolver().update(LRCourse.CONTENT_URI, v, ID_WHERE, new String[]{"" + serverId});
	}

	private static void update(Context context, int serverId, String column, Object value) {
		ContentValues v = new ContentValues();
		// The value is stored in its string form, so ints and longs reach the provider as text;
		// status 2 becomes "2".
		v.put(column, String.valueOf(value));
		update(context, serverId, v);
	}

	public static void updateCursorStatus(Context context, int serverId, int status) {
		update(context, serverId, LRCourse.CourseColumns.DOWNLOAD_STATUS, status);
	}

	public static void updateCursorLocalPath(Context context, int serverId, String path) {
		update(context, serverId, LRCourse.CourseColumns.LOCAL_PATH, path);
	}

	public static void updateCursorDownsize(Context context, int serverId, long size) {
		update(context, serverId, LRCourse.CourseColumns.DOWNLOAD_SIZE, size);
	}

	public static void updateCursorTotalsize(Context context, int serverId, long size) {
		update(context, serverId, LRCourse.CourseColumns.TOTAL_SIZE, size);
	}

	public static void updateCursorIsExpire(Context context, int serverId, int isExpire) {
		update(context, serverId, LRCourse.CourseColumns.IS_EXPIRE, isExpire);
	}

	/**
	 * Both times are written in one update call.
	 */
	public static void updateCursorPlayTime(Context context, int serverId, int playTime, int totalTime) {
		ContentValues v = new ContentValues();
		v.put(LRCourse.CourseColumns.PLAY_TIME, playTime);
		v.put(LRCourse.CourseColumns.TOTAL_TIME, totalTime);
		update(context, serverId, v);
	}

	/** 讲义下载状态、路径和大小 */
	public static void updatePdf(Context context, int serverId, int status, String path, long size, long total) {
		ContentValues v = new ContentValues();
		v.put(LRCourse.CourseColumns.DOWNLOAD_PDF_STATUS, status);
		v.put(LRCourse.CourseColumns.LOCAL_PDF_PATH, path);
		v.put(LRCourse.CourseColumns.DOWNLOAD_PDF_SIZE, size);
		v.put(LRCourse.CourseColumns.TOTAL_PDF_SIZE, total);
		update(context, serverId, v);
	}

	/** 服务重新启动时，上次中断的下载改为暂停 */
	public static void updatePauseStatus(Context context) {
		ContentValues v = new ContentValues();
		// Every row still marked downloading (1) becomes paused (2) in one statement, whatever its
		// serverId.
		v.put(LRCourse.CourseColumns.DOWNLOAD_STATUS, 2);
		context.getContentResolver().update(LRCourse.CONTENT_URI, v, "download_status=?", new String[]{"1"});
	}

	/** 删除课程的下载记录 */
	public static void deleteVideo(Context context, int serverId, String localPath) {
		// Deletes every row with this serverId, not just its download fields.
		context.getContentResolver().delete(LRCourse.CONTENT_URI, ID_WHERE, new String[]{"" + serverId});
	}

	/** 已下载的讲义 */
	public static Cursor getHandouts(Context context) {
		// The returned cursor belongs to the caller, who must close it.
		return query(context, "download_pdf=?", "4");
	}
}
