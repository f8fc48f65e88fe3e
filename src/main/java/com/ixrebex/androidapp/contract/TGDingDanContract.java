/*
 * Model, view and presenter interfaces for an order list: loading the list and cancelling one
 * order by id, with a separate view callback for each result.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGDingDanContract {

    public interface IDingDanModel {
        void getDingDanListData(TGOnHttpCallBack<DingDanInfo> callBack);
        void cancelOrder(String orderId, TGOnHttpCallBack<BaseResult> callBack);
    }

    public interface IDingDanView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(String info);
        void showDingDanList(DingDanInfo info);
        void showCancelOrder(BaseResult result);
    }

    public interface IDingDanPresenter {
        /**
         * Spelled getDingDanListeData, unlike the model's getDingDanListData, so implementations
         * must use each exact name.
         */
        void getDingDanListeData();
        void cancelOrder(String orderId);
    }
}
