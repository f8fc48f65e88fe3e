/*
 * Model, view and presenter interfaces for a class list with a pin-to-top action. Both model calls
 * return MyClassListBean, which the view shows via showMyClassLisstData.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyClassListBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 我的课程 列表contract
 */

public class TGMyClassListContract {

    public interface IMyClassListModel {
        void getMyClassLisstData(String token, String isMaths, TGOnHttpCallBack<MyClassListBean>callBack);
        void setTop(String token, String packageId, String objectiveTop,String type,TGOnHttpCallBack<MyClassListBean>callBack);
    }

    public interface IMyClassListView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo( String info);
        void showMyClassLisstData(MyClassListBean data);

    }

    public interface IMyClassListPresenter {
       /**
        * Omits the token the model needs, so the implementation must supply it.
        */
       void getMyClassLisstData( String isMaths);
       /**
        * Takes no type, unlike the model's setTop, so the implementation supplies it.
        */
       void setTop(String token, String packageId, String objectiveTop);
    }
}
