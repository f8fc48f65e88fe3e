/*
 * Backs an ExpandableListView in which each group row shows an exam name from mGroupList and each
 * child row shows a class type name. A group's children are the list at the same index in
 * mChildList, so the two lists are parallel and must be replaced together with matching sizes.
 * Neither setter notifies the list, so the caller refreshes it after changing data.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LRChooseClass;

import java.util.List;

/**
 * 课程首页：考试为组，班型为子项
 */
public class LRCourseHomeItemAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<LRChooseClass.ResultDataBean.ClassListBean> mGroupList;
    private List<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> mChildList;
    private OnDownListener mOnDownListener;

    public interface OnDownListener {
        void onDownload(int groupPosition, int childPosition, LRChooseClass.ResultDataBean.ClassListBean lesson);
    }

    public LRCourseHomeItemAdapter(Context context, List<LRChooseClass.ResultDataBean.ClassListBean> groupList,
                                   List<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> childList) {
        mContext = context;
        mGroupList = groupList;
        mChildList = childList;
    }

    public void setGroupList(List<LRChooseClass.ResultDataBean.ClassListBean> groupList) {
        mGroupList = groupList;
    }

    public void setChildList(List<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> childList) {
        mChildList = childList;
    }

    public void setOnDownListener(OnDownListener onDownListener) {
        mOnDownListener = onDownListener;
    }

    @Override
    public int getGroupCount() {
        // A null group list yields zero groups, so the view never asks for children or rows.
        return mGroupList == null ? 0 : mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // mChildList is indexed by group position, so it needs at least as many entries as
        // mGroupList; a null entry counts as a group with no children.
        List<?> children = mChildList.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; the name is set on every call
        // because a reused row still shows an earlier group's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_home_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_exam_name)).setText(mGroupList.get(groupPosition).getExamName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same reuse rule as group rows; the text is always overwritten with this child's class
        // type name.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_home_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_class_type_name)).setText(mChildList.get(groupPosition).get(childPosition).getClassTypeName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click callbacks from the ExpandableListView.
        return true;
    }
}
