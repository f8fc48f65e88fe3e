/*
 * Reuses the whole ProvinceQuestionActivity screen and list. Only the header text changes, and it
 * is set after super.onCreate has inflated the layout that holds it.
 */
package com.ixrebex.androidapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrebex.androidapp.R;

/**
 * 学习记录：做过的试卷，列表同历年真题的试卷列表（PaperType "7"）
 */
public class LearningRecordActivity extends ProvinceQuestionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_datika_title)).setText("学习记录");
    }
}
