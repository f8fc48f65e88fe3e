/*
 * Model, view and presenter interfaces for a paged list of a user's classes, shown through
 * showMyClassFragmentList.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyClassResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMyClassFragmentContract {

    public interface IMyClassFragmentModel {
        void getMyClassFragmentList(int userId, int pageIndex, TGOnHttpCallBack<MyClassResult> callBack);
    }

    public interface IMyClassFragmentView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showMyClassFragmentList(MyClassResult data);
    }

    public interface IMyClassFragmentPresenter {
        /**
         * The refresh flag exists only here, because the model receives just userId and pageIndex.
         */
        void getMyClassFragmentList(boolean refresh, int userId, int pageIndex);
    }
}
