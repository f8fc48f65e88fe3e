/*
 * Runs the question-bank screen: an auto-playing ad banner, a tree list of practice categories, a
 * paged menu, shortcut buttons that open other activities and a one-time popup ad. onCreateView
 * binds the reused view with Butter Knife before initView, because initView reads the bound
 * fields. initView builds the presenter with this fragment as its view, and refreshData asks it
 * for banner, category and popup data, which come back through showAdvertisingData,
 * showSpecialItemData and showPopUpData. mImage and mAdverBeans are filled together so a banner
 * page index selects its ad, and mList1 is shared with the tree adapter.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.DataRecordActivity;
import com.ixrebex.androidapp.activity.LearningRecordActivity;
import com.ixrebex.androidapp.activity.MockExamsActivity;
import com.ixrebex.androidapp.activity.MyCollectionActivity;
import com.ixrebex.androidapp.activity.MyErrorProblemActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.activity.SearchActivity;
import com.ixrebex.androidapp.activity.TGHtmlActivity;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.adapter.LineTestMenuAdapter;
import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGQuestionsFragmentContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.PopUpDialog;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGQuestiosFragmentPresenter;
import com.ixrebex.androidapp.threerecyclerview.TreeRecylerViewAdapter;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.StatisticsUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view through the contract methods, and as the banner's click listener
 * once showAdvertisingData registers it.
 */
public class LineTestFragment extends Fragment implements TGQuestionsFragmentContract.IQuestionsFragmnetView, OnBannerListener {

