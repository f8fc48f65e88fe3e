/*
 * Bridges the live page's view and a TGLiveModel for four requests: submitting a user phone,
 * sending feedback, fetching the multiple-item data and fetching the probe config. Each method
 * hands the model an anonymous callback that routes the outcome back to the view. Success goes to
 * a result-specific show method, and any failure string goes to showInfo. Only the two submissions
 * wrap the call in showProgress/hideProgress, so the two fetches run without a loading indicator.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.MultipleRequest;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.contract.TGLiveContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGLiveModel;

public class TGLivePresenter implements TGLiveContract.ILivePresenter {
    private TGLiveContract.ILiveView view;
    /**
     * Created here rather than injected, so this presenter always talks to a TGLiveModel.
     */
    private final TGLiveContract.ILiveModel mModel;

    public TGLivePresenter(TGLiveContract.ILiveView view) {
        this.view = view;
        mModel = new TGLiveModel();
    }

    @Override
    public void sendUserPhone(MultipleRequest request) {
        // Progress is shown before the request and hidden in both callback branches, so the
        // indicator clears whether the call succeeds or fails.
        view.showProgress();
        mModel.sendUserPhone(request, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew result) {
                view.hideProgress();
                // The raw result is passed on without checking its message code, so the view
                // decides what it means.
                view.showUserPhoneResult(result);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }

    @Override
    public void sendFeedBack(String subject, int type, int classId, String phoneStr) {
        view.showProgress();
        mModel.sendFeedBack(subject, type, classId, phoneStr, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.hideProgress();
                view.showFeedBackResult(result);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }

    @Override
    public void getLiveMultiple() {
        // No progress indicator here, so a failure surfaces only as a showInfo message.
        mModel.getgetLiveMultiple(new TGOnHttpCallBack<MultipleResult>() {
            @Override
            public void onSuccessful(MultipleResult result) {
                view.showLiveMultiple(result);
            }

            @Override
            public void onFaild(String error) {
                view.showInfo(error);
            }
        });
    }

    @Override
    public void getLeyuProbeConfig() {
        mModel.getLeyuProbeConfig(new TGOnHttpCallBack<LeyuProbeConfig>() {
            @Override
            public void onSuccessful(LeyuProbeConfig result) {
                view.showLeyuProbeConfig(result);
            }

            @Override
            public void onFaild(String error) {
                view.showInfo(error);
            }
        });
    }
}
