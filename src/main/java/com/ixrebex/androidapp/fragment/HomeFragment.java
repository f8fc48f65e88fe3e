/*
 * Home tab fragment: onCreateView inflates the layout, binds the view fields with ButterKnife and
 * sets the title; onResume shows or hides the login prompt; onClick routes taps to the open-class
 * list, a course-selection event or the login screen; onDestroyView releases the bindings. The
 * bound fields are usable only between onCreateView and onDestroyView.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.customView.HomePageScrollView;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.TGConfig;
import com.youth.banner.Banner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 首页：轮播图、公开课、学习进度；未登录时显示登录提示
 */
public class HomeFragment extends Fragment {
    /**
     * Fields stay package-private because ButterKnife's generated binding assigns them directly.
     */
    RecyclerView freeClassRecycler;
    HomePageScrollView homeScrollView;
    Banner mHomeBanner;
    RelativeLayout layoutOpenClass;
    RelativeLayout layoutLearningProgress;
    RelativeLayout layoutReceiveMaterial;
    TextView tvTeacherName;
    TextView tvLiveName;
    TextView tvLiveState;
    FrameLayout flLive;
    Button btnDefault;
    TextView tvDefaultMsg;
    TextView tvDefaultTitle;
    TextView tvTitle;
    RelativeLayout layout_job_search;
    ImageView iv_gif;
    ImageView iv_teacher_head;
    /**
     * Kept so onDestroyView can release the bindings.
     */
    private Unbinder mBind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any view field is used; the title line below depends on it.
        mBind = ButterKnife.bind(this, view);
        tvTitle.setText("首页");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未登录显示登录提示
        btnDefault.setVisibility(TGConfig.getIsLogin() ? View.GONE : View.VISIBLE);
        // The message and title copy the button's visibility just set, so all three hide together
        // once logged in; doing this in onResume updates them on return from the login screen.
        tvDefaultMsg.setVisibility(btnDefault.getVisibility());
        tvDefaultTitle.setVisibility(btnDefault.getVisibility());
    }

    /**
     * Ids not listed in the switch are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_open_class:
            // The open-class row and the live frame both lead to the same list screen.
            case R.id.fl_live:
                startActivity(new Intent(getActivity(), OpenClassListActivity.class));
                break;
            // Posts a string event instead of opening a screen, leaving the handling to
            // subscribers of "ElectiveCourse".
            case R.id.layout_learning_progress:
                // 去选课
                EventBusUtil.sendEvent("ElectiveCourse");
                break;
            case R.id.btn_default:
                // Opens login; on return onResume hides the prompt if the user is now logged in.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields once the view hierarchy is gone.
        mBind.unbind();
    }
}
