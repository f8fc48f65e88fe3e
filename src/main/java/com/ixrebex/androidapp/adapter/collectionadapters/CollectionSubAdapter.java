/*
 * Binds one sub-question page of a scrolling question in the explanation view. showKaoShiView
 * takes the bean at the given position from kaoShiQuestions and fills the stem text and first
 * image. It builds an option list that styles the replied and the correct labels, then fills the
 * answer, time and rate row and a nested BottomSubJiXiAdapter explanation list. Each call builds a
 * fresh Holder and fresh adapters, so nothing is kept between pages, and the page view passed in
 * must already contain every looked-up id.
 */
package com.ixrebex.androidapp.adapter.collectionadapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.expalinadapter.BottomSubJiXiAdapter;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.customView.JustifyTextView;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * Description:滚动题Viewpager的子适配器
 */

public class CollectionSubAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> {
    /**
     * Passes the items and the page layout id straight to BaseTiKuPagerAdapter, which provides the
     * kaoShiQuestions, context and addQuestionImages members used below.
     */
    public CollectionSubAdapter(Context context, List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        Holder subHolder = new Holder();
        subHolder.tv_sub_question_content = (JustifyTextView) view.findViewById(R.id.tv_sub_question_content);
        subHolder.rlv_sub_question_option = view.findViewById(R.id.rlv_sub_question_option);
        subHolder.rl_sub_new_jiexi = view.findViewById(R.id.rl_sub_new_jiexi);
        // The explanation block is coloured and forced visible on every bind, so it shows for each
        // sub-question whatever its state in the inflated layout.
        subHolder.rl_sub_new_jiexi.setBackgroundColor(context.getResources().getColor(R.color.jiexi));
        subHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
        subHolder.tv_right_answer2 = view.findViewById(R.id.tv_right_answer2);
        subHolder.tv_time_use2 = view.findViewById(R.id.tv_time_use2);
        subHolder.tv_orrect_rate2 = view.findViewById(R.id.tv_orrect_rate2);
        subHolder.iv_subImage = view.findViewById(R.id.iv_image);
        subHolder.rlv_jiexi_sub = view.findViewById(R.id.rlv_jiexi_sub);
        TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean tExamSubjectsBean = kaoShiQuestions.get(position);
        String explainPoint = tExamSubjectsBean.getExplainPoint();
        if (tExamSubjectsBean != null) {
            final String rightAnswer = tExamSubjectsBean.getRightAnswer();
            final String replyAnswer = tExamSubjectsBean.getReplyAnswer();
            final List<String> lstSubjectOptions = tExamSubjectsBean.getLstSubjectOptions();
            String correctRate = tExamSubjectsBean.getCorrectRate();
            // Stored text carries the two-character sequence backslash-n; turning it into a real
            // newline after trimming lets a stem such as Q1 backslash-n Q2 show on two lines.
            String content = tExamSubjectsBean.getSbjContent().trim().replace("\\n", "\n");
            subHolder.tv_sub_question_content.setText(content);
            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstImgBeanX> lstImgs = tExamSubjectsBean.getLstImg();
            // Only the first image is shown, loaded from TGConsts.Imgs_URL plus its src; a null or
            // empty list leaves the image view untouched.
            if (lstImgs != null) {
                if (lstImgs.size() > 0) {
                    String src = lstImgs.get(0).getSrc();
                    addQuestionImages(TGConsts.Imgs_URL + src, subHolder.iv_subImage);
                }
            }
            //选项设置
            subHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
            // Each option row gets the label ChoiceUtils.getChoice returns for its index and the
            // option text at the same index, so labels follow list order.
            CommonAdapter commonAdapter = new CommonAdapter(context, R.layout.options_item, lstSubjectOptions) {
                @Override
                protected void convert(ViewHolder holder, Object item, final int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                    String choice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choice);
                    tv_choice_content.setText(lstSubjectOptions.get(position));
                    // replyAnswer is compared whole, so only a single-label reply is styled; the
                    // wrong style is set first and the right style second, so a reply that is part
                    // of the right answer ends up styled right.
                    if (choice.equals(replyAnswer)) {
                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                    // contains is a substring test on the whole answer string, so a label "B" is
                    // styled right against "B,D" as well as against "B".
                    if (rightAnswer.contains(choice)) {
                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            };
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);
            subHolder.rlv_sub_question_option.setAdapter(loadMoreWrapper);

            subHolder.tv_right_answer2.setText(rightAnswer);
            // Time used is not read from the bean here; a dash is shown for every sub-question.
            subHolder.tv_time_use2.setText("-");
            // A rate such as "85" shows as "85%"; null or empty falls back to a dash.
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                subHolder.tv_orrect_rate2.setText(correctRate + "%");
            } else {
                subHolder.tv_orrect_rate2.setText("-");
            }
            List<TiKuJiXiBean.ListContainerBean.LstTExamSubjectsBean.LstExplain> lstSubExplainBean = tExamSubjectsBean.getLstSubExplainBean();
            // Vertical scrolling is switched off so the explanation list does not scroll on its
            // own inside the page.
            subHolder.rlv_jiexi_sub.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // This constructor takes the list first, then the explain point, then the context.
            BottomSubJiXiAdapter bottomSubJiXiAdapter = new BottomSubJiXiAdapter(lstSubExplainBean, explainPoint, context);
            subHolder.rlv_jiexi_sub.setAdapter(bottomSubJiXiAdapter);
        }
    }

    /**
     * Per-bind view references; a new instance is filled on every showKaoShiView call rather than
     * kept on the view.
     */
    class Holder {
        TextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        RelativeLayout rl_sub_new_jiexi;
        TextView tv_right_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        ImageView iv_subImage;
        RecyclerView rlv_jiexi_sub;
    }
}
