/*
 * Drives an interest-course screen with two independent requests: one loads the selectable
 * categories, the other saves a chosen course id. Both use the same view and a single model
 * created in the constructor. Each shows progress before its call and hides it on every callback
 * path, so neither request depends on the other having run first.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.EmptyBean;
import com.ixrebex.androidapp.been.LRGanXinQuCourse;
import com.ixrebex.androidapp.contract.LRGanXinQuCourseContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.LRGanXinQuCourseModel;

/**
 * 感兴趣课程：加载可选分类、保存选择
 */
public class LRGanXinQuCoursePresenter implements LRGanXinQuCourseContract.IGanXinQuCoursePresenter {
    private LRGanXinQuCourseContract.IGanXinQuCourseView courseView;
    private LRGanXinQuCourseContract.IGanXinQuCourseModel courseModel;

    public LRGanXinQuCoursePresenter(LRGanXinQuCourseContract.IGanXinQuCourseView courseView) {
        this.courseView = courseView;
        courseModel = new LRGanXinQuCourseModel();
    }

    @Override
    public void getGanXinQuCourseData() {
        courseView.showProgress();
        courseModel.getGanXinQuCourseData(new TGOnHttpCallBack<LRGanXinQuCourse>() {
            @Override
            public void onSuccessful(LRGanXinQuCourse course) {
                courseView.hideProgress();
                if ("100".equals(course.getErrCode())) { //错误码100 退出登录
                    courseView.exitLogin(course.getErrMsg());
                } else if (!TextUtils.isEmpty(course.getErrMsg())) {
                    courseView.showInfo(course.getErrMsg());
                } else if (course.getResultData() != null) {
                    // Reached only when the result data is non-null. A reply with no log-out code,
                    // no message and null data calls nothing after hiding progress, so the screen
                    // keeps whatever it showed before.
                    courseView.showData(course);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                courseView.hideProgress();
                courseView.showInfo(errorMsg);
            }
        });
    }

    @Override
    public void saveGanXinQuCourse(String courseId) {
        courseView.showProgress();
        courseModel.saveGanXinQuCourse(courseId, new TGOnHttpCallBack<EmptyBean>() {
            @Override
            public void onSuccessful(EmptyBean bean) {
                courseView.hideProgress();
                // Any reply that arrives through onSuccessful counts as saved: the EmptyBean is
                // not inspected, and the fixed text "保存成功" is passed to the view.
                courseView.saveGanXinQuSuccess("保存成功");
            }

            @Override
            public void onFaild(String errorMsg) {
                courseView.hideProgress();
                courseView.showInfo(errorMsg);
            }
        });
    }
}
