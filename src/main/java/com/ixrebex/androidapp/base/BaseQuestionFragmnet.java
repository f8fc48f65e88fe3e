/*
 * Single-question page. It reads a serialized question from the "question" argument, adds the stem
 * text to ll_question and leaves the answer area to the subclass's showQuestion. Subclasses build
 * the choices with addOptions. Those rows grade the chosen option letters against the right-answer
 * string and append a result text with the explanation, which explain or subExplain can join from
 * item lists. The collect button sends an addCollect request and sets isCollectionClicked when the
 * reply code is "001".
 */
package com.ixrebex.androidapp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.utils.ChoiceUtils;

import java.util.List;

/**
 * 搜索详情的单题页：题干、选项、作答即判、解析、收藏
 */
public abstract class BaseQuestionFragmnet extends Fragment {
    //收藏过本题，返回时刷新搜索
    public boolean isCollectionClicked;
    protected TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX mQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // The arguments must hold a TiKuKaoShiBean question under "question"; every later step
        // reads mQuestion.
        mQuestion = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) getArguments().getSerializable("question");
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        LinearLayout content = view.findViewById(R.id.ll_question);
        // The stem is added before showQuestion, so it is always the first child of ll_question,
        // above the answer area.
        addText(content, mQuestion.getSbjContent(), R.color.text_dark);
        showQuestion(content, mQuestion);
        return view;
    }

    //按题型展示作答区
    protected abstract void showQuestion(LinearLayout content, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question);

    private void collect() {
        new TGTiKuKaoShiModel().addCollect(0, String.valueOf(mQuestion.getSbjId()), new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                // The reply can arrive after the fragment is detached; the isAdded check keeps
                // getActivity from being used then.
                if (!isAdded()) return;
                // Only code "001" marks the question as collected; the server's message is toasted
                // whatever the code.
                if ("001".equals(result.getMsgCode())) isCollectionClicked = true;
                ToastUtil.showShortToastCenter(getActivity(), result.getMsgContent());
            }

            @Override
            public void onFaild(String message) {
                if (isAdded()) ToastUtil.showShortToastCenter(getActivity(), "亲，请检查网络");
            }
        });
    }

    protected TextView addText(LinearLayout parent, String text, int color) {
        TextView tv = new TextView(getActivity());
        // Turns literal backslash-n pairs in the text into real line breaks; a null text becomes
        // an empty view instead of failing.
        tv.setText(text == null ? "" : text.replace("\\n", "\n"));
        tv.setTextColor(getResources().getColor(color));
        tv.setTextSize(15);
        tv.setPadding(0, 20, 0, 20);
        parent.addView(tv);
        return tv;
    }

    /**
     * 选项：单选点一下即判；多选点选后按提交判。判后显示正确答案和解析。
     */
    protected void addOptions(final LinearLayout parent, List<String> options, final String rightAnswer, final String explain, final boolean multi) {
        // This container holds only option rows, so child index i always matches
        // ChoiceUtils.getChoice(i); the submit and result texts go to parent instead.
        final LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        parent.addView(list);
        // Multi-choice questions get a "提交" text below the options; single-choice questions have
        // none and are graded on tap.
        final TextView commit = multi ? addText(parent, "提交", R.color.colorPrimary) : null;
        final View.OnClickListener judge = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder reply = new StringBuilder();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    // Removing every row's listener locks the answer, so the question can be
                    // graded only once.
                    row.setOnClickListener(null);
                    TextView choice = row.findViewById(R.id.tv_choice);
                    // Selected rows are joined in row order with commas: rows 0 and 2 selected
                    // give getChoice(0) + "," + getChoice(2).
                    if (row.isSelected()) reply.append(reply.length() > 0 ? "," : "").append(ChoiceUtils.getChoice(i));
                    // Each option whose letter appears anywhere in rightAnswer gets the right
                    // shape, picked or not. A picked option that isn't in it gets the wrong shape.
                    // Unpicked wrong options keep their look.
                    if (rightAnswer.contains(ChoiceUtils.getChoice(i))) {
                        choice.setBackgroundResource(R.drawable.round_right_shape);
                    } else if (row.isSelected()) {
                        choice.setBackgroundResource(R.drawable.round_wrong_shape);
                    }
                }
                if (commit != null) commit.setVisibility(View.GONE);
                // Grading is exact string equality, so it counts as right only when rightAnswer
                // uses the same order and comma separators as reply.
                boolean right = rightAnswer.equals(reply.toString());
                // Appends one result line to parent with the right answer and the user's answer;
                // the "解析：" part is added only when explain is non-empty.
                addText(parent, (right ? "回答正确" : "回答错误") + "\n正确答案：" + rightAnswer + "  你的答案：" + reply
                        + (TextUtils.isEmpty(explain) ? "" : "\n解析：" + explain), right ? R.color.colorPrimary : R.color.color_f05b48);
            }
        };
        // A null options list adds no rows, and the question then cannot be answered.
        for (int i = 0; options != null && i < options.size(); i++) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.options_item, list, false);
            final TextView choice = row.findViewById(R.id.tv_choice);
            choice.setText(ChoiceUtils.getChoice(i));
            ((TextView) row.findViewById(R.id.tv_choice_content)).setText(options.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles the row; the text colour and background follow the new
                    // selected state.
                    v.setSelected(!v.isSelected());
                    choice.setTextColor(getResources().getColor(v.isSelected() ? R.color.color_white : R.color.color_666666));
                    choice.setBackgroundResource(v.isSelected() ? R.drawable.bg_select_shape : R.drawable.bg_option_shape);
                    // Single choice grades on the first tap: that row is selected, and judge then
                    // locks every row.
                    if (!multi) judge.onClick(v);
                }
            });
            list.addView(row);
        }
        if (commit != null) commit.setOnClickListener(judge);
    }

    //解析文字
    protected String explain(List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            // Items are joined with newlines and no leading separator: items "a" and "b" give
            // "a\nb". A null list gives "".
            sb.append(sb.length() > 0 ? "\n" : "").append(list.get(i).getExplainContent().replace("\\n", "\n"));
        }
        return sb.toString();
    }

    protected String subExplain(List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> list) {
        // Same joining as explain, for the explanation items of a sub-question.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            sb.append(sb.length() > 0 ? "\n" : "").append(list.get(i).getExplainContent().replace("\\n", "\n"));
        }
        return sb.toString();
    }
}
