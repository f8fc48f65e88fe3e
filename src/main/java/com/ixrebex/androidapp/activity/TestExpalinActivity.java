package com.ixrebex.androidapp.activity;

import android.os.Bundle;

import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.model.MockExplainModel;
import com.ixrebex.androidapp.model.SpecialExplainModel;

/**
 * 做题报告的解析：专项与智能刷题用专项解析，真题用试卷解析（tag、PaperID）
 */
public class TestExpalinActivity extends MockExpalinActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPaperID = String.valueOf(getIntent().getIntExtra("PaperID", 0));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TGMockExplainContract.IMockExplainModel explainModel() {
        String tag = getIntent().getStringExtra("tag");
        if ("special".equals(tag) || "intelligenBrush".equals(tag)) {
            return new SpecialExplainModel();
        }
        return new MockExplainModel();
    }
}
