/*
 * Submits an AddAddressRequest through TGAddAddressModel and reacts to the code in the BaseResult
 * reply. Progress is shown before the request and hidden in both callbacks. The view is told only
 * about success or a logout and never receives a failure message.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.AddAddressRequest;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.contract.TGAddAddressContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGAddAddressModel;

public class TGAddAddressPresenter implements TGAddAddressContract.IAddAddressPresenter {
    private TGAddAddressContract.IAddAddressView view;
    private final TGAddAddressContract.IAddAddressModel mModel;

    public TGAddAddressPresenter(TGAddAddressContract.IAddAddressView view) {
        this.view = view;
        mModel = new TGAddAddressModel();
    }

    @Override
    public void getAddAddressResult(AddAddressRequest request) {
        view.showProgress();

        mModel.getAddAddressResult(request, new TGOnHttpCallBack<BaseResult>() {

            @Override
            public void onSuccessful(BaseResult result) {
                view.hideProgress();
                // Code "100" triggers logout with the message content. Only "001" leads to
                // showAddAddressResult; a rejected address only hides progress.
                if (result.getMsgCode() != null && result.getMsgCode().equals("100")) {
                    view.exitLogin(result.getMsgContent());
                } else if ("001".equals(result.getMsgCode())) {
                    view.showAddAddressResult();
                }

            }

            @Override
            public void onFaild(String error) {
                // A request failure only closes progress, and no message is passed to the view.
                view.hideProgress();
            }
        });
    }
}
