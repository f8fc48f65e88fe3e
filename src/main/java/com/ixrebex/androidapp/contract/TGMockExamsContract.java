package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMockExamsContract {

    /**
     * paperId and userId are ints here, while the sign-up's auth key and nick name are Strings.
     */
    public interface IMockModel {
        void getMockData(int paperId, int userId, TGOnHttpCallBack<MockBean> callBack);//模考数据
        void toSingUp(int paperId, int userId, String userAuthKey, String nickName, TGOnHttpCallBack<MockSingUpResult> callBack);//模考报名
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
     * Each method takes a single paper id. The remaining model arguments (userId, plus userAuthKey
     * and nickName for sign-up) must come from the implementation.
     */
    public interface IMockPresenter {
         void getMockData(int paperId);
         void toSingUp(int paperId);

    }

}
