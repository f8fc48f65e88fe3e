/*
 * Requests one page of lessons for an exam and class type and sorts each reply into log-out, info
 * message or data. Unlike the lecture-record presenter, it unwraps the generic
 * LRBaseHttpObjectBean and passes only its result data to showData. Progress is shown before the
 * request and hidden on both callback paths.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.LRBaseHttpObjectBean;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.contract.LRCourseContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.LRCourseModel;

/**
 * 课节列表：按页加载某考试某班型的课节
 */
public class LRCoursePresenter implements LRCourseContract.ICoursePresenter {
    private LRCourseContract.ICourseView courseView;
    private LRCourseContract.ICourseModel courseModel;

    public LRCoursePresenter(LRCourseContract.ICourseView courseView) {
        this.courseView = courseView;
        courseModel = new LRCourseModel();
    }

    @Override
    public void getCourse(int examId, int classType, int pageIndex) {
        courseView.showProgress();
        courseModel.getCourse(examId, classType, pageIndex, new TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>>() {
            @Override
            public void onSuccessful(LRBaseHttpObjectBean<LRCourse> bean) {
                courseView.hideProgress();
                if ("100".equals(bean.getErrCode())) { //错误码100 退出登录
                    courseView.exitLogin(bean.getErrMsg());
                } else if (!TextUtils.isEmpty(bean.getErrMsg())) {
                    // TextUtils.isEmpty is true for both null and "", so a reply with errCode
                    // "002" and an empty message is still treated as success and its data is
                    // shown.
                    courseView.showInfo(bean.getErrMsg());
                } else {
                    // Only the LRCourse payload reaches the view; the error fields stay behind in
                    // the wrapper.
                    courseView.showData(bean.getResultData());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                courseView.hideProgress();
                courseView.showInfo(errorMsg);
            }
        });
    }
}
