/*
 * Loads the user's order list and cancels single orders. Each call shows progress and hides it on
 * every callback path. Both replies treat code "100" as a lost login. After that, the list request
 * shows data only on "001", while the cancel request hands every other reply to showCancelOrder
 * and leaves the view to read its result.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.contract.TGDingDanContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGDingDanModel;

/**
 * 我的订单
 */
public class TGDingDanPresenter implements TGDingDanContract.IDingDanPresenter {
    private TGDingDanContract.IDingDanView view;
    private TGDingDanContract.IDingDanModel model;

    public TGDingDanPresenter(TGDingDanContract.IDingDanView view) {
        this.view = view;
        model = new TGDingDanModel();
    }

    @Override
    public void getDingDanListeData() {
        view.showProgress();
        model.getDingDanListData(new TGOnHttpCallBack<DingDanInfo>() {
            @Override
            public void onSuccessful(DingDanInfo info) {
                // The list bean's MsgCode and ErrMsg are public fields read directly. The
                // constant-first equals below keeps a null code from throwing.
                view.hideProgress();
                //100-登录失效 001-成功
                if ("100".equals(info.MsgCode)) {
                    view.exitLogin(info.ErrMsg);
                } else if ("001".equals(info.MsgCode)) {
                    view.showDingDanList(info);
                } else {
                    // Any other code, including null, shows ErrMsg as info.
                    view.showInfo(info.ErrMsg);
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
    public void cancelOrder(String orderId) {
        view.showProgress();
        model.cancelOrder(orderId, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.hideProgress();
                if ("100".equals(result.getMsgCode())) {
                    view.exitLogin(result.getMsgContent());
                } else {
                    // There is no "001" check here, so success and non-"100" rejections alike
                    // reach showCancelOrder with the whole BaseResult.
                    view.showCancelOrder(result);
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
