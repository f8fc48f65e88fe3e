/*
 * Loads one page of lecture records for an exam id and sorts each reply in a fixed order: the
 * log-out code first, then any non-empty error message, and only then the data. The model is
 * created in the constructor, so each presenter owns a separate model instance.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.LRLectureBean;
import com.ixrebex.androidapp.contract.LRLectureRecordContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.LRCourseLectureRecordModel;

/**
 * 听课记录：加载某科目的听课记录
 */
public class LRCourseLectureRecordPresenter implements LRLectureRecordContract.ILectureRecordPresenter {
    private LRLectureRecordContract.ILectureRecordView recordView;
    private LRLectureRecordContract.ILectureRecordModel recordModel;

    public LRCourseLectureRecordPresenter(LRLectureRecordContract.ILectureRecordView recordView) {
        this.recordView = recordView;
        recordModel = new LRCourseLectureRecordModel();
    }

    @Override
    public void getLectureRecord(String examId, int page) {
        recordView.showProgress();
        recordModel.getLectureRecord(examId, page, new TGOnHttpCallBack<LRLectureBean>() {
            @Override
            public void onSuccessful(LRLectureBean bean) {
                recordView.hideProgress();
                if ("100".equals(bean.getErrCode())) { //错误码100 退出登录
                    recordView.exitLogin(bean.getErrMsg());
                } else if (!TextUtils.isEmpty(bean.getErrMsg())) {
                    // Because this test comes after the "100" check, a log-out reply that also
                    // carries a message still reaches exitLogin. TextUtils.isEmpty treats null and
                    // "" alike, so only a message with text blocks the data.
                    recordView.showInfo(bean.getErrMsg());
                } else {
                    // Reached only when the code isn't "100" and the message is null or empty; the
                    // whole bean goes to the view, not just its result data.
                    recordView.showLectureData(bean);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                recordView.hideProgress();
                recordView.showInfo(errorMsg);
            }
        });
    }
}