    public static final String TAG = "LineTestFragment";
    @BindView(R.id.tiku_banner)
    Banner tiku_banner;
    @BindView(R.id.rlv_xingce)
    RecyclerView mRlvXingce;
    @BindView(R.id.content_xingce)
    NestedScrollView content_xingce;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_cuoti)
    TextView mTvCuoti;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.vp_menu)
    ViewPager vp_menu;

    /**
     * Holds the instance last returned by newInstance; newInsteance does not set it.
     */
    private static LineTestFragment lineTestFragment;
    Unbinder unbinder;
    private LoadingStatePage mLoadingStatePage;
    /**
     * 头部类别数据
     */
    private List<ItemData> mList1 = new ArrayList<>();
    private TreeRecylerViewAdapter mMAdapter;
    private Intent mIntent;
    private Context context;
    private TGQuestiosFragmentPresenter mTGLineTestPresenter;
    /**
     * Ads that have a non-empty image, in banner page order; null until a non-empty banner result
     * arrives.
     */
    private List<AppBannerDataResult.InfoBean> mAdverBeans;
    private String mNewImage;
    private int activityId;
    private String mAdvertisingUrl;
    private View mView;
    private int isShare;
    private int adJumpTag = -1;
    private TGCustomProgress mCustomProgress;
    /**
     * Image URLs passed to the banner, kept index for index with mAdverBeans.
     */
    private List<String> mImage = new ArrayList<>();
    /**
     * Cleared after the first non-empty popup result, so at most one popup dialog opens per
     * fragment instance.
     */
    private boolean isFirstPopUpShow = true;

    /**
     * Returns a fresh instance without storing it in lineTestFragment.
     */
    public static LineTestFragment newInsteance() {
        return new LineTestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once per instance and reused when the view is recreated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_line_test, null);
        }

        // A reused view can still be attached to its previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();

        if (parent != null) {
            parent.removeView(mView);
        }

        // Binding must come before initView, which uses fl_content, mRlvXingce and vp_menu.
        unbinder = ButterKnife.bind(this, mView);
        context = getActivity();

        initView();
        return mView;
    }

    /**
     * Runs on every onCreateView, so the progress dialog, presenter, loading page and adapters are
     * rebuilt each time, and then a load starts.
     */
    private void initView() {
        mCustomProgress = new TGCustomProgress(getContext());
        mTGLineTestPresenter = new TGQuestiosFragmentPresenter(this);
        // A recreated view reuses mView, so the last view's loading page leaves it first.
        fl_content.removeView(mLoadingStatePage);
        // The loading page's refresh hook reruns refreshData; its toLogin hook does nothing here.
        mLoadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                LineTestFragment.this.refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        fl_content.addView(mLoadingStatePage);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The adapter holds mList1 itself, so showSpecialItemData changes that list in place and
        // only needs to notify.
        mMAdapter = new TreeRecylerViewAdapter(context, mList1);
        mRlvXingce.setLayoutManager(manager);
        mRlvXingce.setAdapter(mMAdapter);
        // The child fragment manager keeps the menu pages nested inside this fragment's lifecycle.
        LineTestMenuAdapter lineTestMenuAdapter = new LineTestMenuAdapter(getChildFragmentManager());
        vp_menu.setAdapter(lineTestMenuAdapter);
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when show/hide switching makes this fragment visible again. The status bar turns
        // opaque white, and light mode is applied over it before the data is reloaded.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());

            refreshData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts fragment statistics under the simple class name; onPause ends them under the same
        // key.
        StatisticsUtils.startStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(this.getClass().getSimpleName());

    }

    /**
     * 重新加载数据
     */
    public void refreshData() {
        // The three requests are sent only when showNoLoginLayout returns true; otherwise nothing
        // is loaded. Each request reports back through its own show callback.
        if (mLoadingStatePage.showNoLoginLayout()) {
            mTGLineTestPresenter.getAdvertisingData();// 获取广告
            mTGLineTestPresenter.getSpecialItemData();// 获取专项练习
            mTGLineTestPresenter.getPopUpData();// 获取弹窗广告
        }
    }

    /**
     * @return LineTestFragment
     */
    public static LineTestFragment newInstance() {
        lineTestFragment = new LineTestFragment();
        return lineTestFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound fields, but mView is kept, so the next onCreateView binds the same
        // views again.
        unbinder.unbind();

    }

    @Override
    public void showProgress() {
        // A dialog that is already showing is not opened again, and none opens while the fragment
        // is hidden or detached.
        if (!mCustomProgress.isShowing()) {
            if (isVisible() && isAdded()) {
                mCustomProgress.show(context, getString(R.string.progress_loading),
                        true, null);
            }
        }
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();

    }

    @Override
    public void showSpecialItemData(ThreeBean result) {
        // The list is read on the calling thread; ThreeListManager converts it on an io thread,
        // and the result is applied on the main thread, where the adapter may be touched.
        final List<ThreeBean.InfoBean> info = result.getInfo();
        Observable.create(new Observable.OnSubscribe<List<ItemData>>() {
            @Override
            public void call(Subscriber<? super List<ItemData>> subscriber) {
                List<ItemData> itemData = ThreeListManager.getSingleton().changeData(info);
                subscriber.onNext(itemData);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> itemData) {
                        // Clearing and refilling the same list object keeps the adapter's
                        // reference valid.
                        mList1.clear();
                        mList1.addAll(itemData);
                        mMAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void showAdvertisingData(AppBannerDataResult result) {
        // A null or empty result leaves the banner as it was.
        if (result != null && result.getInfo() != null && result.getInfo().size() > 0) {
            mAdverBeans = new ArrayList<>();
            // The image list is rebuilt from scratch on each result. Entries with an empty image
            // are skipped in both lists, so page i shows and opens the same ad.
            if (mImage != null && mImage.size() != 0) {
                mImage.clear();
            }
            // For example, with three ads where the second has an empty image, mImage gets two
            // URLs and mAdverBeans gets ads 0 and 2, so banner page 1 opens ad 2.
            for (int i = 0; i < result.getInfo().size(); i++) {
                String newImage = result.getInfo().get(i).getNewImage();
                if (!TextUtils.isEmpty(newImage)) {
                    mImage.add(newImage);
                    mAdverBeans.add(result.getInfo().get(i));
                }
            }
            // Pages change every 3000 ms with autoplay on; MyLoader draws each URL, and clicks go
            // to OnBannerClick with the page index.
            tiku_banner.setBannerStyle(1)
                    .setImageLoader(new MyLoader())
                    .setImages(mImage)
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(this)
                    .start();

        }
    }

    @Override
    public void showInfo(String info) {
        // Every failure reported by the presenter hides the progress dialog and shows the same
        // fixed network message.
        hideProgress();
        ToastUtil.showShortoastBottom(context, "亲，请检查网络");
    }

    @Override
    public void showPopUpData(AppBannerDataResult result) {
        // The popup keeps its own list, so the banner's mAdverBeans is left to the banner clicks.
        if (result != null && result.getInfo() != null && result.getInfo().size() > 0) {
            final List<AppBannerDataResult.InfoBean> popUpBeans = result.getInfo();
            // The dialog shows the image of the first entry only.
            if (isFirstPopUpShow) {
                final PopUpDialog dialog = new PopUpDialog(context, result.getInfo().get(0).getNewImage());
                dialog.setClicklistener(new PopUpDialog.ClickListenerInterface() {
                    @Override
                    public void onClick() {
                        // Reads the result that built the dialog.
                        int linkType = popUpBeans.get(0).getLinkType();
                        String newSrc = popUpBeans.get(0).getNewSrc();
                        Intent intent = new Intent();
                        // Uses the same linkType dispatch as OnBannerClick, applied to the first
                        // popup entry.
                        if (linkType == 0 && !TextUtils.isEmpty(newSrc)) {
                            intent.setClass(context, ActivePageActivity.class);
                            intent.putExtra("3", popUpBeans.get(0).getNewSrc());
                            intent.putExtra("ACTIVE_ISSHARE", popUpBeans.get(0).getIsShare());
                            intent.putExtra("ActiveID", String.valueOf(popUpBeans.get(0).getActivityId()));
                            startActivity(intent);
                        } else if (linkType == 1) {
                            //跳转课程页
                            EventBusUtil.sendEvent("ElectiveCourse");
                        } else if (linkType == 2) {
                            intent.setClass(context, OpenClassListActivity.class);
                            startActivity(intent);
                        } else if (linkType == 4 && !TextUtils.isEmpty(newSrc)) {
                            intent.setClass(context, TGHtmlActivity.class);
                            intent.putExtra("web_pid", popUpBeans.get(0).getNewSrc());
                            intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
                            startActivity(intent);
                        } else if (linkType == 5) {
                            intent.setClass(context, MockExamsActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
            // This runs after any non-empty result, whether or not a dialog was opened.
            isFirstPopUpShow = false;

        }
    }

    @OnClick({R.id.tv_cuoti, R.id.tv_record, R.id.tv_shoucang, R.id.tv_report, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cuoti: {

                MobclickAgent.onEvent(context, "TIKU_CUOTI");
                mIntent = new Intent(context, MyErrorProblemActivity.class);
                startActivity(mIntent);
                break;
            }
            case R.id.tv_report: {
                mIntent = new Intent(context, DataRecordActivity.class);
                startActivity(mIntent);

                break;
            }
            case R.id.tv_record: {
                MobclickAgent.onEvent(context, "TIKU_XUEXI");
                mIntent = new Intent(context, LearningRecordActivity.class);
                // LearningRecordActivity receives these fixed subject and paper values as strings.
                mIntent.putExtra("SubjectID", "-20");
                mIntent.putExtra("PaperType", "7");
                startActivity(mIntent);
                break;
            }
            case R.id.tv_search: {
                mIntent = new Intent(context, SearchActivity.class);
                startActivity(mIntent);
                break;
            }
            case R.id.tv_shoucang: {
                MobclickAgent.onEvent(context, "TIKU_SHOUCANG");
                mIntent = new Intent(context, MyCollectionActivity.class);
                startActivity(mIntent);
                break;
            }
        }
    }

    @Override
    public void OnBannerClick(int i) {
        int linkType = mAdverBeans.get(i).getLinkType();
        String newSrc = mAdverBeans.get(i).getNewSrc();
        Intent intent = new Intent();
        // Link type 0 with a target opens ActivePageActivity with the target, share flag and
        // activity id as a string; 1 sends the ElectiveCourse event; 2 opens
        // OpenClassListActivity; 4 with a target opens TGHtmlActivity with the target and the user
        // id, or "" when there is none; 5 opens MockExamsActivity. Any other type, or 0 or 4 with
        // an empty target, does nothing.
        if (linkType == 0 && !TextUtils.isEmpty(newSrc)) {
            intent.setClass(context, ActivePageActivity.class);
            intent.putExtra("3", mAdverBeans.get(i).getNewSrc());
            intent.putExtra("ACTIVE_ISSHARE", mAdverBeans.get(i).getIsShare());
            intent.putExtra("ActiveID", String.valueOf(mAdverBeans.get(i).getActivityId()));
            startActivity(intent);
        } else if (linkType == 1) {
            //跳转课程页
            EventBusUtil.sendEvent("ElectiveCourse");
        } else if (linkType == 2) {
            intent.setClass(context, OpenClassListActivity.class);
            startActivity(intent);
        } else if (linkType == 4 && !TextUtils.isEmpty(newSrc)) {
            intent.setClass(context, TGHtmlActivity.class);
            intent.putExtra("web_pid", mAdverBeans.get(i).getNewSrc());
            intent.putExtra("web_uid", TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId());
            startActivity(intent);
        } else if (linkType == 5) {
            intent.setClass(context, MockExamsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Loads each banner image with Glide, using the default banner drawable both while loading and
     * on error.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions myOptions = new RequestOptions();
            myOptions.
                    placeholder(R.drawable.banner_default).
                    error(R.drawable.banner_default).
                    transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 5)));
            // The cast holds because setImages was given a list of String URLs.
            Glide.with(context).load((String) path).apply(myOptions).into(imageView);
        }
    }


}
