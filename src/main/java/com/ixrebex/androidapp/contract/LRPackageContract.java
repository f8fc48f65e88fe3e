package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LRPackageContract {
    public interface ILRPackageModel {
        /**
         * The model calls these parameters num, while the presenter methods call them year.
         */
        void getLRPackage(int num, TGOnHttpCallBack<LRChooseClass> listener);
        void getLRPackageShiChang(int num, TGOnHttpCallBack<LRChooseClass> listener);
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
         * The presenter passes year through as the model's num argument.
         */
        void getLRPackage(int year);
        void getLRPackageShiChang(int year);

    }
}
