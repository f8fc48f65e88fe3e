/*
 * Renders a multiple-choice question through the base class: options, right answer and explanation
 * go to addOptions with the multi-select flag set to true.
 */
package com.ixrebex.androidapp.fragment.questionFragments;

import android.widget.LinearLayout;

import com.ixrebex.androidapp.base.BaseQuestionFragmnet;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;

/**
 * 多选题
 */
public class MultiselectFragment extends BaseQuestionFragmnet {

    public static MultiselectFragment newInstance() {
        return new MultiselectFragment();
    }

    @Override
    protected void showQuestion(LinearLayout content, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        addOptions(content, question.getLstSubjectOptions(), question.getRightAnswer(), explain(question.getLstExplain()), true);
    }
}
