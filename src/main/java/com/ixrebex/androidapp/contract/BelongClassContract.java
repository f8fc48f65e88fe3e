/*
 * Declares the model, view and presenter roles for loading one level of the knowledge-point exam
 * category list. The presenter call takes level and parentId, the same arguments the model takes
 * before its callback. Results reach the view as a CommonExamDirectory or as an error string.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.CommonExamDirectory;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：知识点题库专业分类list
 */

public class BelongClassContract {
    public interface IBelongClassModel {
        //初始化model层数据
        void getCommonExamDirectory(int level,int parentId,TGOnHttpCallBack<CommonExamDirectory> listener);

    }

    public interface IBelongClassView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showCommonExamDirectory(CommonExamDirectory directory);
    }

    public interface IBelongClassPresenter {

        void getCommonExamDirectory(int level,int parentId);
    }
}
