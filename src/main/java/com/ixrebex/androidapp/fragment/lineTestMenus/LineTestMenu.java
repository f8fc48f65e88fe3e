/*
 * Shows one of two test-menu layouts, chosen by the "position" argument, and turns taps on its
 * entries into activity launches. onCreateView reads the argument and inflates the matching
 * layout. initView then looks up and wires only the views that layout holds. onClick switches on
 * the tapped view's id, builds an Intent with fixed extras and starts the target activity, logging
 * an analytics event for two of the entries.
 */
package com.ixrebex.androidapp.fragment.lineTestMenus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.ErrorProneActivity;
import com.ixrebex.androidapp.activity.MockExamsActivity;
import com.ixrebex.androidapp.activity.OverYearsQuestionsActivity;
import com.ixrebex.androidapp.activity.TiKuKaoShiActivity;

/**
 * 线上测试测试菜单
 */
public class LineTestMenu extends Fragment implements View.OnClickListener{

    private View mView;
    private int position;
    private Context context;
    private TextView tv_model_test ;        //模拟考试
    private TextView tv_linian ;            //历年真题
    private TextView tv_brush_problem ;     //智能刷题
    private TextView error_prone ;          //易错题库
    private TextView job_search ;   //找工作
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments() must be non-null, so the fragment has to be created with an argument
        // bundle. A missing "position" key falls back to 0, which is the four-entry menu.
        position = getArguments().getInt("position", 0);
        //初始化视图View
        if (position == 0 ) {
            mView = inflater.inflate(R.layout.layout_line_test_menu0, null);
        } else {
            mView = inflater.inflate(R.layout.layout_line_test_menu1, null);
        }
        ViewGroup mViewGroup = (ViewGroup) mView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mView);
        }
        context = getContext();
        initView();
        return mView;
    }

    /**
     * Must run after the inflation in onCreateView, since it branches on the same position.
     * Position 0 binds the four exam entries and any other value binds only the job-search entry,
     * so the fields of the other branch stay null.
     */
    private void initView() {
        if (position == 0 ) {
            tv_model_test = mView.findViewById(R.id.tv_model_test);
            tv_linian = mView.findViewById(R.id.tv_linian);
            tv_brush_problem = mView.findViewById(R.id.tv_brush_problem);
            error_prone = mView.findViewById(R.id.error_prone);
            tv_model_test.setOnClickListener(this);
            tv_linian.setOnClickListener(this);
            tv_brush_problem.setOnClickListener(this);
            error_prone.setOnClickListener(this);
        } else {
            job_search = mView.findViewById(R.id.job_search);
            job_search.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()){
            case R.id.tv_model_test://模拟考试
                intent = new Intent(context, MockExamsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_linian://历年真题
                // Sends an analytics event under this tag before opening the screen, and the tag
                // is passed exactly as written.
                MobclickAgent.onEvent(context, "TIKU_ZHENTI");
                intent = new Intent(context, OverYearsQuestionsActivity.class);
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", "2");
                startActivity(intent);
                break;
            case R.id.tv_brush_problem://智能刷题
                intent = new Intent(context, TiKuKaoShiActivity.class);
                intent.putExtra("tag", "intelligenBrush");
                intent.putExtra("PaperType", "9");
                startActivity(intent);
                break;
            case R.id.error_prone://易错题库
                MobclickAgent.onEvent(context, "TIKU_MONI");
                intent = new Intent(context, ErrorProneActivity.class);
                intent.putExtra("SubjectID", "-20");
                startActivity(intent);
                break;
            case R.id.job_search://找工作
                // The job page is opened with its address under the extra key "3" and with
                // "all_url" set to true.
                intent = new Intent(getContext(), ActivePageActivity.class);
                intent.putExtra("3", "http://www.training.example/jobsearch/search.html");
                intent.putExtra("all_url", true);
                startActivity(intent);
                break;
        }
    }
}
