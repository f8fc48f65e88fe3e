package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyGradeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMyGradeContract {

    public interface IMyGradeModel {
        void getMyGradeData(String userId, TGOnHttpCallBack<MyGradeBean> callBack);
    }

    public interface IMyGradeView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showMyGradeData(MyGradeBean data);
    }

    /**
     * Implementations must use the exact name getMyMyGradeData. The user id is the only input the
     * model needs.
     */
    public interface IMyGradePresenter {
        void getMyMyGradeData(String userId);
    }
}
