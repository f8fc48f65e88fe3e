/*
 * Declares model, view and presenter interfaces for the open class list. The presenter method
 * takes the same int user id as the model but no callback, and the model delivers an
 * OpenClassResult through TGOnHttpCallBack.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.OpenClassResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGOpenClassContract {

    public interface IOpenClassModel {
        //公开课列表
        void getOpenClassList(int userId, TGOnHttpCallBack<OpenClassResult> callBack);
    }

    public interface IOpenClassView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showOpenClassList(OpenClassResult result);
    }

    public interface IOpenClassPresenter {
        void getOpenClassList(int userId);
    }
}
