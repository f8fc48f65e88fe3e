/*
 * Declares the roles for a paged keyword search over questions. The presenter takes pageSize,
 * pageIndex, userId and keyword in the model's order. The result arrives as a TiKuKaoShiBean, the
 * same type the error-prone list uses.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class SearchActivityContract {
    public interface ISearchModel {
        //初始化model层数据
       void getSearchDate(int pageSize, int pageIndex,int userId,String keyword,TGOnHttpCallBack<TiKuKaoShiBean> listener);
    }

    public interface ISearchView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showErrorMessage(String msg);

        //获取数据
        void showSearchData(TiKuKaoShiBean tiKuKaoShiBean);
    }

    public interface ISearchPresenter {

        void getSearchDate(int pageSize, int pageIndex,int userId,String keyword);
    }
}
