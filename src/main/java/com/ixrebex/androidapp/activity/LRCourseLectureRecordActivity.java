/*
 * Hosts LRLectureRecordFragment for the subject id examId passed in the intent, with a back button
 * that closes the screen.
 */
package com.ixrebex.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.fragment.LRLectureRecordFragment;

/**
 * 听课记录：按科目（examId）显示 LRLectureRecordFragment
 */
public class LRCourseLectureRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_record);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives 0, which is passed on to the fragment unchanged.
        int examId = getIntent().getIntExtra("examId", 0);
        // replace swaps out whatever is in fl_content, so a recreated activity ends up holding a
        // single fragment there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, LRLectureRecordFragment.getNewInstance(examId, null)).commit();
    }
}
