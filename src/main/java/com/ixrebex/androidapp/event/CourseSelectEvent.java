/*
 * Immutable event carrying the id and name of a chosen category; SelectInterestedFragment both
 * posts it on a tap and listens for it.
 */
package com.ixrebex.androidapp.event;

/**
 * 功能：感兴趣课程页中选中了一个分类
 */
public class CourseSelectEvent {
    private int mId;
    private String mName;

    public CourseSelectEvent(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }
}
