package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.RereadListResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：复审申请列表
 */

public class TGApplyRereadListContract {
    public interface IApplyRereadListModel {
        //初始化model层数据

        void getRereadList(int userId, TGOnHttpCallBack<RereadListResult> listener);//复审申请列表
    }

    public interface IApplyRereadListView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        // 申请列表
        void showApplyRereadList(RereadListResult result);
    }

    public interface IApplyRereadListPresenter {

        /**
         * The caller passes the user id and the presenter provides the callback.
         */
        void getRereadList(int userId);//复审申请列表

    }
}
