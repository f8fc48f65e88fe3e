package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGErrorProblemContract {

    /**
     * This request is paged by page and filtered by type. The no-argument presenter call must
     * supply token, page and type.
     */
    public interface IMockModel {
        //错题重做
        void getErrorProblemData(String token, int page, String type, TGOnHttpCallBack<ThreeBean> callBack);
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
