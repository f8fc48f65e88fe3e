package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.RedEnvelopesBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class RedEnvelopesContract {
    public interface IRedEnvelopesModel {

        /**
         * The model takes a userId argument that the presenter method does not.
         */
        void getRedEnvelopesList(int type,int userId,int pageIndex,int pageSize,TGOnHttpCallBack<RedEnvelopesBean> listener );
    }

    public interface IRedEnvelopesView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        //获取数据
        void showdata(List<RedEnvelopesBean.InfoBean> list,int pageCount);
    }

    public interface IRedEnvelopesPresenter {

        /**
         * Has no userId parameter, so the presenter supplies that value itself.
         */
        void getRedEnvelopesList(int type,int pageIndex,int pageSize);
    }
}
