/*
 * Binds each page of the explanation pager from a TiKuJiXiBean.ListContainerBean: showKaoShiView
 * inflates the stem stub and shows the stem text and image through showStem, then picks a body by
 * sbjType. Types 1, 2 and 3 inflate a fixed option layout and go to shownoSubView, which styles
 * options against the right and reply answers and fills the answer, time, rate and a
 * BottomJiXiAdapter explanation list. Type 16 inflates a scrolling layout and hands the
 * sub-questions to a nested pager through showSubView; any other type shows only the stem.
 * mImageSrc is rewritten on every bind, the other two fields only on the branches that use them.
 */
package com.ixrebex.androidapp.adapter.expalinadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Description:解析页面的适配器
 */

public class JieXiAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean> {
    /**
     * Src of the current page's first stem image, or null; reset on every bind so one page's image
     * never carries over to the next.
     */
    private String mImageSrc;
    /**
     * The stub found by the latest option or scroll branch, or null when that stub was already
     * inflated.
     */
    private ViewStub mInflateView;
    /**
     * Sub-questions of the last type-16 page bound.
     */
    private List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> mSubjiexis;

    public JieXiAdapter(Context context, List<TiKuJiXiBean.ListContainerBean> datas) {
        // Every page uses question_layout, whose stubs are inflated per type in showKaoShiView.
        super(context, datas, R.layout.question_layout);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        Holder contentHolder = new Holder();
        TiKuJiXiBean.ListContainerBean tExamSubjectsBeanX = kaoShiQuestions.get(position);
        int sbjType = tExamSubjectsBeanX.getSbjType();
        List<TiKuJiXiBean.ListContainerBean.LstImgBean> lstImgBean = tExamSubjectsBeanX.getLstImg();
        // Literal backslash-n sequences in the stem become real newlines after trimming.
        String question = tExamSubjectsBeanX.getSbjContent().trim().replace("\\n", "\n");
        if (lstImgBean != null && lstImgBean.size() > 0) {
            mImageSrc = lstImgBean.get(0).getSrc();
        } else {
            mImageSrc = null;
        }
        // A ViewStub removes itself from the hierarchy once inflated, so findViewById returns null
        // when this page view is bound again and the null check stops a second inflate.
        ViewStub vieStem = view.findViewById(R.id.vie_stem);
        if (vieStem != null) {
            vieStem.inflate();
        }
        contentHolder.tv_question_content = view.findViewById(R.id.tv_question_content);
        contentHolder.iv_image = view.findViewById(R.id.iv_image);
        showStem(contentHolder.tv_question_content, contentHolder.iv_image, sbjType, question, mImageSrc);
        // sbjType picks the body: type 2, for example, takes the option branch with
        // comma-separated answers, while type 16 builds a nested pager.
        switch (sbjType) {
            // 选项题型
            case 1:
            case 2:
            case 3:
                mInflateView = view.findViewById(R.id.no_scroll_question_view);
                if (mInflateView != null) {
                    mInflateView.inflate();
                }
                shownoSubView(contentHolder, view, tExamSubjectsBeanX, sbjType);
                break;
            // 含子题的滚动题型
            case 16:
                mInflateView = view.findViewById(R.id.scroll_question_view);
                if (mInflateView != null) {
                    mInflateView.inflate();
                }
                mSubjiexis = tExamSubjectsBeanX.getLstTExamSubjects();
                showSubView(view, contentHolder, mSubjiexis);
                break;
        }
    }

    private void showSubView(View view, Holder subHolder, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> tExamSubjects) {
        subHolder.vp_sub_question = view.findViewById(R.id.vp_sub_question);
        scrollImage(view, subHolder);
        subHolder.vp_sub_question.setVisibility(View.VISIBLE);
        //滚动中的题目
        SubJixiAdapter subJixiAdapter = new SubJixiAdapter(context, null, R.layout.question_view2);
        subJixiAdapter.setList(tExamSubjects);
        // Keeps one sub-question page on each side of the current one alive in the nested
        // ViewPager.
        subHolder.vp_sub_question.setOffscreenPageLimit(1);
        subHolder.vp_sub_question.setAdapter(subJixiAdapter);
    }

