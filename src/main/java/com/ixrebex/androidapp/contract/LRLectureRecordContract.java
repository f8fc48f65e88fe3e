/*
 * Declares the roles for loading one page of lecture records for an exam. The view extends
 * LRCommonView and adds only showLectureData for the LRLectureBean result.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LRLectureBean;
import com.ixrebex.androidapp.http.LRCommonView;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LRLectureRecordContract {
    public interface ILectureRecordModel {

        /**
         * examId is a String and page is an int.
         */
        void getLectureRecord(String examId,int page,TGOnHttpCallBack<LRLectureBean> listener);
    }

    public interface ILectureRecordView extends LRCommonView {


        //获取数据
        void showLectureData(LRLectureBean mLectureBean);


    }

    public interface ILectureRecordPresenter {

        /**
         * Same arguments as the model call, without the callback.
         */
        void getLectureRecord(String examId,int page);

    }
}
