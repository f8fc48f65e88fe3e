/*
 * Model, view and presenter interfaces for a paged course list search, whose result arrives at
 * showDianBoKeData.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.FreeClassListBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGDianBoListActivityContract {

    public interface IDianBoListActivityModel {
        void getDianBoKeData(String keyword, int page, String id, String orderByName, String OrderByType, TGOnHttpCallBack<FreeClassListBean> callBack);
    }

    public interface IDianBoListActivityView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showDianBoKeData(FreeClassListBean data);
    }

    public interface IDianBoListActivityPresenter {
        /**
         * Only keyword and page come in, so the implementation supplies id and both ordering
         * arguments to the model.
         */
        void getDianBoKeData(String keyword, int page);
    }
}