    private void shownoSubView(Holder holder, View view, TiKuJiXiBean.ListContainerBean tExamSubjectsBeanX, int sbjType) {
        holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
        holder.rl_new_jiexi = view.findViewById(R.id.question_jiexi1);
        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_right_answer1 = view.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 = view.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 = view.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = view.findViewById(R.id.rlv_jiexi1);
        if (tExamSubjectsBeanX != null) {
            final String rightAnswer = tExamSubjectsBeanX.getRightAnswer();
            final String replyAnswer = tExamSubjectsBeanX.getReplyAnswer();
            final List<String> lstSubjectOptions = tExamSubjectsBeanX.getLstSubjectOptions();
            String explainPoint = tExamSubjectsBeanX.getExplainPoint();
            String useTime = tExamSubjectsBeanX.getUseTime();
            String correctRate = tExamSubjectsBeanX.getCorrectRate();
            //选项设置
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            CommonAdapter optionAdapter = new CommonAdapter(context, R.layout.options_item, lstSubjectOptions) {
                @Override
                protected void convert(ViewHolder holder, Object item, final int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                    String choice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choice);
                    tv_choice_content.setText(lstSubjectOptions.get(position));
                    // sbjType is captured from the enclosing method; types 1 and 3 compare whole
                    // answer strings, while type 2 splits them on commas.
                    switch (sbjType) {
                        // 单一答案
                        case 1:
                        case 3:
                            // The right style is set first, then the wrong style only for a reply
                            // not found in the right answer, so a correct reply keeps the right
                            // style; a null right answer styles any replied label wrong.
                            if (choice.equals(rightAnswer)) {
                                tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            if (choice.equals(replyAnswer) && (rightAnswer == null || !rightAnswer.contains(choice))) {
                                tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                            break;
                        // 逗号分隔的多个答案
                        case 2: {
                            if (rightAnswer != null) {
                                // Example: right "A,C" and reply "A,B" style A and C right and B
                                // wrong; the wrong check tests contains against the whole right
                                // string, so A is skipped.
                                String[] split1 = rightAnswer.split(",");
                                for (String s : split1) {
                                    if (choice.equals(s)) {
                                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                            if (replyAnswer != null) {
                                String[] split2 = replyAnswer.split(",");
                                for (int i = 0; i < split2.length; i++) {
                                    if (choice.equals(split2[i]) && (rightAnswer == null || !rightAnswer.contains(choice))) {
                                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            };
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(optionAdapter);
            holder.rlv_kaoshi_options.setAdapter(loadMoreWrapper);
            holder.tv_right_answer1.setText(rightAnswer);
            // Time is shown in seconds, e.g. "12" becomes "12秒"; null, empty or "0" shows "--".
            if (useTime != null && !TextUtils.isEmpty(useTime) && !"0".equals(useTime)) {
                holder.tv_time_use1.setText(useTime + "秒");
            } else {
                holder.tv_time_use1.setText("--");
            }
            // A rate such as "60" shows as "60%"; null or empty shows "--".
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                holder.tv_orrect_rate1.setText(correctRate + "%");
            } else {
                holder.tv_orrect_rate1.setText("--");
            }
            List<TiKuJiXiBean.ListContainerBean.LstExplainBean> lstExplain = tExamSubjectsBeanX.getLstExplain();
            holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The explanation list gets the page's LstExplain items and explain point, and its
            // layout manager above also disables vertical scrolling.
            BottomJiXiAdapter bottomJiXiAdapter = new BottomJiXiAdapter(context, lstExplain, explainPoint);
            holder.rlv_jiexi.setAdapter(bottomJiXiAdapter);
        }
    }
}
