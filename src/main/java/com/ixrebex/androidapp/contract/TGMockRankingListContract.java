/*
 * Model, presenter and view interfaces for a mock ranking list. The presenter takes only userId,
 * so the implementation supplies the mockId the model also needs.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MockRankingListResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMockRankingListContract {

    public interface IMockRankingListModle {
        void getMockRankingList(int mockId, int userId, TGOnHttpCallBack<MockRankingListResult> callback);
    }

    public interface IMockRankingListPresenter {
        void getMockRankingList(int userId);
    }

    public interface IMockRankingListView {
        void showProgress();

        void hideProgress();

        void showErroMsg(String msg);

        void showMockRankingList(MockRankingListResult result);

    }
}
