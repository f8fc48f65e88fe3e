package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGErrorProblemContract {

    /**
     * This request is keyed by userId and filtered by isWrong. The no-argument presenter call
     * must supply token, userId and isWrong.
     */
    public interface IMockModel {
        //错题重做
        void getErrorProblemData(String token, int userId, String isWrong, TGOnHttpCallBack<ThreeBean> callBack);
    }

    public interface IErrorProblemView {
        void showProgress();
        void hideProgress();
        void showExit(String info);
        void showErrorProblemData(ThreeBean data);
        void showErrorInfo();
    }

    public interface IErrorProblemPresenter {
        void getErrorProblemData();
    }
}
