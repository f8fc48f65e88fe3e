/*
 * Runs the question-bank home screen. Each public method asks TGQuestionsFragmentModel for one
 * kind of data and passes the result to the view through a TGOnHttpCallBack. The view and model
 * are fixed in the constructor and shared by all three requests. Only the special-practice request
 * shows and hides a progress indicator and reports failures. Failed banner and pop-up requests
 * leave the view unchanged.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGQuestionsFragmentContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGQuestionsFragmentModel;

//题库首页
public class TGQuestiosFragmentPresenter implements TGQuestionsFragmentContract.IQuestionsFragmentPresenter {
    private TGQuestionsFragmentContract.IQuestionsFragmnetView mView;
    private TGQuestionsFragmentModel mModel;

    public TGQuestiosFragmentPresenter(TGQuestionsFragmentContract.IQuestionsFragmnetView view) {
        mView = view;
        // The model is created here, so each presenter owns its own model instance.
        mModel = new TGQuestionsFragmentModel();
    }

    @Override
    public void getAdvertisingData() {
        // The banner result goes to the view without any message-code check, unlike the
        // special-practice list.
        mModel.getAdvertisingData(new TGOnHttpCallBack<AppBannerDataResult>() {
            @Override
            public void onSuccessful(AppBannerDataResult result) {
                mView.showAdvertisingData(result);
            }

            @Override
            public void onFaild(String str) {
            }
        });
    }

    //专项练习目录：001 显示，失败提示
    @Override
    public void getSpecialItemData() {
        mView.showProgress();
        mModel.getSpecialItemData(new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean result) {
                mView.hideProgress();
                // A reply with any other message code hides the progress and shows nothing, so the
                // view keeps its previous content.
                if ("001".equals(result.getMsgCode())) {
                    mView.showSpecialItemData(result);
                }
            }

            @Override
            public void onFaild(String str) {
                mView.hideProgress();
                mView.showInfo(str);
            }
        });
    }

    @Override
    public void getPopUpData() {
        mModel.getPopUpData(new TGOnHttpCallBack<AppBannerDataResult>() {
            @Override
            public void onSuccessful(AppBannerDataResult result) {
                mView.showPopUpData(result);
            }

            @Override
            public void onFaild(String str) {
            }
        });
    }
}
