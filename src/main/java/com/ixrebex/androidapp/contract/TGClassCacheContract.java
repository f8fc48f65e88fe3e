/*
 * Model, view and presenter interfaces for fetching one learn record. The presenter passes userid,
 * classId and contentId to the model, and the view receives the callback result through
 * showLearnRecord.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LearnRecordSigle;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGClassCacheContract {

    public interface IClassCacheModel {
        void getLearnRecord(int userid, int classId,int contentId, TGOnHttpCallBack<LearnRecordSigle> callBack);
    }

    public interface IClassCacheView {
        void showProgress();
        void hideProgress();
        void showNetErrror();
        void showLearnRecord(LearnRecordSigle learnRecord);
        void showInfo(String info);
    }

    public interface IClassCachePresenter {
        void getLearnRecord(int userid, int classId,int contentId);
    }
}
