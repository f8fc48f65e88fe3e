/*
 * Backs a free-course detail screen with three requests: the lesson data for the class id and auth
 * key given at construction, an advertisement, and a feedback submission. Only the detail request
 * shows and hides progress and checks its reply for a log-out code or a message. The advertisement
 * and feedback results go to the view as received.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.Advertisement;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.contract.TGDianBoDetailContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGDianBoDetailModel;

/**
 * 免费课详情：课节、活动广告、反馈
 */
public class TGDianBoDetailPresenter implements TGDianBoDetailContract.IDianBoDetailPresenter {
    private TGDianBoDetailContract.IDianBoDetailView view;
    /**
     * Final because it is created once in the constructor and shared by all three requests.
     */
    private final TGDianBoDetailContract.IDianBoDetailModel mModel;
    private String classId;
    private String userTableId;
    private String authKey;

    public TGDianBoDetailPresenter(TGDianBoDetailContract.IDianBoDetailView view, String classId, String userTableId, String authKey) {
        this.view = view;
        this.classId = classId;
        this.userTableId = userTableId;
        this.authKey = authKey;
        mModel = new TGDianBoDetailModel();
    }

    @Override
    public void getDianBoDetailtData() {
        view.showProgress();
        // The literal "0" is passed as the model's third argument on every call, while classId and
        // authKey come from the fields set in the constructor.
        mModel.getDianBoDetailtData(classId, authKey, "0", new TGOnHttpCallBack<FreeClassDetailBean>() {
            @Override
            public void onSuccessful(FreeClassDetailBean result) {
                view.hideProgress();
                if ("100".equals(result.getErrCode())) { //错误码100 退出登录
                    view.exitLogin(result.getErrMsg());
                } else if (!TextUtils.isEmpty(result.getErrMsg())) {
                    // A non-empty message blocks the detail data even when the error code is not
                    // "100"; both null and "" count as empty.
                    view.showInfo(result.getErrMsg());
                } else {
                    view.showDianBoDetailtData(result);
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }

    @Override
    public void getAdvertisement() {
        mModel.getAdvertisement(new TGOnHttpCallBack<Advertisement>() {
            @Override
            public void onSuccessful(Advertisement result) {
                view.showAdvertisement(result);
            }

            @Override
            public void onFaild(String error) {
                //广告取不到时不提示
            }
        });
    }

    //classId 课程，content 反馈内容
    @Override
    public void sendFeedBack(String classId, int type, String content) {
        // The classId parameter shadows the field, so feedback is sent for whatever class the
        // caller passes, not necessarily the one given to the constructor. No progress is shown
        // for this request.
        mModel.sendFeedBack(classId, type, content, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.showFeedBackResult(result);
            }

            @Override
            public void onFaild(String error) {
                view.showInfo(error);
            }
        });
    }
}
