/*
 * Renders one sub-question per pager page in a wrong-answer exercise view and records the user's
 * single choice for it. showKaoShiView binds the stem, an optional first image and an options
 * list. The answer already stored in the QuestionsManager singleton decides whether the page opens
 * locked with its analysis shown or waits for one tap. A tap marks the chosen and correct rows,
 * writes the reply and its judge result back through QuestionsManager, then calls showSubAnaLysis
 * to fill the right answer, time used, correct rate and explanation list, which read the values
 * given to setTag and setExplainPoint.
 */
package com.ixrebex.androidapp.adapter.wongexerciseadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.expalinadapter.BottomSubCuoTiJiXiAdapter;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.customView.JustifyTextView;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class SubWrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {
    //题目解析
    private String mExplainPoint;
    /**
     * Chooses how the time-used field is filled in showSubAnaLysis; only "errorprone" and "cuiti"
     * are handled, and any other non-null value leaves that field as the layout set it.
     */
    private String mTag;
    //存储一道用户答案的对象
    private UserAnswer.LstTExamSubjectsBean mAnswer;

    /**
     * Passed unchanged to each BottomSubCuoTiJiXiAdapter built in showSubAnaLysis, so it only
     * affects analyses shown after this call.
     */
    public void setExplainPoint(String explainPoint) {
        mExplainPoint = explainPoint;
    }

    /**
     * The list and layout id go to the base adapter; showKaoShiView later reads questions from
     * kaoShiQuestions by page position.
     */
    public SubWrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> subjectsBeans, int layoutId) {
        super(context, subjectsBeans, layoutId);

    }


    /**
     * A new Holder is filled on every call, so no view lookup is kept between pages; everything
     * bound here belongs to the single page view passed in.
     */
    @Override
    public void showKaoShiView(final View kaoShiView, int position) {
        final Holder viewHolder = new Holder();
        viewHolder.tv_sub_question_content = kaoShiView.findViewById(R.id.tv_sub_question_content);
        viewHolder.rlv_sub_question_option = kaoShiView.findViewById(R.id.rlv_sub_question_option);
        viewHolder.rl_sub_new_jiexi = kaoShiView.findViewById(R.id.rl_sub_new_jiexi);

        viewHolder.tv_right_answer2 = kaoShiView.findViewById(R.id.tv_right_answer2);
        viewHolder.tv_time_use2 = kaoShiView.findViewById(R.id.tv_time_use2);
        viewHolder.tv_orrect_rate2 = kaoShiView.findViewById(R.id.tv_orrect_rate2);
        viewHolder.ivSubImage = kaoShiView.findViewById(R.id.iv_image);

        // The options list needs a layout manager before it can lay out rows; a vertical linear
        // one gives one row per option.
        viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        //选择题
        final List<String> options = subQuestion.getLstSubjectOptions();
        final String rightAnswer = subQuestion.getRightAnswer();

        //判断是否是图片题
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> lstImg = subQuestion.getLstImg();
        // Only the first image is shown; a null or empty image list leaves ivSubImage untouched.
        if (lstImg != null && lstImg.size() > 0) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX lstImgBeenX = lstImg.get(0);
            // getSrc is used as a path relative to TGConsts.Imgs_URL, joined by plain string
            // concatenation.
            String trueUrl = TGConsts.Imgs_URL + lstImgBeenX.getSrc();
            addQuestionImages(trueUrl, viewHolder.ivSubImage);
        }
        if (subQuestion != null) {
            //题干填充
            viewHolder.tv_sub_question_content.setText(subQuestion.getSbjContent().replace("\\n", "\n"));
            //获取用户答案
            final String replyAnswer = QuestionsManager.getSingleton().getAnswer(subQuestion.getSbjId()).getReplyAnswer();
            // Each row is styled from replyAnswer and rightAnswer with contains checks, so an
            // answer string holding several labels highlights every row it includes. The
            // right-answer styling runs after the reply styling, so a row that is both chosen and
            // correct ends with the right shape.
            final CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
                @Override
                protected void convert(ViewHolder holder, String s, int postion) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                    // The same label from ChoiceUtils is compared against the stored and right
                    // answers here and is what gets saved on a tap.
                    String choice = ChoiceUtils.getChoice(postion);
                    tv_choice.setText(choice);
                    //先判断用户答案是否已经生成，如果生成则直接对用户答案进行相应变化
                    if (replyAnswer != null && replyAnswer.contains(choice)) {
                        //颜色与背景色

                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        tv_choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                    }
                    //已作答时，正确答案的选项标记为正确
                    if (rightAnswer.contains(choice) && !TextUtils.isEmpty(replyAnswer)) {
                        viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                        // Applied only once the question has a non-empty reply, so an unanswered
                        // page never reveals the correct option.
                        tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    }
                    tv_choice_content.setText(options.get(postion));


                }
            };
            // The click listener set below goes on the inner commonAdapter, not on this wrapper.
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);
            viewHolder.rlv_sub_question_option.setAdapter(loadMoreWrapper);
            // A stored reply means the question was answered earlier, so the page is rebuilt
            // locked: no listener, analysis shown directly.
            if (!TextUtils.isEmpty(replyAnswer)) {
                //本题答案都已回答，且选项监听置空，且解析显示
                commonAdapter.setOnItemClickListener(null);
                showSubAnaLysis(viewHolder, kaoShiView, subQuestion);
            } else {
                // The listener removes itself first, so only the first tap on this page is
                // recorded; when the page is built again, the stored reply sends it to the locked
                // branch.
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int postion) {
                        //置空监听器
                        commonAdapter.setOnItemClickListener(null);
                        //布局显示，提交布局
                        viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                        //获取到提交的bean
                        mAnswer = QuestionsManager.getSingleton().getAnswer(subQuestion.getSbjId());
                        // The tapped row is marked wrong before the right row is coloured; when
                        // the tapped row is the right one, findViewByPosition returns that same
                        // row and its background is replaced by the right shape.
                        TextView clickTextView = view.findViewById(R.id.tv_choice);
                        //修改背景颜色,颜色为全错
                        clickTextView.setBackgroundResource(R.drawable.round_wrong_shape);
                        clickTextView.setTextColor(context.getResources().getColor(R.color.color_white));
                        //改变右边item的颜色
                        int rightPostion = ChoiceUtils.getChoicePosition(rightAnswer);
                        // The right option's row is found by its adapter position. A row that is
                        // not laid out, or a right answer of several letters (-1), finds none.
                        View rightItemView = viewHolder.rlv_sub_question_option.getLayoutManager().findViewByPosition(rightPostion);
                        if (rightItemView != null) {
                            TextView tv_choice = rightItemView.findViewById(R.id.tv_choice);
                            //改变正确答案背景颜色
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }
                        //传递选择的答案
                        String choice = ChoiceUtils.getChoice(postion);
                        // mAnswer is one field shared by all pages of this adapter and is
                        // overwritten by whichever question was tapped last.
                        mAnswer.setReplyAnswer(choice);
                        //正确/错误
                        mAnswer.setJudgeResult(rightAnswer.equals(choice) ? 1 : 2);
                        // Storing the reply here is what makes the next build of this page take
                        // the answered branch.
                        QuestionsManager.getSingleton().upData(mAnswer);
                        //下方解析显示
                        showSubAnaLysis(viewHolder, kaoShiView, subQuestion);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int postion) {
                        return false;
                    }
                });
            }
        }

    }

    /*
     *显示子题目下的解析
     * @param holder 缓存
     * @param view 布局父视图
     * @param bean 本页展示子题Bean
     */
    private void showSubAnaLysis(Holder holder, View view, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean bean) {
        // The views are looked up again from the page view and written into the same holder, which
        // also gains the explanation list that showKaoShiView does not fetch.
        holder.tv_sub_question_content = (JustifyTextView) view.findViewById(R.id.tv_sub_question_content);
        holder.rlv_sub_question_option = view.findViewById(R.id.rlv_sub_question_option);
        holder.rl_sub_new_jiexi = view.findViewById(R.id.rl_sub_new_jiexi);

        holder.tv_right_answer2 = view.findViewById(R.id.tv_right_answer2);
        holder.tv_time_use2 = view.findViewById(R.id.tv_time_use2);
        holder.tv_orrect_rate2 = view.findViewById(R.id.tv_orrect_rate2);
        holder.rlv_sub_jiexi = view.findViewById(R.id.rlv_jiexi_sub);

        String rightAnswer = bean.getRightAnswer();
        int timeUse = bean.getTimeUse();
        String correctRate = bean.getCorrectRate();
        holder.tv_right_answer2.setText(rightAnswer);
        // A switch on a String throws NullPointerException when the value is null, so setTag must
        // be called before any page reaches its analysis.
        switch (mTag) {
            case "errorprone":
                if ("errorprone".equals(mTag)) {
                    //当前易错题直接就没有时间
                    holder.tv_time_use2.setText("--");
                }
                break;
            // A zero time counts as missing and shows "--"; otherwise seconds are shown, e.g. 45
            // becomes "45秒".
            case "cuiti":
                if (timeUse == 0) {
                    holder.tv_time_use2.setText("--");
                } else {
                    holder.tv_time_use2.setText(timeUse + "秒");
                }
                break;
        }
        // A null or empty rate shows "--"; otherwise a percent sign is appended, e.g. "62" becomes
        // "62%".
        if (correctRate == null || TextUtils.isEmpty(correctRate)) {
            holder.tv_orrect_rate2.setText("--");
        } else {
            holder.tv_orrect_rate2.setText(correctRate + "%");
        }

        //列表解析填充
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> lstExplain = bean.getLstExplain();

        //每个题目的解析
        holder.rlv_sub_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            // Vertical scrolling is turned off so the explanation list does not scroll on its own
            // inside the page.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rlv_sub_jiexi.setAdapter(new BottomSubCuoTiJiXiAdapter(context, lstExplain, mExplainPoint));


    }

    /**
     * View cache filled by showKaoShiView and completed by showSubAnaLysis for one page build.
     */
    class Holder {
        TextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        RelativeLayout rl_sub_new_jiexi;
        TextView tv_right_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        RecyclerView rlv_sub_jiexi;
        ImageView ivSubImage;
        ImageView iv_subImage;
    }

    /**
     * Must be set before any analysis is shown, as the switch in showSubAnaLysis reads it.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

}
