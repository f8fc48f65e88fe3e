/*
 * Shows the user's course categories as tabs over a ViewPager, one LRCourseHomeItemFragment per
 * category, each given its DirectoryID as SubjectId. buildData picks the categories. A logged-in
 * user gets class list and liked list merged by id, while a guest gets the single locally selected
 * category. An empty result opens LRGanXinQuCourseActivity instead. While the view exists, a
 * SaveLocalGanxinquEvent stores the choice for logged-in users and rebuilds every tab through
 * initFragment.
 */
package com.ixrebex.androidapp.fragment.revision;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LRGanXinQuCourseActivity;
import com.ixrebex.androidapp.adapter.LRTabAdapter;
import com.ixrebex.androidapp.been.LikeClassBean;
import com.ixrebex.androidapp.event.SaveLocalGanxinquEvent;
import com.ixrebex.androidapp.fragment.BaseFragment;
import com.ixrebex.androidapp.tabview.GanxinquSlidingLayout;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.ListUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LRCourseHomeFragment extends BaseFragment {
	@BindView(R.id.tablayout_course_home) SlidingTabLayout tablayoutCourseHome;
	@BindView(R.id.iv_course_home_choose_like) AppCompatImageView ivCourseHomeChooseLike;
	@BindView(R.id.vp_course_home_container) ViewPager vpCourseHomeContainer;
	
	/**
	 * Parallel lists: entry i of mFragmentList is the page whose tab title is entry i of
	 * mTitleList. Both are handed to LRTabAdapter.
	 */
	private List<Fragment> mFragmentList = new ArrayList<>();
	private List<String> mTitleList = new ArrayList<>();
	private GanxinquSlidingLayout.FragmentFactory mFragmentFactory;
	private boolean haveLive = false;
	private String liveThem = "518校庆";
	
	public static LRCourseHomeFragment newInsteance() {
		return new LRCourseHomeFragment();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered here and unregistered in onDestroyView, so events arrive only while the view
		// exists.
		EventBusUtil.register(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusUtil.unregister(this);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.course_home_fragment_layout;
	}
	
	@Override
	public void initViews() {
		initFragment();
	}
	
	private void initFragment() {
		// Clearing first lets an event-driven rebuild replace the tabs instead of appending to
		// them.
		mFragmentList.clear();
		mTitleList.clear();
		mFragmentFactory = new GanxinquSlidingLayout.FragmentFactory() {
			
			@Override
			public Fragment createFragment(int DirectoryID, String DirectoryName) {
				Bundle bundle = new Bundle();
				bundle.putInt("SubjectId", DirectoryID);
				return LRCourseHomeItemFragment.getNewInstance(bundle);
			}
		};
		// When enabled, a live tab with id -1 goes before all category tabs.
		if (haveLive) {
			// 直播频道列表
			mTitleList.add(liveThem);
			mFragmentList.add(mFragmentFactory.createFragment(-1, liveThem));
		}
		int position = 0;
		List<LikeClassBean> dataSource = buildData();
		// With no categories the user is sent to the category-choice screen, and the pager keeps
		// whatever adapter it had.
		if (ListUtils.isEmpty(dataSource)) {
			LRGanXinQuCourseActivity.go(mContext);
			return;
		}
		int Size = dataSource.size();
		for (int i = 0; i < Size; i++) {
			LikeClassBean SubjectModel = dataSource.get(i);
			// position becomes the index of the saved selected category; with several matches the
			// last wins, and with none it stays 0. Example: ids [12, 7, 30] with selection 7 give
			// 1.
			if (SubjectModel.DirectoryID == TGConfig.getSelectGanxinqu())
				position = i;
			mFragmentList.add(mFragmentFactory.createFragment(SubjectModel.DirectoryID, SubjectModel.DirectoryName));
			mTitleList.add(SubjectModel.DirectoryName);
		}
		
		LRTabAdapter adapter = new LRTabAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
		vpCourseHomeContainer.setAdapter(adapter);
		int currentItem = 0;
		// position counts dataSource entries, so with the live tab at index 0 it would point one
		// tab early; the live tab is selected instead.
		if (haveLive) {
			currentItem = 0;
		} else {
			currentItem = position;
		}
		
		vpCourseHomeContainer.setCurrentItem(currentItem);
		tablayoutCourseHome.setViewPager(vpCourseHomeContainer);
	}
	
	/**
	 * 登录时合并用户班级与感兴趣的分类（去重），未登录时使用本地选择的分类
	 */
	private List<LikeClassBean> buildData() {
		List<LikeClassBean> dataSource = new ArrayList<>();
		if (TGConfig.getIsLogin()) {
			List<LikeClassBean> LastCourseSubjectList = TGConfig.getLikeClass();
			List<LikeClassBean> UserClassList = TGConfig.getUserClassList();
			if (ListUtils.isEmpty(LastCourseSubjectList) && ListUtils.isEmpty(UserClassList)) {
				return dataSource;
			} else if (ListUtils.isEmpty(LastCourseSubjectList) && !ListUtils.isEmpty(UserClassList)) {
				// When exactly one list is empty, the other is returned as it is, with no
				// de-duplication.
				return UserClassList;
			} else if (!ListUtils.isEmpty(LastCourseSubjectList) && ListUtils.isEmpty(UserClassList)) {
				return LastCourseSubjectList;
			} else {
				// User classes come first in their own order, and liked classes follow unless
				// their DirectoryID is already present. Example: user [3, 5] and liked [5, 8] give
				// [3, 5, 8]. Duplicates inside a single list are kept.
				dataSource.addAll(UserClassList);
				HashMap<Integer, LikeClassBean> temp = new HashMap<>(UserClassList.size());
				for (int i = 0; i < UserClassList.size(); i++)
					temp.put(UserClassList.get(i).DirectoryID, UserClassList.get(i));
				for (LikeClassBean classBean : LastCourseSubjectList) {
					if (temp.containsKey(classBean.DirectoryID)) continue;
					dataSource.add(classBean);
				}
			}
		} else {
			// A selected id of 0 means nothing is chosen. The list stays empty, and initFragment
			// then redirects.
			if (TGConfig.getSelectGanxinqu() != 0)
				dataSource.add(new LikeClassBean(TGConfig.getSelectGanxinqu(), TGConfig.getSelectGanxinquName()));
		}
		return dataSource;
	}
	
	private void updateLikeClass(SaveLocalGanxinquEvent event) {
		List<LikeClassBean> models = new ArrayList<>();
		// The store receives a one-element list holding only the newly chosen category.
		models.add(new LikeClassBean(event.getId(), event.getName()));
		TGConfig.saveLikeClass(models);
	}
	
	@Override
	protected void lazyLoad() {
		super.lazyLoad();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking pairs onPageStart here with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("LRCourseHomeFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LRCourseHomeFragment");
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@OnClick(R.id.iv_course_home_choose_like)
	public void onViewClicked() {
		LRGanXinQuCourseActivity.go(mContext);
	}
	
	/**
	 * Handled on the main thread because initFragment rebuilds the pager and tabs. Guests skip the
	 * save, and buildData reads their locally selected category instead.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SaveLocalGanxinquEvent event) {
		if (TGConfig.getIsLogin()) updateLikeClass(event);
		initFragment();
	}
}
