/*
 * Presenter for the wrong-exercise screen. It loads one page of questions, adds a question to
 * collections, and submits an answer list, each through one TGWrongExerciseModel created in the
 * constructor, with results reported to the view passed in. Every call shows progress first and
 * hides it as the first step of both callbacks, then branches on the string message code, where
 * "001" means success. Only the loading call separates the logout ("100") and empty ("002") codes.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuWrongExerciseContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGWrongExerciseModel;
import com.ixrebex.androidapp.utils.DebugUtil;

import java.util.List;

//我的错题
public class TGTiKuWrongExerxisePresenter implements TGTiKuWrongExerciseContract.ITiKuWrongExercisePresenter {

    private static final String TAG = "TGTiKuWrongExerxisePresenter";
    private TGTiKuWrongExerciseContract.ITiWrongExerciseView wrongExerciseView;
    /**
     * Final and built once, so all three requests share this model for the presenter's lifetime.
     */
    private final TGWrongExerciseModel mTgWrongExerciseModel;


    public TGTiKuWrongExerxisePresenter(TGTiKuWrongExerciseContract.ITiWrongExerciseView wrongExerciseView) {
        this.wrongExerciseView = wrongExerciseView;
        mTgWrongExerciseModel = new TGWrongExerciseModel();
    }

    @Override
    public void getWrongExerciseData(String cid, int page) {
        wrongExerciseView.showProgress();
        // cid and page are forwarded unchanged, and this presenter keeps no page state, so paging
        // is decided by the caller.
        mTgWrongExerciseModel.getWrongExerciseData(cid, page, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                wrongExerciseView.hideProgress();
                if (tiKuKaoShiBean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取我的错题的题题目成功");
                    wrongExerciseView.showWrongExerciseData(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取我的错题的题题目被踢");
                    // On this view, "100" goes to showExitLogin, the counterpart of exitLogin on
                    // the exam view.
                    wrongExerciseView.showExitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取我的错题的题题目为空");
                    wrongExerciseView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取我的错题的题题目失败");
                    wrongExerciseView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                // A transport failure is logged with its message and hides progress, but the view
                // shows no error.
                DebugUtil.d(TAG, "获取我的错题的题题目失败："+message);
                wrongExerciseView.hideProgress();
            }

        });
    }

    @Override
    public void addCollect(String subjectId) {
        wrongExerciseView.showProgress();
        // Only "001" produces feedback through showAddCollect, and any other code or failure just
        // ends the progress indicator.
        mTgWrongExerciseModel.addCollect(subjectId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                wrongExerciseView.hideProgress();
                if (tiKuResult.getMsgCode().equals("001")) {
                    wrongExerciseView.showAddCollect();
                }
            }

            @Override
            public void onFaild(String message) {
                wrongExerciseView.hideProgress();
            }
        });
    }

    @Override
    public void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list) {
        wrongExerciseView.showProgress();
        mTgWrongExerciseModel.updateSpecialReportWrExc(list, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                wrongExerciseView.hideProgress();
                // There is no logout branch here, so "100" falls into the else and shows the
                // server text like any other non-"001" code.
                if (tiKuResult.getMsgCode().equals("001")) {
                    wrongExerciseView.showCommitSuccess();
                } else {
                    wrongExerciseView.showErrorMessage(tiKuResult.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                wrongExerciseView.hideProgress();
            }
        });
    }

}
