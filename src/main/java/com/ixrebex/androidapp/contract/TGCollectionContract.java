package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * The presenter call takes no arguments, so its implementation must supply the token and user id
 * that the model requires.
 */
public class TGCollectionContract {

    public interface ICollectionModel {
        void getCollectionData(String token, int userId, TGOnHttpCallBack<ThreeBean> callBack);
    }

    public interface ICollectionView {
        void showProgress();
        void hideProgress();
        void showErrorInfo();
        void showExit(String info);
        void showCollectionData(ThreeBean data);
    }

    public interface ICollectionPresenter {
        void getCollectionData();
    }
}
