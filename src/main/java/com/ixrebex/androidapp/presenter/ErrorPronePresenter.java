/*
 * Fetches the daily list of often-missed questions for the signed-in user and routes the reply to
 * the view by its message code. The auth key and user id are read from TGConfig each time
 * getErrorProneDate runs, so they belong to whichever user is current then. Progress is hidden
 * before any branch is taken.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.ErrorProneContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ErrorProneModel;
import com.ixrebex.androidapp.utils.TGConfig;

//每日易错题
public class ErrorPronePresenter implements ErrorProneContract.IErrorPronePresenter {
    private ErrorProneContract.IErrorProneView view;
    private ErrorProneContract.IErrorProneModel mModel;

    public ErrorPronePresenter(ErrorProneContract.IErrorProneView view) {
        this.view = view;
        mModel = new ErrorProneModel();
    }

    //001 做题，100 被踢，003 不是VIP，其余提示
    @Override
    public void getErrorProneDate() {
        view.showProgress();
        mModel.getErrorProneDate(TGConfig.getUserAuthKey(), TGConfig.getUserID(), new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean bean) {
                view.hideProgress();
                // The constant-first equals keeps a null message code from throwing; a null code
                // falls through every test to showErrorMessage with the bean's message content.
                if ("001".equals(bean.getMsgCode())) {
                    view.showdata(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    view.exitLogin(bean.getMsgContent());
                } else if ("003".equals(bean.getMsgCode())) {
                    view.showNoVipDialog();
                } else {
                    view.showErrorMessage(bean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                // Transport failures use the same showErrorMessage as rejected replies, so the
                // view has one path for both kinds of error.
                view.hideProgress();
                view.showErrorMessage(message);
            }
        });
    }
}
