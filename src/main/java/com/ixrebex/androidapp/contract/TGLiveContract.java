/*
 * Model, view and presenter interfaces for a live screen with four requests: sending a user phone
 * as a MultipleRequest, sending feedback, loading the multiple result and loading a probe
 * configuration. Presenter methods pass their arguments to the model in the same order, and each
 * result type has its own show method on the view.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.MultipleRequest;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGLiveContract {
    public interface ILiveModel {
        void sendUserPhone(MultipleRequest request, TGOnHttpCallBack<BaseResultNew> callBack);
        void sendFeedBack(String subject,int type,int classId,String phoneStr,TGOnHttpCallBack<BaseResult> callBack);
        /**
         * The model name is getgetLiveMultiple while the presenter uses getLiveMultiple, so
         * implementations must use each spelling exactly.
         */
        void getgetLiveMultiple(TGOnHttpCallBack<MultipleResult> callBack);
        void getLeyuProbeConfig(TGOnHttpCallBack<LeyuProbeConfig> callBack);
    }

    public interface ILiveView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showUserPhoneResult(BaseResultNew result);
        void showFeedBackResult(BaseResult result);
        void showLiveMultiple(MultipleResult result);
        void showLeyuProbeConfig(LeyuProbeConfig config);
    }

    public interface ILivePresenter {
        void sendUserPhone(MultipleRequest request);
        void sendFeedBack(String subject, int type, int classId, String phoneStr);
        void getLiveMultiple();
        void getLeyuProbeConfig();
    }
}
