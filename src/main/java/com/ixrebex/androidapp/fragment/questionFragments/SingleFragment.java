/*
 * Renders single-choice and true/false questions through the base class, passing options, right
 * answer and explanation to addOptions with multi-select off.
 */
package com.ixrebex.androidapp.fragment.questionFragments;

import android.widget.LinearLayout;

import com.ixrebex.androidapp.base.BaseQuestionFragmnet;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;

/**
 * 单选题、判断题
 */
public class SingleFragment extends BaseQuestionFragmnet {

    public static SingleFragment newInstance() {
        return new SingleFragment();
    }

    @Override
    protected void showQuestion(LinearLayout content, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        addOptions(content, question.getLstSubjectOptions(), question.getRightAnswer(), explain(question.getLstExplain()), false);
    }
}
