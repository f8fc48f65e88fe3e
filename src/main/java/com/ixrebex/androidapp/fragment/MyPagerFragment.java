/*
 * Shows the "my" page. When a user is logged in, it shows their avatar, nickname and VIP badge;
 * when no one is logged in, it shows a login entry. A set of menu rows each open another screen.
 * newInstance hands out one shared instance, and onCreateView reuses a single inflated view across
 * calls, detaching it from any old parent before returning it. onResume refreshes the
 * login-dependent parts each time the page returns, and onViewClicked maps the clicked row's id to
 * an Intent or a popup. onDestroy releases the view bindings and clears the shared instance.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ApplyRereadListActivity;
import com.ixrebex.androidapp.activity.ClassCacheActivity;
import com.ixrebex.androidapp.activity.DingdanListActivity;
import com.ixrebex.androidapp.activity.FeedbackActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MyAgreementActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.MyMockPageActivity;
import com.ixrebex.androidapp.activity.MyRedPacketActivity;
import com.ixrebex.androidapp.activity.PersonalCenterActivity;
import com.ixrebex.androidapp.activity.ProvinceQuestionActivity;
import com.ixrebex.androidapp.activity.RecommendActivity;
import com.ixrebex.androidapp.activity.SettingActivity;
import com.ixrebex.androidapp.activity.StudentServiceActivity;
import com.ixrebex.androidapp.customView.CircleImageView;
import com.ixrebex.androidapp.customView.CustomerServicePopupWindow;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.StatisticsUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

public class MyPagerFragment extends Fragment {

    @BindView(R.id.my_personal_center)
    RelativeLayout myPersonalCenter;//个人中心
    @BindView(R.id.item_my_class)
    RelativeLayout itemWodekecheng;
    @BindView(R.id.item_my_order_form)
    RelativeLayout itemDingdan;
    @BindView(R.id.item_cache_download)
    RelativeLayout itemHuancun;
    @BindView(R.id.my_personal_center_two)
    RelativeLayout myPersonalCenterTwo;
    @BindView(R.id.iv_my_class)
    ImageView myCurriculum;//课程
    @BindView(R.id.tv_my_class)
    TextView itemKecheng;
    @BindView(R.id.iv_my_order_form)
    ImageView myOrderForGoods;//订单
    @BindView(R.id.tv_my_order_from)
    TextView myOrderFrom;
    @BindView(R.id.iv_cache_download)
    ImageView cache;//缓存下载
    @BindView(R.id.tv_cache_download)
    TextView itemJiangyiHuancun;
    @BindView(R.id.iv_my_red_packet)
    ImageView ivMyRedPacket;//优惠券
    @BindView(R.id.tv_my_red_packet)
    TextView tvMyRedPacket;
    @BindView(R.id.my_personal_center_name_tv)
    TextView myPersonalCenterNameTv;//昵称
    @BindView(R.id.my_personal_center_name_iv)
    CircleImageView myPersonalCenterNameIv;//头像

    /**
     * Shared instance returned by newInstance; being static, it lives beyond any single activity
     * until onDestroy sets it back to null.
     */
    private static MyPagerFragment mMyPagerFragment = null;
    private RequestOptions mRequestOptions;
    /**
     * Reused by every branch of onViewClicked that builds an Intent, so it only ever holds the
     * most recently built one.
     */
    private Intent intent;
    private Context context;
    /**
     * Root view inflated once and kept across onCreateView calls, so the bound fields keep
     * pointing at the same widgets when the fragment's view is requested again.
     */
    private View mView;
    private SharedPreferences sp;
    Unbinder unbinder;
    @BindView(R.id.fragment_my_paper_vip_iv)
    ImageView fragmentMyPaperVipIv;


    /**
     * @return 单例
     */
    public synchronized static MyPagerFragment newInstance() {
        if (mMyPagerFragment == null) {
            mMyPagerFragment = new MyPagerFragment();
        }
        return mMyPagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated with no parent, so nothing is attached here; the returned view is attached
            // by the fragment's host.
            mView = inflater.inflate(R.layout.fragment_mypager, null);
        }
        // A reused view can still sit in the container of an earlier onCreateView, and Android
        // refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        // Cached for later use by Glide in onResume and by most click branches.
        context = getContext();
        sp = getActivity().getSharedPreferences("success", Context.MODE_PRIVATE);
        // Binds the annotated fields to mView and stores the Unbinder that onDestroy releases.
        initView();
        // Prepared here so every avatar load in onResume shares the same placeholder and error
        // image.
        mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.head_portrait)//图片加载出来前，显示的图片
                .error(R.drawable.head_portrait);//图片加载失败后，显示的图片
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts this page's visit statistic under the class's simple name; onPause ends it under
        // the same key, so the two calls must stay paired.
        StatisticsUtils.startStatis4Fragment(getClass().getSimpleName());
        // Both branches run on every resume, so a login or logout done on another screen shows up
        // when the user comes back.
        if (TGConfig.getIsLogin()) {
            if (myPersonalCenterNameIv != null) {
                // 获取本地保存的学生头像URI，并且显示出来
                String imgUrl = TGConfig.getImgUrl();
                // A stored URL starting with "http" is loaded as is; any other value, e.g.
                // "/a.png", is appended to TGConsts.Imgs_URL first.
                Glide.with(context)//关联上下文
                        .load(imgUrl.startsWith("http")?imgUrl:TGConsts.Imgs_URL+imgUrl)
                        .apply(mRequestOptions)
                        .into(myPersonalCenterNameIv);//...into 关联上控件

            }
            // The badge is hidden only when getIsVIP returns exactly "0"; any other string,
            // including an empty one, shows it.
            if (TGConfig.getIsVIP().equals("0")){
                fragmentMyPaperVipIv.setVisibility(View.GONE);
            }else {
                fragmentMyPaperVipIv.setVisibility(View.VISIBLE);
            }
            // Logged in: the profile row with the nickname is shown and the login row is hidden;
            // the else branch swaps the two.
            myPersonalCenter.setVisibility(View.VISIBLE);
            myPersonalCenter.setVisibility(View.VISIBLE);
            myPersonalCenterNameTv.setText(TGConfig.getNickName());
            myPersonalCenterTwo.setVisibility(View.GONE);
            myPersonalCenterTwo.setVisibility(View.GONE);

        } else {
            myPersonalCenter.setVisibility(View.GONE);
            myPersonalCenter.setVisibility(View.GONE);
            myPersonalCenterTwo.setVisibility(View.VISIBLE);
            myPersonalCenterTwo.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible through show/hide.
        if (!hidden) {
            // Colour and light mode are applied to the hosting activity's window each time this
            // page is shown.
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);//设置状态栏的颜色
            StatusBarCompat.StatusBarLightMode(getActivity());//状态栏亮色模式

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistic begun in onResume, using the same simple class name as its key.
        StatisticsUtils.endStatis4Fragment(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields and removes the click listeners set by the binding created in
        // initView.
        unbinder.unbind();
        // The next host gets a new fragment, not this one with the old activity's view.
        mMyPagerFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.item_apply_reread,R.id.item_my_red_packet, R.id.item_customer_service, R.id.item_feedback, R.id.my_personal_center, R.id.my_personal_center_two, R.id.item_my_class, R.id.item_my_order_form,
            R.id.item_cache_download, R.id.btn_setting,
            R.id.item_stage_test, R.id.item_student_services, R.id.item_my_mock_exam, R.id.item_recommend,
            R.id.item_my_agreement,
    })
    public void onViewClicked(View view) {
        // Every id in the @OnClick list arrives here; an id without its own case falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.item_cache_download:
                intent = new Intent(getContext(), ClassCacheActivity.class);
                startActivity(intent);
                break;

            case R.id.my_personal_center:
                //个人中心
                intent = new Intent(context, PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.my_personal_center_two:
                //去登陆
                intent = new Intent(context, LoginActivity.class);
                // LoginActivity receives goToPageType 0, the same extra the reread branch sends
                // when the user is logged out.
                intent.putExtra("goToPageType", 0);
                // Started through the hosting activity, while the other branches call the
                // fragment's own startActivity.
                getActivity().startActivity(intent);//跳转到登陆页面
                break;
            case R.id.item_my_class:
                //我的课程
                intent = new Intent(getContext(), MyClassListActivity.class);
                startActivity(intent);
                break;
            case R.id.item_my_order_form:
                //我的订单
                intent = new Intent(context, DingdanListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_setting:
                //设置
                intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.item_stage_test:
                //阶段测评
                intent = new Intent(context, ProvinceQuestionActivity.class);//答题页面
                // The answer screen gets fixed extras: sort 0, the title 阶段测评, SubjectID "-20" and
                // PaperType "5". Every value except the sort is sent as a string.
                intent.putExtra("PROVINCESORT", 0);
                intent.putExtra("special_name", "阶段测评");
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", "5");
                startActivity(intent);
                break;
            case R.id.item_student_services:
                //学生服务
                intent = new Intent(context, StudentServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.item_my_mock_exam:
                // 我的模考
                intent = new Intent(context, MyMockPageActivity.class);
                startActivity(intent);
                break;
            case R.id.item_recommend:
                //推荐好友
                intent = new Intent(context, RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.item_my_red_packet:
                //我的优惠券
                intent = new Intent(context, MyRedPacketActivity.class);
                startActivity(intent);
                break;
            case R.id.item_customer_service:
                //客服
                new CustomerServicePopupWindow(context).show();
                break;
            case R.id.item_my_agreement:
                //我的约定
                MyAgreementActivity.go(context);
                break;
            case R.id.item_feedback:
                //意见反馈
                intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.item_apply_reread:
                // Only this row checks login at click time; a logged-out user is sent to the login
                // screen instead of the reread list.
                if (TGConfig.getIsLogin()){
                    // 申请重读列表
                    intent = new Intent(context, ApplyRereadListActivity.class);
                    startActivity(intent);
                }else {
                    //去登陆
                    intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("goToPageType", 0);
                    getActivity().startActivity(intent);//跳转到登陆页面
                }
                break;
            default:
                break;
        }
    }
}
