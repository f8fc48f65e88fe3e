/*
 * Declares the roles for loading one page of courses. The model delivers the LRCourse wrapped in
 * LRBaseHttpObjectBean, while the view's showData takes the bare LRCourse, so the wrapper has to
 * be removed before the view gets it.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LRBaseHttpObjectBean;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LRCourseContract {
    public interface ICourseModel {
        void getCourse(int examId,int classType,int pageIndex, TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>> listener);
    }

    public interface ICourseView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        //获取数据
        void showData(LRCourse course);

        //exitLogin
        void exitLogin(String msg);
    }

    public interface ICoursePresenter {

        /**
         * Same examId, classType and pageIndex as the model call, without the callback.
         */
        void getCourse(int examId,int classType,int pageIndex);

    }
}
