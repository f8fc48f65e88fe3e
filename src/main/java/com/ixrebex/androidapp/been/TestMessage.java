package com.ixrebex.androidapp.been;

/**
 * 功能：模拟考提交答案的请求体
 */
public class TestMessage {
}
