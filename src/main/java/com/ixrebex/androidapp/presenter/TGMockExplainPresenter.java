/*
 * Loads question explanations for one report, either some or all of them, and adds questions to
 * favourites. Both fetch methods share one callback field, so their replies are handled
 * identically: progress is hidden, "100" triggers logout, and anything else reaches
 * showMockExplainData. Favourites always go through a MockExplainModel of this presenter's own,
 * independent of the model supplied by the caller.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.MockExplainModel;

//解析：试卷（MockExplainModel）或专项（传入的 model）
public class TGMockExplainPresenter implements TGMockExplainContract.IMockExplainPresenter {
    private TGMockExplainContract.IMockExplainView mView;
    private TGMockExplainContract.IMockExplainModel mModel;
    /**
     * Kept separate so collecting works the same whichever explanation model was passed in.
     */
    private MockExplainModel mCollectModel = new MockExplainModel();

    public TGMockExplainPresenter(TGMockExplainContract.IMockExplainView view, TGMockExplainContract.IMockExplainModel model) {
        mView = view;
        mModel = model;
    }

    @Override
    public void getMockExplainData(String reportId) {
        mView.showProgress();
        mModel.getMockExplainData(reportId, callBack);
    }

    @Override
    public void getMockAllExplainData(String reportId) {
        mView.showProgress();
        mModel.getMockAllExplainData(reportId, callBack);
    }

    //收藏：paperId 为试卷 ID
    @Override
    public void addCollect(String questionId, String paperId) {
        // Arguments are handed to the model as paper ID first, then question ID.
        mCollectModel.addCollect(paperId, questionId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                if ("001".equals(result.getMsgCode())) {
                    mView.showAddCollect();
                } else if ("100".equals(result.getMsgCode())) {
                    mView.exitLogin(result.getMsgContent());
                }
            }

            // A network failure leaves the view unchanged, and codes other than "001" and "100"
            // are likewise dropped.
            @Override
            public void onFaild(String str) {
            }
        });
    }

    //001 显示解析，100 被踢，其余显示空列表
    private final TGOnHttpCallBack<TiKuJiXiBean> callBack = new TGOnHttpCallBack<TiKuJiXiBean>() {
        @Override
        public void onSuccessful(TiKuJiXiBean bean) {
            mView.hideProgress();
            if ("100".equals(bean.getMsgCode())) {
                mView.exitLogin(bean.getMsgContent());
            } else {
                // A non-"001" code or a failure passes null, so the view must treat null as
                // nothing to show rather than as a list.
                mView.showMockExplainData("001".equals(bean.getMsgCode()) ? bean.getListContainer() : null);
            }
        }

        @Override
        public void onFaild(String str) {
            mView.hideProgress();
            mView.showMockExplainData(null);
        }
    };
}
