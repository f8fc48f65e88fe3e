/*
 * Declares the roles for adding an address from an AddAddressRequest. The model answers with a
 * BaseResult, but showAddAddressResult takes no argument, so the view receives no result data. The
 * view also has no error or message hook besides exitLogin.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.AddAddressRequest;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGAddAddressContract {
    public interface IAddAddressView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //获取数据
        void showAddAddressResult();

        //退出登录
        void exitLogin(String msg);


    }

    public interface IAddAddressModel {
        //初始化model层数据
        void getAddAddressResult(AddAddressRequest request, TGOnHttpCallBack<BaseResult> listener);

    }

    public interface IAddAddressPresenter {
        void getAddAddressResult(AddAddressRequest request);
    }
}
