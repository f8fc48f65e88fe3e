/*
 * Builds each page of a pager of sub-questions. showKaoShiView fills in the question text, the
 * first image if there is one, and an option list built from the question's option strings. It
 * then connects option taps to the answer object that QuestionsManager holds for that question. A
 * tap toggles the option's highlight and writes the chosen label, or an empty string, into that
 * answer. After a selection it also posts a shared ChangeSubPagerEvent; after any tap it adds the
 * elapsed time, stores the answer back and, when mPagerId is set, commits all answers. Pages whose
 * question has no stored answer show their text and image but get no option adapter.
 */
package com.ixrebex.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class SubMockQuestionAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {

    /**
     * One event object is reused for every selection on every page. Its position and size are
     * overwritten just before each post, so anything holding a reference to it sees the values of
     * the latest post.
     */
    private ChangeSubPagerEvent changeSubPagerEvent = new ChangeSubPagerEvent(true, 0, 0);

    public SubMockQuestionAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> kaoShiQuestions, int layoutId) {
        super(context, kaoShiQuestions, layoutId);
    }

    @Override
    public void showKaoShiView(View kaoShiView, final int position) {

        // A new Holder is made on each call, so nothing is cached between pages; it only groups
        // the three views found in this page.
        final Holder holder = new Holder();
        holder.rlv_sub_question_option = kaoShiView.findViewById(R.id.rlv_sub_question_option);
        holder.tv_sub_question_content = kaoShiView.findViewById(R.id.tv_sub_question_content);
        holder.ivSubImage = kaoShiView.findViewById(R.id.iv_image);
        final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        final List<String> options = subQuestion.getLstSubjectOptions();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> imgXList = subQuestion.getLstImg();
        // Only the first image in the list is shown; a null or empty list leaves the image view
        // untouched.
        if (null != imgXList && imgXList.size() > 0) {
            String imgSrc = imgXList.get(0).getSrc();
            addQuestionImages(TGConsts.Imgs_URL + imgSrc, holder.ivSubImage);
        }
        holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        if (subQuestion != null) {
            // Turns each literal two-character backslash-n in the content into a real line break,
            // so content stored as A\nB shows A and B on separate lines.
            holder.tv_sub_question_content.setText(subQuestion.getSbjContent().replace("\\n", "\n"));
            final UserAnswer.LstTExamSubjectsBean mAnswer = QuestionsManager
                    .getSingleton().getAnswer(subQuestion.getSbjId());
            // Options are listed only when QuestionsManager holds an answer for this question id,
            // and the click handler below writes into that same object.
            if (mAnswer != null) {
                // The reply is read once, here. convert highlights rows from this snapshot, so a
                // row bound again later shows the answer as it stood when the page was built.
                final String replyAnswer = mAnswer.getReplyAnswer();
                CommonAdapter commonAdapter = new CommonAdapter(context, R.layout.options_item, options) {
                    @Override
                    protected void convert(ViewHolder holder, Object o, int position) {
                        TextView tv_choice = holder.getView(R.id.tv_choice);
                        TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                        final String choice = ChoiceUtils.getChoice(position);
                        tv_choice.setText(choice);
                        // contains is a substring test, so a reply holding several labels
                        // highlights each of them, and a null or empty reply highlights none.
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
                        // When the cannot_test preference is true, the tap only shows a toast and
                        // returns, so neither the reply nor the time is updated.
                        if (TGPreferences.getBooleangerValue("cannot_test")) {
                            ToastUtil.showShortToastCenter(context, context.getResources().getString(R.string.cannot_test));
                            return;
                        }
                        TextView tv_choice = itemView.findViewById(R.id.tv_choice);
                        RecyclerView rlv_sub_question_option = kaoShiView.findViewById(R.id.rlv_sub_question_option);
                        // The selected state is read back from the view: a white label colour
                        // means this option is already picked, so tapping it again clears the
                        // highlight and sets the stored reply to an empty string.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                            tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                            mAnswer.setReplyAnswer("");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                            // getChildAt returns only rows currently attached to the option list,
                            // so missing rows are skipped. Every other attached row is reset to
                            // the unselected look, leaving a single highlighted option.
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

                            // Stores a single label, replacing any earlier choice. It then reports
                            // this page's position and the last page index: with 5 pages in
                            // viewList, size is set to 4.
                            mAnswer.setReplyAnswer(ChoiceUtils.getChoice(optionPosition));
                            changeSubPagerEvent.setPosition(position);
                            changeSubPagerEvent.setSize(viewList.size()-1);
                            EventBus.getDefault().post(changeSubPagerEvent);
                        }
                        //用来记录做每一题时，所花费的时间。
                        int time = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        // Adds the gap between the answer's start time and the manager's current
                        // time to the time already used. For example, a start of 100, a current
                        // time of 130 and 20 already used gives 50.
                        int elapsedTime = time - mAnswer.getStartTime();
                        mAnswer.setTimeUse(timeUse + elapsedTime);
                        // Runs after both the select and the clear branches, so clearing a choice
                        // is stored and timed as well.
                        QuestionsManager.getSingleton().upData(mAnswer);
                        // The commit runs only for a non-empty mPagerId; otherwise the tap ends
                        // once the answer has been stored.
                        if (mPagerId != null && !TextUtils.isEmpty(mPagerId)) {
                            //做完一题后将全部回答统一提交后台
                            QuestionsManager.getSingleton().commitAllAnswers(mPagerId);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder
                            viewHolder, int i) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Groups the page's option list, image and question text. showKaoShiView fills these fields on
     * each call.
     */
    class Holder {
        RecyclerView rlv_sub_question_option;
        ImageView ivSubImage;
        TextView tv_sub_question_content;
    }
}
