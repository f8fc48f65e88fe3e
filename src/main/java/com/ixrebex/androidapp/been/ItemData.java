/*
 * A node in a tree of items. The constructor fixes id, examId, name, the two counts and level.
 * Only the expand flag and the child list can change after construction.
 */
package com.ixrebex.androidapp.been;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：专项练习树形列表的一个条目（由列表数据转换而来）
 */
public class ItemData {
    private int id;                                     //章节 ID
    private int examId;
    private String name;
    private int totalNum;
    private int doneNum;
    private int level;                                  //层级，0 为顶层
    private boolean expand;
    /**
     * Every node gets its own empty list, so getChildren never returns null, and a tree is built
     * by adding to this list. Nothing here checks that a child's level is one more than its
     * parent's.
     */
    private List<ItemData> children = new ArrayList<>();

    public ItemData(int id, int examId, String name, int totalNum, int doneNum, int level) {
        this.id = id;
        this.examId = examId;
        this.name = name;
        this.totalNum = totalNum;
        this.doneNum = doneNum;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public int getExamId() {
        return examId;
    }

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getDoneNum() {
        return doneNum;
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

    /**
     * Returns the live list rather than a copy, so additions and removals change this node.
     */
    public List<ItemData> getChildren() {
        return children;
    }
}
