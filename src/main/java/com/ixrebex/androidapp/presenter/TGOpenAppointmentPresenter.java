/*
 * Sends an appointment request for one live item. The caller's user table ID, live ID and type are
 * combined with the current auth key into a TGOpenRequest. A "001" reply goes to
 * showOpenAppointmentData, any other code shows the reply's errMsg, and a transport failure shows
 * the error string.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.OpenAppointmentBean;
import com.ixrebex.androidapp.been.TGOpenRequest;
import com.ixrebex.androidapp.contract.TGOpenAppointmentContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGOpenAppointmentModel;
import com.ixrebex.androidapp.utils.TGConfig;

public class TGOpenAppointmentPresenter implements TGOpenAppointmentContract.IOpenAppointmentPresenter {
    private TGOpenAppointmentContract.IOpenAppointmentView view;
    private final TGOpenAppointmentContract.IOpenAppointmentModel mModel;

    public TGOpenAppointmentPresenter(TGOpenAppointmentContract.IOpenAppointmentView view) {
        this.view = view;
        mModel = new TGOpenAppointmentModel();
    }

    @Override
    public void getOpenAppointment(String userTableId, int liveId, String type) {
        view.showProgress();
        // The auth key is read when this method runs, so the request carries whatever session is
        // current at that moment.
        TGOpenRequest request = new TGOpenRequest(userTableId, TGConfig.getUserAuthKey(), liveId, type);
        mModel.getOpenAppointment(request, new TGOnHttpCallBack<OpenAppointmentBean>() {
            @Override
            public void onSuccessful(OpenAppointmentBean bean) {
                view.hideProgress();
                if ("001".equals(bean.getMsgCode())) {
                    view.showOpenAppointmentData(bean);
                } else {
                    view.showInfo(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
