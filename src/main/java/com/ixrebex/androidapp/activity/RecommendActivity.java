/*
 * Shows how many red packets the user may claim and lets them claim one. Both requests go straight
 * through TGRequest's API with the user id from TGConfig, run on a new thread and deliver their
 * callbacks on the main thread. The count from the last successful fetch is kept in count. A claim
 * is sent only when that count is above zero, and a successful claim fetches the count again, so
 * both the shown number and the check follow the server.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.RecommendGiftResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐有礼：推荐获得的红包次数，领取红包
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView tvCount;
    private TextView btnReceive;
    /**
     * 0 when no user table id is stored, and that 0 is what both requests send.
     */
    private int userId;
    /**
     * 0 until the first fetch succeeds, so a tap before then only shows the no-packets message.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("推荐有礼");
        tvCount = findViewById(R.id.tv_red_packet_count);
        btnReceive = findViewById(R.id.btn_receive);
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnReceive.setOnClickListener(this);
        String uid = TGConfig.getUserTableId();
        if (!TextUtils.isEmpty(uid)) {
            userId = Integer.parseInt(uid);
        }
        // Loaded once on creation; after that it is reloaded only after a successful claim.
        getRedPackCount();
    }

    //获取红包次数
    private void getRedPackCount() {
        TGRequest.getInstance().getTgApi().getRedPackCount(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<RecommendGiftResult>(new TGOnHttpCallBack<RecommendGiftResult>() {
                    @Override
                    public void onSuccessful(RecommendGiftResult result) {
                        if ("001".equals(result.getMsgCode())) {
                            // The field and the text change together; an info of 3 shows
                            // "可领取红包：3个". On a failed fetch both keep their previous values.
                            count = result.getInfo();
                            tvCount.setText("可领取红包：" + count + "个");
                        } else {
                            ToastUtil.showShortoastBottom(mContext, result.getErrMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        ToastUtil.showShortoastBottom(mContext, message);
                    }
                }));
    }

    //领取红包
    private void addRedPacket() {
        TGRequest.getInstance().getTgApi().addRedPacket(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(new TGOnHttpCallBack<BaseResultNew>() {
                    @Override
                    public void onSuccessful(BaseResultNew result) {
                        // This result type exposes MsgCode and ErrMsg as fields rather than
                        // getters.
                        if ("001".equals(result.MsgCode)) {
                            ToastUtil.showShortoastBottom(mContext, "领取成功");
                            // The count is fetched again instead of being decremented locally, so
                            // the shown number comes from the server.
                            getRedPackCount();
                        } else {
                            ToastUtil.showShortoastBottom(mContext, result.ErrMsg);
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        ToastUtil.showShortoastBottom(mContext, message);
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_receive:
                // The check uses the last fetched count, so a stale count above zero still sends
                // the request and the server's answer decides.
                if (count <= 0) {
                    ToastUtil.showShortoastBottom(mContext, "暂无可领取的红包");
                    return;
                }
                addRedPacket();
                break;
        }
    }
}
