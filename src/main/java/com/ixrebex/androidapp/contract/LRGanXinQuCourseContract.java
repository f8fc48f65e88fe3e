/*
 * Declares the roles for listing courses of interest and saving the chosen one. Both model calls
 * answer through TGOnHttpCallBack. Fetching yields an LRGanXinQuCourse for showData, while saving
 * yields an EmptyBean, and the view's success hook takes only a plain string.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.EmptyBean;
import com.ixrebex.androidapp.been.LRGanXinQuCourse;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LRGanXinQuCourseContract {
    public interface IGanXinQuCourseModel {
        void getGanXinQuCourseData(TGOnHttpCallBack<LRGanXinQuCourse> listener);

        /**
         * The model and the presenter both take the id of the chosen course.
         */
        void saveGanXinQuCourse(String courseId,TGOnHttpCallBack<EmptyBean> listener);
    }

    public interface IGanXinQuCourseView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        //获取数据
        void showData(LRGanXinQuCourse course);

        //退出登录
        void exitLogin(String msg);

        //选择成功
        void saveGanXinQuSuccess(String str);
    }

    public interface IGanXinQuCoursePresenter {

        /**
         * Takes no arguments, and the model fetch needs none besides its callback.
         */
        void getGanXinQuCourseData();
        void saveGanXinQuCourse(String courseId);

    }
}
