/*
 * Model, view and presenter interfaces for mock exam explanations, with a collect action whose
 * success the view learns through showAddCollect.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMockExplainContract {

    /**
     * Both calls return the same TiKuJiXiBean type for a report id. The view receives only its
     * ListContainerBean list.
     */
    public interface IMockExplainModel {
        void getMockExplainData(String reportId,TGOnHttpCallBack<TiKuJiXiBean> callBack);
        void getMockAllExplainData(String reportId,TGOnHttpCallBack<TiKuJiXiBean> callBack);
    }

    public interface IMockExplainView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showAddCollect();
        void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> data);
    }

    public interface IMockExplainPresenter {
        void getMockExplainData(String reportId);
        /**
         * Takes question and paper ids as Strings, whereas the mock questions contract's
         * addMockCollection takes paperId and sbjId.
         */
        void addCollect(String questionId, String paperId);
        void  getMockAllExplainData(String reportId);
    }

}
