/*
 * Shows live-class pages in a ViewPager linked to a tab strip. The inflated view is kept and
 * reused when the fragment's view is recreated. The pager is set up once, and only when the tag
 * list stored under "pktg" is available.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.LiveFragmentAdapter;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

/**
 * 直播展示界面
 */
public class LiveFragment extends Fragment{

    private Context mContext;
    private View mView;
    private Unbinder mBind;
    @BindView(R.id.tab_playlist_layout)TabLayout ta_eletive;
    @BindView(R.id.vp_playlist)ViewPager vp_elective;
    private LiveFragmentAdapter mAdapter;
    public static LiveFragment newInsteance(){
        return new LiveFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_live,null);
        }
        mBind = ButterKnife.bind(this,mView);
        mContext = getActivity();
        initView();
        return mView;
    }

    private void initView() {
        List<PkTagBean.InfoBean> tgString = TGConfig.getPkTgString("pktg");
        // Runs setup only once, and only when the tag list exists. Otherwise the pager has no
        // adapter until a later call finds the list.
        if (mAdapter == null && null != tgString){
            mAdapter = new LiveFragmentAdapter(getChildFragmentManager());
            vp_elective.setAdapter(mAdapter);
            // Keeps one off-screen page per tag, e.g. 4 tags keep 4 pages alive, so pages are not
            // rebuilt while swiping. ViewPager treats values below 1 as 1.
            vp_elective.setOffscreenPageLimit(tgString.size());//设置预加载
            vp_elective.setCurrentItem(0);
            ta_eletive.setupWithViewPager(vp_elective);//关联tab布局与选修课viewpager
        }
    }
}
