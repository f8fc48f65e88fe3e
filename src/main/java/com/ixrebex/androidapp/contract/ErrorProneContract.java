/*
 * Declares the roles for loading error-prone questions as a TiKuKaoShiBean. The view has separate
 * outcomes for data, an error message, a missing VIP right and a forced logout.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class ErrorProneContract {
    public interface IErrorProneModel {
        //初始化model层数据
        void getErrorProneDate(String token, int specialid,TGOnHttpCallBack<TiKuKaoShiBean> listener);
    }

    public interface IErrorProneView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showErrorMessage(String msg);

        //获取数据
        void showdata(TiKuKaoShiBean tiKuKaoShiBean);

        //无VIP权限
        void showNoVipDialog();

        //退出登录
        void exitLogin(String msg);

    }

    public interface IErrorPronePresenter {

        /**
         * Takes no arguments even though the model call needs a token and a specialid, so the
         * implementation has to obtain both itself.
         */
        void getErrorProneDate();

    }
}
