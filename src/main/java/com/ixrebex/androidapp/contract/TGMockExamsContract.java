package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMockExamsContract {

    /**
     * isMaths is an int here, unlike the String flag in the class detail contracts.
     */
    public interface IMockModel {
        void getMockData(int contentId, int isMaths, TGOnHttpCallBack<MockBean> callBack);//模考数据
        void toSingUp(int mockId, int isMaths, String token, String telephone, TGOnHttpCallBack<MockSingUpResult> callBack);//模考报名
    }

    public interface IMockExamsView {
        void showProgress();
        void hideProgress();
        void showExit(String info);
        void showErrorInfo();
        void showMockData(MockBean data);
        void showSignUp(MockSingUpResult data);
    }

    /**
     * Each method takes a single id. The remaining model arguments (isMaths, plus token and
     * telephone for sign-up) must come from the implementation.
     */
    public interface IMockPresenter {
         void getMockData(int id);
         void toSingUp(int id);

    }

}
