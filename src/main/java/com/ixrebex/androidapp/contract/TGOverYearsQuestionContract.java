/*
 * Declares model, view and presenter interfaces for loading past-paper provinces. No method takes
 * arguments besides the model's callback, and the view's showError takes no message, unlike the
 * showInfo hooks of the other contracts.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.OverYearsProvincesBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGOverYearsQuestionContract {

    public interface IOverYearsQuestionModel {
        //历年真题省份列表
        void getOverYearsQuestionData(TGOnHttpCallBack<OverYearsProvincesBean> callBack);
    }

    public interface IOverYearsQuestionView {
        void showProgress();
        void hideProgress();
        void showOverYearsQuestionData(OverYearsProvincesBean bean);
        void showError();
    }

    public interface IOverYearsQuestionPresenter {
        void getOverYearsQuestionData();
    }
}
