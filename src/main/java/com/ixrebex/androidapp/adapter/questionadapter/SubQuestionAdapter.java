/*
 * Builds each page of a pager of sub-questions. showKaoShiView shows the question text, the first
 * image if there is one, and an option list built from the question's option strings. Taps on an
 * option read and write the answer object that QuestionsManager holds for that question id. A tap
 * toggles the highlight and stores the chosen label, or an empty string. After a selection it
 * posts a shared ChangeSubPagerEvent, and after any tap it adds the elapsed time to the answer and
 * hands it back through upData. Pages without a stored answer get text and image but no option
 * adapter.
 */
package com.ixrebex.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.event.ChangeSubPagerEvent;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGPreferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubQuestionAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {

    /**
     * A single event instance serves every selection on every page; position and size are
     * overwritten before each post, so any holder of the reference sees the latest values.
     */
    private ChangeSubPagerEvent changeSubPagerEvent = new ChangeSubPagerEvent(true, 0, 0);

    public SubQuestionAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> kaoShiQuestions, int layoutId) {
        super(context, kaoShiQuestions, layoutId);
    }

    @Override
    public void showKaoShiView(View kaoShiView, final int position) {
        // Built again on every call, so no views are cached between pages.
        final Holder holder = new Holder();
        holder.rlv_sub_question_option = kaoShiView.findViewById(R.id.rlv_sub_question_option);
        holder.tv_sub_question_content = kaoShiView.findViewById(R.id.tv_sub_question_content);
        holder.ivSubImage = kaoShiView.findViewById(R.id.iv_image);
        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        final List<String> options = subQuestion.getLstSubjectOptions();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> imgXList = subQuestion.getLstImg();
        // Only the first image is loaded; a null or empty list skips loading entirely.
        if (null != imgXList && imgXList.size() > 0) {
            String imgSrc = imgXList.get(0).getSrc();
            addQuestionImages(TGConsts.Imgs_URL + imgSrc, holder.ivSubImage);
        }
        holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        if (subQuestion != null) {
            // Replaces each literal backslash-n pair in the content with a line break, so text
            // stored as A\nB displays on two lines.
            holder.tv_sub_question_content.setText(subQuestion.getSbjContent().replace("\\n", "\n"));
            final UserAnswer.LstTExamSubjectsBean mAnswer = QuestionsManager
                    .getSingleton().getAnswer(subQuestion.getSbjId());
            // Without a stored answer for this question id, the option list is left without an
            // adapter.
            if (mAnswer != null) {
                // Captured once when the page is built. convert highlights from this value, not
                // from replies made later by taps.
                final String replyAnswer = mAnswer.getReplyAnswer();
                CommonAdapter commonAdapter = new CommonAdapter(context, R.layout.options_item, options) {
                    @Override
                    protected void convert(ViewHolder holder, Object o, int position) {
                        TextView tv_choice = holder.getView(R.id.tv_choice);
                        TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                        final String choice = ChoiceUtils.getChoice(position);
                        tv_choice.setText(choice);
                        // A substring check, so every label contained in the reply is highlighted,
                        // and a null or empty reply highlights nothing.
                        if (replyAnswer != null && replyAnswer.contains(choice)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                        tv_choice_content.setText(options.get(position));
                    }
                };
                LoadMoreWrapper wrapper = new LoadMoreWrapper(commonAdapter);
                holder.rlv_sub_question_option.setAdapter(wrapper);
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int optionPosition) {
                        // If the cannot_test preference is true, the tap shows a toast and stops
                        // before any reply or time is recorded.
                        if (TGPreferences.getBooleangerValue("cannot_test")) {
                            ToastUtil.showShortToastCenter(context, context.getResources().getString(R.string.cannot_test));
                            return;
                        }
                        TextView tv_choice = itemView.findViewById(R.id.tv_choice);
                        RecyclerView rlv_sub_question_option = kaoShiView.findViewById(R.id.rlv_sub_question_option);
                        // A white label colour marks the option as already chosen, so a second tap
                        // un-highlights it and empties the stored reply.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                            tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                            mAnswer.setReplyAnswer("");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                            // Only attached rows are returned by getChildAt; null ones are
                            // skipped, and every attached row other than the tapped one is set
                            // back to the unselected look.
                            for (int i = 0; i < subQuestion.getLstSubjectOptions().size(); i++) {
                                if (rlv_sub_question_option.getChildAt(i) == null) {
                                    continue;
                                }
                                TextView dif_tv = rlv_sub_question_option.getChildAt(i).findViewById(R.id.tv_choice);
                                if (i != optionPosition) {
                                    dif_tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                                    dif_tv.setBackgroundResource(R.drawable.bg_option_shape);
                                }
                            }

                            // Overwrites the reply with the single tapped label, then posts this
                            // page's position and the last page index; with 3 pages in viewList,
                            // size becomes 2.
                            mAnswer.setReplyAnswer(ChoiceUtils.getChoice(optionPosition));
                            changeSubPagerEvent.setPosition(position);
                            changeSubPagerEvent.setSize(viewList.size()-1);
                            EventBus.getDefault().post(changeSubPagerEvent);
                        }
                        //用来记录做每一题时，所花费的时间。
                        int time = QuestionsManager.getSingleton().getTime();
                        // Adds the current manager time minus the answer's start time to the
                        // stored time; with a start of 40, a current time of 70 and 10 already
                        // used, timeUse becomes 40.
                        int timeUse = mAnswer.getTimeUse();
                        int elapsedTime = time - mAnswer.getStartTime();
                        mAnswer.setTimeUse(timeUse + elapsedTime);
                        // Reached after both branches, so a cleared choice is also timed and
                        // stored.
                        QuestionsManager.getSingleton().upData(mAnswer);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder
                            viewHolder, int i) {
                        // Long presses are not consumed.
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Holds the option list, image and question text found on one page.
     */
    class Holder {
        RecyclerView rlv_sub_question_option;
        ImageView ivSubImage;
        TextView tv_sub_question_content;
    }
}
