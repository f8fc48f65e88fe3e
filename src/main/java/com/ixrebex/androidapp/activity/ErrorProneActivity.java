/*
 * Lets a user start a fetch of error-prone question data and, on success, hands the result to
 * WrongExerciseActivity. It is the view half of an ErrorProneContract pair. Clicks call
 * refreshData, which asks ErrorPronePresenter for data, and the presenter calls back into
 * showProgress, hideProgress, showdata, showErrorMessage, exitLogin or showNoVipDialog. A
 * LoadingStatePage placed in fl_content gates the requests and shows the exit-login layout when
 * the presenter reports it. The bottom text line carries a tappable phrase that opens the VIP
 * dialog.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.ErrorProneContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.ErrorPronePresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

public class ErrorProneActivity extends BaseActivity implements ErrorProneContract.IErrorProneView {


    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_bottom_des4)
    TextView tv_bottom_des4;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Kept so onDestroy can release the views bound in onCreate.
     */
    private Unbinder mBind;
    private Context mContext;
    private  TGCustomProgress mProgress;
    private ErrorProneContract.IErrorPronePresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_prone);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back logged in, for example from the LoginActivity that toLogin
        // opened, the state page switches back to its success layout.
        if(TGConfig.getIsLogin()){
            mLoadingStatePage.showSuccessLayout();
        }
    }

    private void initView() {
        // The presenter gets this view before anything can reach refreshData, so its callbacks
        // always have a target.
        mPresenter = new ErrorPronePresenter(this);
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType",0);
                startActivity(intent);
            }

        };
        // The state page becomes a child of fl_content, and its refresh and toLogin hooks call
        // back into this activity.
        fl_content.addView(mLoadingStatePage);
        mProgress=new TGCustomProgress(mContext);
        //*************************bottom****************************
        //设置TextView可点击
        tv_bottom_des4.setHighlightColor(this.getResources().getColor(
                android.R.color.transparent)); //设置点击后的颜色为透明
        //开始生成使用说明
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String s1 = "仅限VIP用户免费使用本功能,";
        builder.append(s1);
        String s2 = "如何成为VIP用户？";
        //记录起始位置
        int start = builder.length();
        // Only s2 is tappable. start and end are the builder's length before and after appending
        // it: 15 and 25 for these strings, so the spans cover characters 15 through 24.
        builder.append(s2);
        int end = builder.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            // Not calling super skips ClickableSpan's default link color and underline, so the
            // phrase takes its red only from the ForegroundColorSpan added below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
            @Override
            public void onClick(View view) {
                showNoVipDialog();
            }
        };

        //设置点击效果，超链接效果
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set here and again after the color span and movement method are added, so
        // the final TextView text carries both spans.
        tv_bottom_des4.setText(builder);

        //设置可点击文字的颜色
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#f05b48"));
        builder.setSpan((colorSpan2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches to the ClickableSpan; without it, tapping the phrase
        // would not reach onClick.
        tv_bottom_des4.setMovementMethod(LinkMovementMethod.getInstance());
        tv_bottom_des4.setText(builder);
        //************************************************************
    }

    @Override
    protected void refreshData() {
        // The presenter is asked only when the state page's show() returns true.
        if(mLoadingStatePage.show()){
            mPresenter.getErrorProneDate();
        }
    }

    @OnClick({R.id.btn_datika_back, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.tv_start:
                refreshData();
                break;

        }
    }

    @Override
    public void showProgress() {
        // A progress dialog with the given text, shown while the presenter loads.
        mProgress.show(mContext, "正在加载...",true,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound view fields; calling it a second time
        // would throw.
        mBind.unbind();
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showdata(TiKuKaoShiBean errorpronebean) {
        // The fetched bean goes to WrongExerciseActivity as an Intent extra with tag errorprone,
        // so TiKuKaoShiBean has to fit one of putExtra's Serializable or Parcelable overloads.
        Intent intent=new Intent(mContext, WrongExerciseActivity.class);
        intent.putExtra("tag","errorprone");
        intent.putExtra("errorprone_date",errorpronebean);
        mContext.startActivity(intent);
    }

    @Override
    public void showErrorMessage(String msg) {
         // Every failure reported here shows the same fixed toast, whatever msg holds.
         ToastUtil.showShortoastBottom(mContext,"未生成错题");
    }

    @Override
    public void showNoVipDialog() {
        vipDialog(mContext);
    }

}
