/*
 * Runs a paged keyword search for questions through SearchModel and shows the results on the
 * search view. The page size, page index, user id and keyword go to the model unchanged. Progress
 * is shown before the request and hidden in each callback.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.activity.SearchActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.SearchActivityContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.SearchModel;
import com.ixrebex.androidapp.utils.DebugUtil;

public class SearchPresenter implements SearchActivityContract.ISearchPresenter {
    private SearchActivityContract.ISearchView view;
    private SearchActivityContract.ISearchModel mModel;
    /**
     * The tag is taken from SearchActivity, so log lines from this presenter appear under that
     * screen's class name.
     */
    private static final String TAG = SearchActivity.class.getSimpleName();

    public SearchPresenter(SearchActivityContract.ISearchView view) {
        this.view = view;
        mModel = new SearchModel();
    }

    @Override
    public void getSearchDate(final int pageSize, final int pageIndex, int userId, String keyword) {
        view.showProgress();
        mModel.getSearchDate(pageSize, pageIndex, userId, keyword, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                view.hideProgress();
                // Only msgCode "001" updates the view. Any other code just writes a debug line, so
                // the view keeps what it already showed; a request failure goes to showErrorMessage.
                if (tiKuKaoShiBean.getMsgCode().equals("001")){
                    DebugUtil.d(TAG, "搜索试题成功");
                    view.showSearchData(tiKuKaoShiBean);
                }else {
                    DebugUtil.d(TAG, "搜索试题失败");
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                DebugUtil.d(TAG, "搜索试题失败");
                // The failure text goes to showErrorMessage, which is a different view method from
                // the one used for results.
                view.showErrorMessage(error);
            }
        });
    }
}
