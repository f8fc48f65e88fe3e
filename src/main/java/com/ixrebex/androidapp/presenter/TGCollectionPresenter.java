/*
 * Loads the current user's collection directory, reading the auth key and user id from TGConfig at
 * call time. Replies are routed by message code after progress is hidden. Both unexpected codes
 * and transport failures end in showErrorInfo, which takes no text, so the server's message is not
 * passed on in those cases.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGCollectionContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGCollectionModel;
import com.ixrebex.androidapp.utils.TGConfig;

//我的收藏目录：001 显示，100 被踢，其余提示
public class TGCollectionPresenter implements TGCollectionContract.ICollectionPresenter {
    private TGCollectionContract.ICollectionView mView;
    private TGCollectionContract.ICollectionModel mModel;

    public TGCollectionPresenter(TGCollectionContract.ICollectionView view) {
        mView = view;
        mModel = new TGCollectionModel();
    }

    @Override
    public void getCollectionData() {
        mView.showProgress();
        mModel.getCollectionData(TGConfig.getUserAuthKey(), TGConfig.getUserID(), new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean bean) {
                mView.hideProgress();
                if ("001".equals(bean.getMsgCode())) {
                    mView.showCollectionData(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    // For the "100" case the log-out text comes from getErrMsg(), whereas
                    // ErrorPronePresenter takes getMsgContent() for the same code.
                    mView.showExit(bean.getErrMsg());
                } else {
                    mView.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String message) {
                mView.hideProgress();
                mView.showErrorInfo();
            }
        });
    }
}
