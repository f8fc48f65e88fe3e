/*
 * Model, view and presenter interfaces for loading drawer data as a LanMuData result, with
 * showInfo for messages.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

//请求科目和考试类别数据
public class TGInterestContract {

    public interface IInterestModel {
        void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack);
    }

    public interface IInterestView {
        void showInfo(String info);
        void showDrawerLeftData(LanMuData data);
    }

    public interface IInterestPresenter {
        void getDrawerLeftData();
    }
}
