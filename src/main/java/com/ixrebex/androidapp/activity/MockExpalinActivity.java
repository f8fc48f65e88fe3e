package com.ixrebex.androidapp.activity;

/**
 * 模考解析：与做题报告的解析同一屏（不带 tag、PaperID，用试卷解析）
 */
public class MockExpalinActivity extends TestExpalinActivity {
}
