package com.ixrebex.androidapp.been;

/**
 * 功能：专项练习树形列表的一个条目（由列表数据转换而来）
 */
public class ItemData {
}
