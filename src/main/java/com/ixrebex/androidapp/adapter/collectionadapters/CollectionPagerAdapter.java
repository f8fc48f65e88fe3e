/*
 * Builds one pager page per collected exam question from its bean. It first inflates a stem area
 * lazily and shows the text and first image. For types 1, 2 and 3 it adds a non-scrolling options
 * list with right and wrong markers, plus answer, correct rate and an explanation list. Type 16
 * instead gets a nested pager of sub-questions through CollectionSubAdapter, and any other type
 * gets only the stem. mImageSrc, mInflateView, mSubjiexis and subPosition are overwritten on every
 * page built, so they describe only the page built last.
 */
package com.ixrebex.androidapp.adapter.collectionadapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.expalinadapter.BottomJiXiAdapter;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class CollectionPagerAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean> {

    private String mImageUrl;
    private String mImageSrc;
    private ViewStub mInflateView;
    /**
     * Reset to 0 in showSubView each time a type 16 page is built.
     */
    private int subPosition = 0; // 子习题页指针
    private List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> mSubjiexis;

    public CollectionPagerAdapter(Context context, List<TiKuJiXiBean.ListContainerBean> list) {
        super(context, list, R.layout.kaoshiquestion);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        // A fresh Holder per call holds only this page's views; nothing is kept between pages.
        final Holder holder = new Holder();
        final TiKuJiXiBean.ListContainerBean questions = kaoShiQuestions.get(position);
        // 题目类型
        int sbjType = questions.getSbjType();
        // 题目图片URL
        List<TiKuJiXiBean.ListContainerBean.LstImgBean> lstImg = questions.getLstImg();
        // 题目内容
        String question = questions.getSbjContent().trim().replace("\\n", "\n");

        // Only the first image of the list is shown; an empty or null list leaves the stem without
        // an image.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrc = lstImg.get(0).getSrc();
        } else {
            mImageSrc = null;
        }
        //懒加载加载题目大题
        ViewStub vieStem = view.findViewById(R.id.vie_stem);
        // A ViewStub leaves the hierarchy once inflated, so the null check skips a second inflate,
        // and the stem views are still found by id below.
        if (vieStem != null)
            vieStem.inflate();
        holder.tv_question_content = view.findViewById(R.id.tv_question_content);
        holder.iv_image = view.findViewById(R.id.iv_image);

        showStem(holder.tv_question_content, holder.iv_image, sbjType, question, mImageSrc);

        // Types 1, 2 and 3 use the fixed options layout; type 16 uses the scrolling layout with
        // sub-questions.
        if (sbjType == 1 || sbjType == 2 || sbjType == 3) {
            mInflateView = view.findViewById(R.id.no_scroll_question_view);
            if (mInflateView != null)
                mInflateView.inflate();
            shownoSubView(holder, view, questions, sbjType);
        } else if (sbjType == 16) {
            mInflateView = view.findViewById(R.id.scroll_question_view);
            if (mInflateView != null)
                mInflateView.inflate();
            mSubjiexis = questions.getLstTExamSubjects();
            showSubView(view, holder, mSubjiexis);
        }
    }

    // 子题分页显示
    private void showSubView(View view, final Holder holder, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> subjectsBean) {
        // Builds the nested sub-question pager for a type 16 question, one page per entry of
        // subjectsBean.
        subPosition = 0;
        holder.vp_sub_question = view.findViewById(R.id.vp_sub_question);
        scrollImage(view, holder);

        holder.vp_sub_question.setVisibility(View.VISIBLE);
        // The list is given as null to the constructor and set just after through setList.
        CollectionSubAdapter subAdapter = new CollectionSubAdapter(context, null,
                R.layout.sub_question_item);
        subAdapter.setList(subjectsBean);
        // Keeps one sub-question page on each side of the current one alive.
        holder.vp_sub_question.setOffscreenPageLimit(1);
        holder.vp_sub_question.setAdapter(subAdapter);
    }

    /**
     * Fills the options, the right answer, the time used, the correct rate and the explanation
     * list of a single question.
     */
    private void shownoSubView(final Holder holder, View view, TiKuJiXiBean.ListContainerBean questions, int sbjType) {

        holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
        holder.rl_new_jiexi = view.findViewById(R.id.rl_new_jiexi);
        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_right_answer1 = view.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 = view.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 = view.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = view.findViewById(R.id.rlv_jiexi);


        if (questions != null) {
            final String rightAnswer = questions.getRightAnswer();
            // 学员回答
            final String replyAnswer = questions.getReplyAnswer();
            // 该习题选项
            final List options = questions.getLstSubjectOptions();

            String explainPoint = questions.getExplainPoint();
            // 做对率
            String correctRate = questions.getCorrectRate();
            // Turning off vertical scrolling lets the list lay out all options inside the page
            // instead of scrolling on its own.
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            final int type = sbjType;

            final LoadMoreWrapper loadWrapper;

            CommonAdapter commonAdapter = new CommonAdapter(context, R.layout.options_item, options) {
                @Override
                protected void convert(ViewHolder holder, Object item, int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                    // The choice label for this position is compared as a string against the
                    // comma-separated answer strings below.
                    String slectchoice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(slectchoice);
                    // The raw options list is cast to CharSequence, so its elements must be text.
                    tv_choice_content.setText((CharSequence) options.get(position));

                    switch (type) {
                        case 1:
                        case 3:
                            // Example for types 1 and 3: right answer "A" and reply "C" mark A as
                            // right and C as wrong; a reply equal to the answer only gets the
                            // right marker.
                            if (slectchoice.equals(rightAnswer)) {
                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            if (slectchoice.equals(replyAnswer) && !rightAnswer.contains(slectchoice)) {
                                tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            break;
                        case 2:
                            // Example for type 2: right "A,C" and reply "A,B" mark A and C as
                            // right and B as wrong, because "A,C" does not contain "B"; the
                            // contains test is a substring check on the whole answer.
                            if (rightAnswer != null) {
                                String[] split = rightAnswer.split(",");
                                for (String anAnswer : split) {
                                    if (slectchoice.equals(anAnswer)) {
                                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                            if (replyAnswer != null) {
                                String[] split = replyAnswer.split(",");
                                for (String anAnswer : split) {
                                    if (slectchoice.equals(anAnswer) && !rightAnswer.contains(slectchoice)) {
                                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                            break;
                    }
                }
            };

            // The options adapter is wrapped in LoadMoreWrapper, which is then set on the list.
            loadWrapper = new LoadMoreWrapper<>(commonAdapter);
            holder.rlv_kaoshi_options.setAdapter(loadWrapper);
            holder.tv_right_answer1.setText(rightAnswer);
            // The time used is always shown as "-".
            holder.tv_time_use1.setText("-");
            // A rate of "85" shows "85%"; a null or empty rate shows "-".
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                holder.tv_orrect_rate1.setText(correctRate + "%");
            } else {
                holder.tv_orrect_rate1.setText("-");
            }
            // 题目解析与解释
            List<TiKuJiXiBean.ListContainerBean.LstExplainBean> lstExplain = questions.getLstExplain();
            // 加载解析
            holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // BottomJiXiAdapter gets the explanation list together with the explanation point
            // text.
            holder.rlv_jiexi.setAdapter(new BottomJiXiAdapter(context, lstExplain, explainPoint));

        }
    }

}
