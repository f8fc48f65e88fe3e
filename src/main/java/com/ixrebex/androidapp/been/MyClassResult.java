package com.ixrebex.androidapp.been;

/**
 * 功能：我的课程中的直播课列表（api/LiveClassList，IsMyClass），与公开课列表同一结构；Statue 只有 1 直播中可点击进入
 */
public class MyClassResult extends OpenClassResult {
}
