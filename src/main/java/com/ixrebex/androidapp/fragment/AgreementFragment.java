/*
 * Shows the current user's agreements of one type as a list. On each resume it passes the user id
 * and type to TGMyAgreementPresenter, which was given this fragment as its view. showMyAgreement
 * then refills the shared mList that the CommonAdapter reads through a LoadMoreWrapper. The
 * overlaid LoadingStatePage switches between an empty message and the list. Tapping a row or its
 * button opens ActivePageActivity with that agreement's url. refreshData uses the page and
 * presenter that initView creates, so it relies on initView having run first.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.base.BaseMyClassFragment;
import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.contract.TGMyAgreementContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.event.CheckAgreementEvent;
import com.ixrebex.androidapp.presenter.TGMyAgreementPresenter;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的协议Fragment
 */
public class AgreementFragment extends BaseMyClassFragment implements TGMyAgreementContract.IMyAgreementView{

    @BindView(R.id.live_recyclerview)
    XRecyclerView xRecyclerview;

    /**
     * Backing data for the adapter, and the same instance the CommonAdapter holds, so it is
     * cleared and refilled in place and never replaced.
     */
    List<MyAgreementResult.InfoBean> mList;
    private TGCustomProgress mProgress;
    private LoadingStatePage loadingStatePage;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private TGMyAgreementPresenter mPresenter;
    private LoadMoreWrapper mWrapper;
    /**
     * 0 labels the row button for signing and 1 labels it for viewing; other values set no text.
     */
    private int mType;      //要加载的协议类型

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from
        // ActivePageActivity; lazyLoadDate below is left empty.
        refreshData();
    }

    @Override
    protected void lazyLoadDate() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_agreement;
    }

    @Override
    protected void initView() {
        // Requires arguments holding AGREEMENT_TAG; newInstance adds none, so the caller sets
        // them. A missing key reads as 0.
        mType = getArguments().getInt("AGREEMENT_TAG");
        mList = new ArrayList<>();
        mProgress = new TGCustomProgress(getContext());
        mPresenter = new TGMyAgreementPresenter(this);
        // Retry from the state page reruns the same request; toLogin is left empty.
        loadingStatePage = new LoadingStatePage(context) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        flContent.addView(loadingStatePage);
        initXRecyclerView();
    }

    private void initXRecyclerView() {
        xRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both off, so data only arrives through refreshData.
        xRecyclerview.setPullRefreshEnabled(false);
        xRecyclerview.setLoadingMoreEnabled(false);
        xRecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        CommonAdapter adapter = new CommonAdapter(context, R.layout.item_my_agreement, mList) {

            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                TextView tvOrderId = holder.getView(R.id.tv_order_id);
                TextView tvClassName = holder.getView(R.id.tv_class_name);
                TextView tvAgreementName = holder.getView(R.id.tv_agreement_name);
                TextView btnSign = holder.getView(R.id.btn_sign);
                if (mType == 0){
                    btnSign.setText("签署协议");
                } else if (mType == 1){
                    btnSign.setText("查看");
                }

                // 列表带有头部，位置需减一
                final MyAgreementResult.InfoBean infoBean = mList.get(position - 1);
                // The order id is turned into a string and formatted into the
                // my_agreement_order_id resource.
                tvOrderId.setText(getString(R.string.my_agreement_order_id, infoBean.getOrderID() + ""));
                tvClassName.setText(infoBean.getPackageName());
                tvAgreementName.setText("《" + infoBean.getXieyiTitle() + "》");

                btnSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_sign){
                            signAgreement(infoBean.getUrl());

                        }
                    }
                });
            }

        };

        // Tapping anywhere in the row does the same as the button, with the position offset by one
        // as in convert.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                MyAgreementResult.InfoBean infoBean = mList.get(i - 1);
                signAgreement(infoBean.getUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        // The RecyclerView holds the wrapper, so changes are announced through mWrapper rather
        // than the inner adapter.
        mWrapper = new LoadMoreWrapper(adapter);
        xRecyclerview.setAdapter(mWrapper);

    }

    /**
     * 签署协议
     * @param url
     */
    private void signAgreement(String url){
        Intent intent = new Intent(context, ActivePageActivity.class);
        // The url travels under the key "3", with all_url set to true.
        intent.putExtra("3", url);
        intent.putExtra("all_url", true);
        startActivity(intent);

    }


    /**
     * 数据加载相关
     */
    private void refreshData(){
        if (loadingStatePage.showNoLoginLayout()){
            // An empty stored user id is sent as 0; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            int userId = TextUtils.isEmpty(TGConfig.getUserTableId()) ? 0 : Integer.parseInt(TGConfig.getUserTableId());
            mPresenter.getMyAgreement(userId, mType);
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(getContext(), "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showMyAgreement(MyAgreementResult result) {
        // Only a "001" message code replaces the list; any other code keeps the previous items, so
        // the empty check below then runs on the old data.
        if (TextUtils.equals("001", result.getMsgCode())){
            mList.clear();
            mList.addAll(result.getInfo());
        }

        // Type 0 sends a CheckAgreementEvent on the event bus: 0 when nothing is left to sign, 1
        // when there are items. Type 1 sends no event.
        if (mList.size() <= 0){
            if (mType == 0){
                loadingStatePage.showBlankLayout("您还没有要签的协议哦");
                EventBusUtil.sendEvent(new CheckAgreementEvent(0));
            } else if (mType == 1){
                loadingStatePage.showBlankLayout("呀，一个协议都没签？");
            }
        } else {
            // 展示内容
            loadingStatePage.show();
            // The page is put into content mode first, and then the wrapper is told to redraw from
            // mList.
            mWrapper.notifyDataSetChanged();

            if (mType == 0)
                EventBusUtil.sendEvent(new CheckAgreementEvent(1));
        }
    }

    @Override
    public void showInfo(String msg) {

    }
}
