/*
 * Converts nested catalogue and report data from the server into tree rows. Each top-level entry
 * becomes a row at level 0, and each nested entry becomes a child row one level deeper. The
 * callers get only the top-level rows, and descendants hang in each row's children list for the
 * tree adapter to insert on expand. The methods are synchronized because they share the cached
 * lists in the singleton.
 */
package com.ixrebex.androidapp.utils;

import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ReportItemData;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.been.ThreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级目录数据转换为树形列表条目
 */
public class ThreeListManager {
    private static final ThreeListManager singleton = new ThreeListManager();
    /**
     * Cached copies of the last converted report and catalogue. They are cleared on each rebuild
     * and by deleteAll.
     */
    private final List<ReportItemData> reportItems = new ArrayList<>();
    private final List<ItemData> items = new ArrayList<>();

    public static ThreeListManager getSingleton() {
        return singleton;
    }

    //专项练习目录：返回顶层条目，下级挂在 children 里（收起）
    public synchronized List<ItemData> changeData(List<ThreeBean.InfoBean> infos) {
        items.clear();
        addItems(items, infos, 0);
        // Returns a new list, so a caller that adds or removes rows, as the tree adapter does,
        // leaves the cache as it was. The row objects themselves are shared.
        return new ArrayList<>(items);
    }

    /**
     * Builds depth-first. Each node's children are filled before the node is added, so every row
     * arrives complete. A null child list simply ends the branch.
     */
    private void addItems(List<ItemData> list, List<ThreeBean.InfoBean> infos, int level) {
        if (infos == null) {
            return;
        }
        for (ThreeBean.InfoBean info : infos) {
            // The level passed down sets the indentation later. For example, a chapter under a
            // subject under a root is at level 2.
            ItemData item = new ItemData(info.getID(), info.getExamID(), info.getName(), info.getTotalNum(), info.getDoneNum(), level);
            addItems(item.getChildren(), info.getLstChild(), level + 1);
            list.add(item);
        }
    }

    //报告分组：返回顶层条目，下级挂在 children 里（收起）
    public synchronized List<ReportItemData> changeTestReportDate(List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> groups) {
        reportItems.clear();
        addReportItems(reportItems, groups, 0);
        // Returns a copy of the top level, for the same reason as changeData.
        return new ArrayList<>(reportItems);
    }

    private void addReportItems(List<ReportItemData> list, List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> groups, int level) {
        if (groups == null) {
            return;
        }
        for (TestReportBean.InfoBean.LstTSpecialExamGroupBean group : groups) {
            ReportItemData item = new ReportItemData(group.getGroupName(), group.getTotalNum(), group.getRightNum(), level);
            addReportItems(item.getChildren(), group.getLstChild(), level + 1);
            list.add(item);
        }
    }

    //清除缓存的列表
    public synchronized void deleteAll() {
        reportItems.clear();
        items.clear();
    }
}
