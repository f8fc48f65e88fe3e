/*
 * Binds each lesson record to one recycler_item_lecture_record row, showing only the lesson name.
 * The base quick adapter owns the data list and calls convert for each row it binds.
 */
package com.ixrebex.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LRLectureBean;

/**
 * 听课记录适配器
 */
public class LRLectureRecordAdapter extends BaseQuickAdapter<LRLectureBean.LessonListBean, BaseViewHolder> {

    public LRLectureRecordAdapter() {
        super(R.layout.recycler_item_lecture_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, LRLectureBean.LessonListBean item) {
        holder.setText(R.id.tv_lesson_name, item.getLessonName());
    }
}
