/*
 * Shows one course-home fragment as this screen's only content.
 */
package com.ixrebex.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.fragment.revision.LRCourseHomeFragment;

/**
 * Hosts LRCourseHomeFragment in fl_content.
 */
public class ElectiveCourseActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elective_course);
        LRCourseHomeFragment fragment= LRCourseHomeFragment.newInsteance();
        // Because this runs on every onCreate, including recreation, replace swaps any restored
        // fragment in fl_content for the new instance rather than stacking them.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,fragment).commit();
    }
}
