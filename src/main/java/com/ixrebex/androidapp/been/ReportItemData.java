package com.ixrebex.androidapp.been;

/**
 * 功能：答题报告树形列表的一个条目（由报告数据转换而来）
 */
public class ReportItemData {
}
