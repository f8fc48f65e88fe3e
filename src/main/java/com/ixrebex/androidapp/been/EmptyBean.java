package com.ixrebex.androidapp.been;

/**
 * 功能：无内容的返回结果
 */
public class EmptyBean {
}
