/*
 * Splits the appointment feature into model, view and presenter interfaces. The model reports an
 * OpenAppointmentBean through a TGOnHttpCallBack, and the view offers progress, message and result
 * hooks.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.OpenAppointmentBean;
import com.ixrebex.androidapp.been.TGOpenRequest;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGOpenAppointmentContract {

    public interface IOpenAppointmentModel {
        //预约或取消预约
        void getOpenAppointment(TGOpenRequest request, TGOnHttpCallBack<OpenAppointmentBean> callBack);
    }

    public interface IOpenAppointmentView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showOpenAppointmentData(OpenAppointmentBean bean);
    }

    /**
     * type: "1" 预约，"0" 取消预约
     */
    public interface IOpenAppointmentPresenter {
        /**
         * Takes the user id, live id and type as separate arguments, whereas the model method
         * takes a single TGOpenRequest.
         */
        void getOpenAppointment(String userTableId, int liveId, String type);
    }
}
