/*
 * Declares the roles for fetching course consultation for a user. The presenter takes the same int
 * userId that the model needs along with its callback. The ClassAdviserResult reaches the view
 * through showClassAdviser, and messages go through showInfo.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ClassAdviserResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：课程咨询
 */

public class TGClassAdviserContract {
    public interface IClassAdviserModel {
        //初始化model层数据
      //课程咨询
        void getClassAdviser(int userId, TGOnHttpCallBack<ClassAdviserResult> listener);

    }

    public interface IClassAdviserView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        // 课程咨询
        void showClassAdviser(ClassAdviserResult result);

    }

    public interface IClassAdviserPresenter {

        void getClassAdviser(int userId);

    }
}
