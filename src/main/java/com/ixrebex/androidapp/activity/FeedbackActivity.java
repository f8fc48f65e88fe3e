/*
 * Collects user feedback: the user picks one of three categories and writes 5 to 200 characters
 * before submitting. A text watcher keeps the submit color and character counter in step with the
 * input and cuts text beyond the maximum. Submitting passes the text and the category number to
 * the presenter, which is created with the user's phone or "anonymous". The presenter reports back
 * through showProgress, hideProgress, showData and showInfo. showData opens the success screen and
 * closes this one.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.contract.TGFeedBackContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGFeedBackPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements TGFeedBackContract.IFeedBackView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_kecheng)
    ImageView ivKecheng;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.btn_kecheng_jianyi)
    LinearLayout btnKechengJianyi;
    @BindView(R.id.iv_gongneng)
    ImageView ivGongneng;
    @BindView(R.id.tv_gongneng)
    TextView tvGongneng;
    @BindView(R.id.btn_gongneng_jianyi)
    LinearLayout btnGongnengJianyi;
    @BindView(R.id.iv_kadun)
    ImageView ivKadun;
    @BindView(R.id.tv_kadun)
    TextView tvKadun;
    @BindView(R.id.btn_kadun_bengkui)
    LinearLayout btnKadunBengkui;
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private Context context;
    private TGCustomProgress progress;
    private TGFeedBackPresenter presenter;

    //1-课程建议   2-功能建议   3-卡顿崩溃
    private int selected = -1;

    /**
     * The submit check uses the literal 5 and the counter text uses the literal "/200" instead of
     * these fields, so changing a limit means changing those literals too.
     */
    private int MAX_NUM = 200;
    private int MIN_NUM = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        this.context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE); //设置标题栏颜色
        StatusBarCompat.StatusBarLightMode(this); //设置状态栏字体黑色

        initView();

        // Highlights category 1 by default. This works because selected starts at -1, so the
        // equality guard in change does not skip the first call.
        change(1);
    }

    private void initView() {
        tvTitle.setText("反馈意见");
        etYijian.addTextChangedListener(watcher);
        progress = new TGCustomProgress(context);
        // The stored phone number serves as the sender id. An empty or null value falls back to
        // "anonymous".
        String userId = TGConfig.getUserPhone();
        if (TextUtils.isEmpty(userId)) {
            userId = "anonymous";
        }
        presenter = new TGFeedBackPresenter(this, userId);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: //返回
                finish();
                break;
            case R.id.btn_submit: //提交
                String yijian = etYijian.getText().toString();
                // Text that is empty or shorter than 5 characters is ignored without any message;
                // only the gray button color signals it.
                if (TextUtils.isEmpty(yijian) || yijian.length() < 5)
                    return;
                presenter.setContent(yijian);
                // The category goes out as its number in text form, for example "2" for a function
                // suggestion.
                presenter.setTypeID(String.valueOf(selected));
                presenter.sendYiJian();
                break;
        }
    }

    @OnClick({R.id.btn_kecheng_jianyi, R.id.btn_gongneng_jianyi, R.id.btn_kadun_bengkui})
    public void choose(View v) {
        switch (v.getId()) {
            case R.id.btn_kecheng_jianyi:
                change(1);
                break;
            case R.id.btn_gongneng_jianyi:
                change(2);
                break;
            case R.id.btn_kadun_bengkui:
                change(3);
                break;
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Gray below MIN_NUM characters, red from MIN_NUM upward, matching when submit will
            // act.
            if (s.length() < MIN_NUM){
                btnSubmit.setTextColor(getResources().getColor(R.color.color_999999));
            }else {
                btnSubmit.setTextColor(getResources().getColor(R.color.color_f05b48));
            }
            if (s.length() > MAX_NUM) {
                    // Deleting inside afterTextChanged fires the watcher again, and that second
                    // pass finds exactly MAX_NUM characters and stops. For example, pasting 250
                    // characters removes characters 200 to 249 and the counter shows "200/200".
                    s.delete(MAX_NUM, s.length());
            }
            tvZishu.setText(s.length() + "/200");
        }
    };

    /**
     * 改变选择
     *
     * @param chooseInt 1-课程建议   2-功能建议   3-卡顿崩溃
     */
    private void change(int chooseInt) {
        // Tapping the category that is already chosen returns without redrawing.
        if (selected == chooseInt)
            return;
        //区分并改变
        switch (chooseInt) {
            case 1:
                //课程建议
                btnKechengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.color_white));
                ivKecheng.setImageResource(R.drawable.kechengjianyi_red);
                ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                ivKadun.setImageResource(R.drawable.kadun_gray);
                tvKecheng.setTextColor(getResources().getColor(R.color.color_f05b48));
                tvGongneng.setTextColor(getResources().getColor(R.color.color_222222));
                tvKadun.setTextColor(getResources().getColor(R.color.color_222222));
                break;
            case 2:
                //功能建议
                btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnGongnengJianyi.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                btnKadunBengkui.setBackgroundColor(getResources().getColor(R.color.color_white));
                ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                ivGongneng.setImageResource(R.drawable.gongnengjianyi_red);
                ivKadun.setImageResource(R.drawable.kadun_gray);
                tvKecheng.setTextColor(getResources().getColor(R.color.color_222222));
                tvGongneng.setTextColor(getResources().getColor(R.color.color_f05b48));
                tvKadun.setTextColor(getResources().getColor(R.color.color_222222));
                break;
            case 3:
                //卡顿崩溃
                btnKechengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnGongnengJianyi.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnKadunBengkui.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);
                ivKecheng.setImageResource(R.drawable.kechengjianyi_gray);
                ivGongneng.setImageResource(R.drawable.gongnengjianyi_gray);
                ivKadun.setImageResource(R.drawable.kadun_red);
                tvKecheng.setTextColor(getResources().getColor(R.color.color_222222));
                tvGongneng.setTextColor(getResources().getColor(R.color.color_222222));
                tvKadun.setTextColor(getResources().getColor(R.color.color_f05b48));
                break;
        }
        // Recorded last, so the guard above compares against the category currently drawn.
        selected = chooseInt;
    }

    /****************************** 接口 force override ******************************/
    @Override
    public void showProgress() {
        progress.show(FeedbackActivity.this, getString(R.string.progress_sending), false, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showData(BaseResult bean) {
        // The result's content is not read. Reaching this callback is enough to open the success
        // screen, and finish keeps Back from returning to the filled-in form.
        Intent i = new Intent(context, FeedbackSucceedActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
}
