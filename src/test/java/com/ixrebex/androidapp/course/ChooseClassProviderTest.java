/*
 * Inserts a row through the application's ContentResolver at LRChooseClass.CONTENT_URI, then
 * queries that row back by the Uri the insert returned. It checks both supplied columns and that
 * an omitted column reads as an empty string.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.provider.LRChooseClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChooseClassProviderTest extends AppTest {
    @Test
    public void rowInsertedThroughTheResolverIsReadBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("server_id", 5002);
        values.put("lesson_name", "行测精讲 第2讲");
        Uri row = resolver.insert(LRChooseClass.CONTENT_URI, values);
        // The returned Uri addresses the new row itself, so the query needs no selection.
        // try-with-resources closes the cursor.
        try (Cursor c = resolver.query(row, new String[]{"server_id", "lesson_name", "tstopurl"}, null, null, null)) {
            // The cursor must be moved onto its first row before getInt or getString can read it.
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals(5002, c.getInt(0));
            assertEquals("行测精讲 第2讲", c.getString(1));
            assertEquals("", c.getString(2)); // 未给的列取默认值
        }
    }
}
