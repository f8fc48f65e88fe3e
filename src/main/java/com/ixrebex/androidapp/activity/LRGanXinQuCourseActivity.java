/*
 * Lets the user choose one course of interest, and shows the classes the user has bought. The
 * presenter loads the course directories, and showData builds one tab with a
 * SelectInterestedFragment for each directory, passing the current selection. Picks arrive as
 * CourseSelectEvent and only update mSelectId and mSelectName. The commit button saves the pick on
 * the server when logged in, which ends in saveGanXinQuSuccess. Otherwise it saves the pick
 * locally at once. Both paths store the pick in TGConfig, post SaveLocalGanxinquEvent and finish.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LRGanXinQuCourse;
import com.ixrebex.androidapp.been.LikeClassBean;
import com.ixrebex.androidapp.contract.LRGanXinQuCourseContract;
import com.ixrebex.androidapp.customView.AutoHeightViewPager;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.event.CourseSelectEvent;
import com.ixrebex.androidapp.event.SaveLocalGanxinquEvent;
import com.ixrebex.androidapp.fragment.SelectInterestedFragment;
import com.ixrebex.androidapp.presenter.LRGanXinQuCoursePresenter;
import com.ixrebex.androidapp.tabview.SlidingTabLayout;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LRGanXinQuCourseActivity extends BaseActivity implements LRGanXinQuCourseContract.IGanXinQuCourseView{

    @BindView(R.id.slCourse)
    SlidingTabLayout slCourse;
    @BindView(R.id.vpSelect)
    AutoHeightViewPager vpSelect;
    @BindView(R.id.rvMyBuy)
    RecyclerView rvMyBuy;
    @BindView(R.id.rlBuy)
    RelativeLayout rlBuy;
    @BindView(R.id.tvBuyCourseTitle)
    TextView tvBuyCourseTitle;

    private LRGanXinQuCoursePresenter ganXinQuCoursePresenter;
    private TGCustomProgress mProgress;
    /**
     * Starts as the saved selection from TGConfig. Each CourseSelectEvent replaces it, and it is
     * stored only on commit.
     */
    private int mSelectId;
    private String mSelectName;
    public static void go(Context packageContext) {
        Intent intent = new Intent(packageContext, LRGanXinQuCourseActivity.class);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganxinqu_class);
        ButterKnife.bind(this);
        mProgress = new TGCustomProgress(this);
        initView();
        ganXinQuCoursePresenter = new LRGanXinQuCoursePresenter(this);
        ganXinQuCoursePresenter.getGanXinQuCourseData();
    }

    private void initView(){
        mSelectId = TGConfig.getSelectGanxinqu();
        mSelectName = TGConfig.getSelectGanxinquName();
        List<LikeClassBean> userClassList = TGConfig.getUserClassList();
        // The bought-classes views are made visible only when the list is not blank. The grid
        // adapter is set up either way.
        if(TGCommonUtils.isNotBlank(userClassList)){
            tvBuyCourseTitle.setVisibility(View.VISIBLE);
            rvMyBuy.setVisibility(View.VISIBLE);
            rlBuy.setVisibility(View.VISIBLE);
        }
        rvMyBuy.setLayoutManager(new GridLayoutManager(this,2));
        CommonAdapter<LikeClassBean> adapter = new CommonAdapter<LikeClassBean>(this,R.layout.buy_course_item, userClassList) {
            @Override
            protected void convert(ViewHolder viewHolder, LikeClassBean item, int position) {
                viewHolder.setText(R.id.tvQuestionLabel, item.DirectoryName);
            }
        };
        rvMyBuy.setAdapter(adapter);
        vpSelect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the pager for a new layout pass on each page change, so it is measured
                // again for the page now shown.
                vpSelect.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showProgress() {
        if(mProgress != null){
            mProgress.show(this, "加载中...", true,null);
        }
    }

    @Override
    public void hideProgress() {
        if(mProgress != null){
            mProgress.hide();
        }
    }

    @Override
    public void showData(LRGanXinQuCourse course) {
        // For example, three directories give three tab titles and three fragments, all kept alive
        // by the offscreen limit, with tab 0 selected first.
        if(TGCommonUtils.isNotBlank(course.getResultData())){
            String[] tabTitles = new String[course.getResultData().size()];
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            for(int i = 0; i < course.getResultData().size(); i++){
                tabTitles[i] = course.getResultData().get(i).getDirectoryName();
                fragmentList.add(SelectInterestedFragment.getInstance(course.getResultData().get(i).getExamList(),mSelectId));
            }
            vpSelect.setOffscreenPageLimit(course.getResultData().size());
            slCourse.setViewPager(vpSelect,tabTitles, this, fragmentList,0);
        }
    }

    @Override
    public void showInfo(String info) {
        if (TextUtils.isEmpty(info)) return;
        Toast.makeText(LRGanXinQuCourseActivity.this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String exitMsg) {
        TGConfig.exitToLogin(this, exitMsg, 3);
    }

    @Override
    public void saveGanXinQuSuccess(String info) {
        ToastUtil.showShortoastBottom(this, info);
        // On this path the selection is stored locally only after the server has confirmed the
        // save.
        TGConfig.setSelectGanxinqu(mSelectId);
        TGConfig.setSelectGanxinquName(mSelectName);
        EventBusUtil.sendEvent(new SaveLocalGanxinquEvent(mSelectId,mSelectName));
        finish();
    }

    @OnClick({R.id.close_ganxinqu, R.id.select_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.close_ganxinqu:
                finish();
                break;
            case R.id.select_commit:
                // Blocks commit only when nothing is picked now and nothing was saved before.
                // Because mSelectId starts from the saved value, this holds only when both are 0.
                if(mSelectId == 0 && TGConfig.getSelectGanxinqu() == 0){
                    Toast.makeText(this,"请选择感兴趣课程",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Logged-in users save on the server, others only locally
                if(TGConfig.getIsLogin()) {
                    ganXinQuCoursePresenter.saveGanXinQuCourse(String.valueOf(mSelectId));
                }else{
                    TGConfig.setSelectGanxinqu(mSelectId);
                    TGConfig.setSelectGanxinquName(mSelectName);
                    EventBusUtil.sendEvent(new SaveLocalGanxinquEvent(mSelectId,mSelectName));
                    finish();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns true for the base class's event-bus check. onDestroy unregisters this activity from
     * the default EventBus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and only records the pick; nothing is saved until the commit button
     * is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(CourseSelectEvent event){
        mSelectId = event.getmId();
        mSelectName = event.getmName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgress != null) {
            mProgress.hide();
            mProgress = null;
        }
        // Runs after super.onDestroy and the progress cleanup, so no CourseSelectEvent reaches the
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
