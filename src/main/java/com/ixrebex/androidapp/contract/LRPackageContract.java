package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LRPackageContract {
    public interface ILRPackageModel {
        /**
         * Both take the subject id, which the model sends as SubjectId.
         */
        void getLRPackage(int subjectId, TGOnHttpCallBack<LRChooseClass> listener);
        void getLRPackageShiChang(int subjectId, TGOnHttpCallBack<LRChooseClass> listener);
    }

    /**
     * The two loads report to two different methods, showData and showDataShiChang.
     */
    public interface ILRPackageView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        //获取数据
        void showData(LRChooseClass chooseClass);

        //获取数据
        void showDataShiChang(LRChooseClass chooseClass);


        //exitLogin
        void exitLogin(String msg);
    }

    public interface ILRPackagePresenter {
        /**
         * The presenter passes subjectId through to the model.
         */
        void getLRPackage(int subjectId);
        void getLRPackageShiChang(int subjectId);

    }
}
