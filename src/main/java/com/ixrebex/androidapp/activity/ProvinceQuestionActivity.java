/*
 * Shows a paged list of question sets for one subject and paper type, lets the user start, submit
 * or redo a set, and exports a set as a PDF to share it. onCreate binds views and registers with
 * EventBus, then initView reads the intent extras, builds the loading overlay and list, and calls
 * refreshData, which asks the presenter for page pageIndex with 15 items per page. The presenter
 * answers through the view methods: showQuestionsList appends rows to mMLList, the one list shared
 * with the adapter, and showJiaoJuan opens the report after a submit. Reaching the list's end
 * increments pageIndex and loads again, and onDestroy unregisters, stops any download and unbinds
 * the views.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.ProvinceQuestionAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.ProvinceQuestionsContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.PdfDownload.HttpPdfOnNextListener;
import com.ixrebex.androidapp.http.PdfDownload.PdfDownManager;
import com.ixrebex.androidapp.http.PdfDownload.PdfInfo;
import com.ixrebex.androidapp.presenter.TGProvinceQuestionPresenter;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des: 省考题集
 */

public class ProvinceQuestionActivity extends BaseActivity implements ProvinceQuestionsContract.IProvinceQuestionsView {

    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.x_recyclerview_question_set)
    XRecyclerView rlv;

    /**
     * Kept so onDestroy can clear the bound fields; the binding's unbind may run only once.
     */
    private Unbinder mBind;
    private ProvinceQuestionAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so each change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<QuestionListBean.ListContainerBean> mMLList;
    /**
     * Page number sent to the presenter, starting at 1; onLoadMore increments it and onStartClick
     * sets it back to 1.
     */
    private int pageIndex = 1;
    private Context mContext;
    private String mPagerType,mSpecial_name,mSubjectId;
    private TGCustomProgress mProgress;
    /**
     * Read from the "PROVINCESORT" extra, with 0 when it is absent, and passed unchanged with
     * every list request.
     */
    private int mProvincesort;//题集回来排序的ID

    private static final String TAG = ProvinceQuestionActivity.class.getSimpleName();
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private LoadingStatePage mLoadingStatePage;

    private ProvinceQuestionsContract.IProvinceQuestionsPresenter mPresenter;
    /*pdf文件下载*/
    private PdfDownManager mPdfDownManager;
    /**
     * Describes the latest export; each export click replaces it, and onError checks it before
     * stopping the manager.
     */
    private PdfInfo mPdfInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_questions);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Paired with the unregister in onDestroy; String events are delivered to onEvent on the
        // main thread.
        EventBus.getDefault().register(this);
        initView();
    }
    //EventBus回调刷新当前页面数据
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Only these two strings trigger a reload; any other posted string is ignored.
        if (message.equals("refresh_tag") || message.equals("evenbus_tag_refresh")) {
            // showQuestionsList appends to this list, so it is cleared first (and the adapter told).
            // Otherwise the reloaded rows would be added after the old ones.
            if(mMLList != null && mMLList.size() > 0){
                mMLList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // refreshData requests whatever page pageIndex currently holds; this method does not
            // reset it.
            refreshData();
            rlv.scrollToPosition(0);//移动到列表顶部以方面用户查看刷新后数据
        }
    }

    private void initView() {
        mPresenter = new TGProvinceQuestionPresenter(this);
        mSubjectId = getIntent().getStringExtra("SubjectID");
        mPagerType = getIntent().getStringExtra("PaperType");//全真一套，精华一套等类型
        mProvincesort = getIntent().getIntExtra("PROVINCESORT",0);
        mSpecial_name = getIntent().getStringExtra("special_name");
        mTvTitle.setText(mSpecial_name);
        /*加载页面*/
        mLoadingStatePage =new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(ProvinceQuestionActivity.this.mContext, LoginActivity.class);
                intent.putExtra("goToPageType",1);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        mLoadingStatePage.setLogin_string(TGCommonUtils.getString(mContext, R.string.to_login_mess));
        //列表设置
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(manager);
        // With pull-to-refresh off, paging is driven only by the load-more callback at the bottom.
        rlv.setPullRefreshEnabled(false);
        rlv.setLoadingListener(loadingListener);
        rlv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //初始化
        mProgress = new TGCustomProgress(mContext);
        mMLList = new ArrayList<>();
        mAdapter = new ProvinceQuestionAdapter(mMLList,mContext);
        rlv.setAdapter(mAdapter);
        //列表点击、下载事件
        mAdapter.setOnItemClickListener(new ProvinceQuestionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onStartClick(View view, int position) {
                // Skips clicks that arrive while the list is empty, for example just after onEvent
                // cleared it.
                if(mMLList.size() > 0){
                    QuestionListBean.ListContainerBean bean = mMLList.get(position);
                    int operateStatus = bean.getOperateStatus();
                    // Resetting here means the next refreshData, such as one triggered by an
                    // EventBus refresh, starts from page 1.
                    pageIndex = 1;
                    // Statuses 0, 1 and 3 break out to open TiKuKaoShiActivity for this paper; 2
                    // submits the paper through the presenter and stays here; any other value does
                    // nothing.
                    switch (operateStatus){
                        case 0://免费
                        case 1://vip可做

                            break;
                        case 2://交卷
                            if (mLoadingStatePage.show()) {
                                mPresenter.jiaojuan(String.valueOf(bean.getPaperID()));
                            }
                            return;
                        case 3://重做
                            break;
                        default:
                            return;
                    }
                    Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
                    intent.putExtra("PaperID", bean.getPaperID());
                    intent.putExtra("operateStatus", bean.getOperateStatus());
                    intent.putExtra("tag", "moni_linian");
                    startActivity(intent);
                }
            }

            @Override
            public void onExportClick(View view, int position) {
                // The network is checked first, so an offline user only gets a toast and no
                // download starts.
                if(!TGCommonUtils.isNetworkConnected(mContext)){
                    ToastUtil.showShortoastBottom(ProvinceQuestionActivity.this.mContext, "亲，请检查网络");
                    return;
                }
                QuestionListBean.ListContainerBean bean = mMLList.get(position);
                int paperID = bean.getPaperID();
                String paperName = bean.getPaperName();
                String downUrl = bean.getDownUrl();
                // A user with isVip 0 gets the VIP dialog and no file is created or downloaded.
                if (bean.getIsVip() == 0) {//您还不是VIP,不能下载和使用此功能哦
                    vipDialog(mContext);
                    return;
                }
                // The name joins paper name and ID, so paper "Mock A" with ID 42 is saved as "Mock
                // A42.pdf" in the directory named by R.string.pdfDownLoadPath.
                String path = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath)).getAbsolutePath() + "/" + paperName + paperID + ".pdf";
                mPdfInfo = new PdfInfo();
                mPdfInfo.setId(String.valueOf(paperID));
                mPdfInfo.setDownUrl(downUrl);
                mPdfInfo.setSavePath(path);
                mPdfInfo.setListener(mListener);
                mPdfDownManager = PdfDownManager.getInstance();
                // Progress and completion reach mListener; the manager is kept in a field so
                // onError and onDestroy can stop it.
                mPdfDownManager.startDown(mPdfInfo);
            }

            @Override
            public void onFinish(View view, int position) {
                QuestionListBean.ListContainerBean bean = mMLList.get(position);
                // The path is looked up by paper ID, under which onComplete stored it through
                // setDownPdf.
                String savePath = TGConfig.getPdf(String.valueOf(bean.getPaperID()));
                int isVip = bean.getIsVip();
                if (isVip == 0) {//用户不是vip
                    vipDialog(mContext);
                } else {
                    sendFileByApp(mContext, savePath);
                }
            }
            @Override
            public void onPause(View view, int position) {
                // A paused or failed download is only logged here; the user sees nothing.
                DebugUtil.d(TAG, "下载PDF出现错误");
            }
        });
        refreshData();
    }

    /**
     * 分享文件
     */
    public void sendFileByApp(Context context, String path){
        File file = new File(path);
        // When the file is missing, nothing happens and no message is shown.
        if(file.exists()){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.addCategory("android.intent.category.DEFAULT");
            // The PDF goes out as a file Uri under EXTRA_STREAM, offered through a chooser titled
            // 分享至.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("application/pdf");
            // Any exception from starting the chooser is caught and printed, so a failed share
            // leaves this screen open.
            try {
                context.startActivity(Intent.createChooser(intent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void refreshData() {
        // The request is sent only when show() returns true; the page size is fixed at 15.
        if (mLoadingStatePage.show()) {
            mPresenter.getQuestionsListData(mSubjectId, mPagerType, 15, pageIndex,mProvincesort);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Hides the export progress bar and stops the download manager if an export was started.
        hidePdfProgress();
        if(mPdfDownManager != null){
            mPdfDownManager.stopDown();
        }
        // Nulling it turns later showProgress and hideProgress calls into no-ops, since both check
        // for null.
        if(mProgress != null){
            mProgress.hide();
            mProgress = null;
        }
        mBind.unbind();
    }

    @OnClick(R.id.btn_datika_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        if(mProgress != null)
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        if(mProgress != null)
        mProgress.hide();
    }

    private void showPdfProgress() {
        ll_progress.setVisibility(View.VISIBLE);
    }

    private void hidePdfProgress() {
        ll_progress.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionsList(QuestionListBean bean) {
        List<QuestionListBean.ListContainerBean> newDatas = bean.getListContainer();
        // Rows are appended rather than replaced, so page 2 adds to the rows of page 1.
        mMLList.addAll(newDatas);
        // An empty list after appending means no rows were ever loaded; the blank layout is shown
        // and the load-more state is left unchanged.
        if (mMLList.size() == 0) {
            showEmptyDataView();
            return;
        }
        rlv.loadMoreComplete();
        // extData holds the total as a string: with 32 in total and 15 per page, page 3 brings the
        // list to 32 rows and 32 >= 32 turns load-more off; a non-numeric value makes parseInt
        // throw.
        if (mMLList.size() >= Integer.parseInt(bean.getExtData())) {
            rlv.setLoadingMoreEnabled(false);
        } else {
            rlv.setLoadingMoreEnabled(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showEmptyDataView(){
        mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
    }

    @Override
    public void showInfo(String info) {
        // Any info replaces the list with the blank layout and shows a network toast; the info
        // text itself is not displayed.
        showEmptyDataView();
        ToastUtil.showShortoastBottom(mContext,"亲，请检查网络");
    }

    @Override
    public void exitLogin(String info) {
        mLoadingStatePage.showExitLoginLayout(info);
    }

    @Override
    public void showJiaoJuan(TiKuResult result) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        // The report ID is the extData of the submit result.
        intent.putExtra("reportID", result.getExtData());
        intent.putExtra("tag", "moni_linian");
        startActivity(intent);
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener(){
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // The page advances before the request, and its rows arrive through showQuestionsList
            // and are appended.
            pageIndex++;
            refreshData();
        }
    };

    /**
     * des:下载PDF文件时的监听器回调
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void onComplete(Object o) {
            PdfInfo info = (PdfInfo) o;
            // Stores the path under the paper ID so onFinish can find the file later, then redraws
            // the rows.
            TGConfig.setDownPdf(info.getId(), info.getSavePath());
            hidePdfProgress();
            mAdapter.notifyDataSetChanged();
            String savePath = info.getSavePath();
            // The chooser opens only while this screen is in the foreground, so a download that
            // finishes after the user leaves shows no share dialog.
            if(TGCommonUtils.isForeground(mContext, ProvinceQuestionActivity.class.getSimpleName())) {
                sendFileByApp(mContext, savePath);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onError(Throwable e) {
            DebugUtil.d(TAG, e.toString());
            // Stops the manager only if an export was started from this screen.
            if(mPdfDownManager != null && mPdfInfo != null){
                mPdfDownManager.stopDown();
            }
            ToastUtil.showShortoastBottom(ProvinceQuestionActivity.this.mContext,"亲，请检查网络");
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }
    };
}
