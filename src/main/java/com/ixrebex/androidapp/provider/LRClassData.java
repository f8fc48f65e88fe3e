/*
 * Holds one class row in memory and writes it through the class content provider. insert adds a
 * new row, and update rewrites name and order on the row with the same serverId for the current
 * user. Both methods use the Context only for its ContentResolver and do nothing when it is null.
 */
package com.ixrebex.androidapp.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.ixrebex.androidapp.utils.TGConfig;

/*
 * “班级”数据
 */

public class LRClassData {
	public int id;         //_ID 自增长数据库id
	public int serverId;    //服务器端返回的classid
	public int subjectId;
	public int examId;
	public int classtypeId;
	
	public String name; // 名称
	public int order; // 排序
	public String user; // 用户
	
	public LRClassData() {
	}
	
	/**
	 * 插入数据库
	 * @return 插入值的Uri
	 *  */
	public Uri insert(Context context) {
		if (null == context) {
			return null;
		}
		ContentValues initialValues = new ContentValues();
		initialValues.put(LRClass.ClassColumns.SERVER_ID, serverId);
		initialValues.put(LRClass.ClassColumns.EXAM_ID, examId);
		initialValues.put(LRClass.ClassColumns.SUBJECT_ID, subjectId);
		initialValues.put(LRClass.ClassColumns.CLASSTYPE_ID, classtypeId);
		initialValues.put(LRClass.ClassColumns.NAME, name);
		// The user column comes from TGConfig.getUserTableId(), not from the user field, which
		// neither method reads.
		initialValues.put(LRClass.ClassColumns.USER, TGConfig.getUserTableId());
		initialValues.put(LRClass.ClassColumns.ORDER, order);
		return context.getContentResolver().insert(LRClass.CONTENT_URI,
				initialValues);
	}
	/**
	 * 修改数据库数据
	 * 
	 */
	public void update(Context context) {
		if (null == context) {
			return;
		}
		ContentValues param = new ContentValues();
		param.put(LRClass.ClassColumns.NAME, name);
		param.put(LRClass.ClassColumns.ORDER, order);
		// serverId is written into the SQL text, while the user id goes in as a bound argument;
		// for serverId 12 the WHERE reads server_id=12 and user=?.
		String where = LRClass.ClassColumns.SERVER_ID + "=" + serverId + " and " 
				+ LRClass.ClassColumns.USER + "=?";
		context.getContentResolver().update(LRClass.CONTENT_URI, param,
				where, new String[] { String.valueOf(TGConfig.getUserTableId()) });
	}

}
