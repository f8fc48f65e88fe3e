/*
 * Renders a material question by listing each sub-question as numbered text followed by its
 * options, each with its own right answer and explanation, using the base class helpers in
 * single-choice mode.
 */
package com.ixrebex.androidapp.fragment.questionFragments;

import android.widget.LinearLayout;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseQuestionFragmnet;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;

/**
 * 材料题：材料下依次是各小题（单选）
 */
public class IndefiniteFragment extends BaseQuestionFragmnet {

    public static IndefiniteFragment newInstance() {
        return new IndefiniteFragment();
    }

    @Override
    protected void showQuestion(LinearLayout content, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        // With no sub-questions nothing is added below the material.
        if (question.getLstTExamSubjects() == null) return;
        // Numbering starts at 1 and follows list order; the third sub-question shows as "3. "
        // before its text.
        int no = 1;
        for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean sub : question.getLstTExamSubjects()) {
            addText(content, (no++) + ". " + sub.getSbjContent(), R.color.text_dark);
            // false selects single choice for every sub-question; MultiselectFragment passes true
            // for multiple choice.
            addOptions(content, sub.getLstSubjectOptions(), sub.getRightAnswer(), subExplain(sub.getLstExplain()), false);
        }
    }
}
