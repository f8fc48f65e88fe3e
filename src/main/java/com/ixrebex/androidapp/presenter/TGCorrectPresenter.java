/*
 * Submits a question-correction report made of a question id, subject type, scope and description,
 * and tells the view only whether it succeeded. Neither showInfo nor showError receives any text.
 * On a non-"001" reply, the server's message content is written only to the debug log under TAG.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.TGCorrectContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGCorrectModel;
import com.ixrebex.androidapp.utils.DebugUtil;

//题目纠错
public class TGCorrectPresenter implements TGCorrectContract.IContrectPresenter {
    /**
     * Log tag for DebugUtil; it is used only on the rejected-reply path.
     */
    private static final String TAG = "TGCorrectPresenter";
    private TGCorrectContract.IContrectView mView;
    private TGCorrectModel mModel;

    public TGCorrectPresenter(TGCorrectContract.IContrectView view) {
        mView = view;
        mModel = new TGCorrectModel();
    }

    @Override
    public void senCorrectData(String questionId, String sbjType, String scope, String des) {
        mView.showProgress();
        mModel.senCorrectData(questionId, sbjType, scope, des, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                mView.hideProgress();
                if ("001".equals(tiKuResult.getMsgCode())) {
                    mView.showInfo();
                } else {
                    DebugUtil.d(TAG, "纠错提交失败" + tiKuResult.getMsgContent());
                    mView.showError();
                }
            }

            @Override
            public void onFaild(String str) {
                mView.hideProgress();
                // A transport failure is not logged; it is reported only through showError.
                mView.showError();
            }
        });
    }
}
