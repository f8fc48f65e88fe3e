/*
 * One node of the expandable answer-report tree. It holds a name, total and right counts, a level
 * and an expanded flag, and owns its child nodes in a list.
 */
package com.ixrebex.androidapp.been;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：答题报告树形列表的一个条目（由报告数据转换而来）
 */
public class ReportItemData {
    private String name;
    private int totalNum;
    private int rightNum;
    private int level;                                  //层级，0 为顶层
    private boolean expand;
    /**
     * Starts empty, never null, and getChildren hands out this same list, so children are added
     * through it. A child's level is whatever its constructor received and is not derived from the
     * parent.
     */
    private List<ReportItemData> children = new ArrayList<>();

    public ReportItemData(String name, int totalNum, int rightNum, int level) {
        this.name = name;
        this.totalNum = totalNum;
        this.rightNum = rightNum;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<ReportItemData> getChildren() {
        return children;
    }
}
