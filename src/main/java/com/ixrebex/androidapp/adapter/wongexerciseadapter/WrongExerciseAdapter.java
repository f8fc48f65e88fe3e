/*
 * Renders each page of a question-practice pager: the stem, then a tap-once single-choice or
 * true/false list, a multi-select list with a commit button, or a nested pager of sub-questions.
 * showKaoShiView picks the layout by subject type, inflates the matching ViewStub and hands off to
 * showSingleView, showMultiselectView or showIndefiniteView. Option lists come from
 * getCommonAdapter, which also repaints any reply already stored in the QuestionsManager
 * singleton, so an answered question shows read-only. Committing writes the reply and a judge
 * result (1 on a match with the right answer, 2 otherwise) through QuestionsManager.upData, then
 * fills the analysis panel with showAnaLysis.
 */
package com.ixrebex.androidapp.adapter.wongexerciseadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.expalinadapter.BottomCuoTiJiXiAdapter;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 错题练习Adapter
 */

public class WrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
    /**
     * Answer record fetched from QuestionsManager at commit time; shared by the single and
     * multi-select commit paths and overwritten on each commit.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    private ImageView mMove_image;
    private String mImageSrc;
    /**
     * Index of the sub-question page selected in the nested pager; reset to 0 each time a
     * multi-part question is shown and updated by its page listener.
     */
    private int subPosition = 0;
    public ViewHolder holder;
    /**
     * Read by showAnaLysis and passed to the sub-question adapter; showAnaLysis switches on it,
     * and a switch on a null String throws, so setTag must come before any answer is committed.
     */
    private String mTag;// 标识练习类型："errorprone" 或 "cuiti"
    /**
     * Last answer-area ViewStub looked up; reused across pages and only meaningful during a
     * showKaoShiView call.
     */
    private ViewStub inflateView;

    public WrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> lstQuestion) {
        super(context, lstQuestion, R.layout.kaoshiquestion);
    }

    /**
     * Builds the page for question pos: inflates the stem stub, shows the text and only the first
     * image, then inflates the answer stub that fits the subject type. Types other than 1, 2, 3
     * and 16 get a stem and no answer area.
     */
    @Override
    public void showKaoShiView(View view, int pos) {
        Holder holder = new Holder();
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX ti_dan = kaoShiQuestions.get(pos);
        ViewStub viestem = view.findViewById(R.id.vie_stem);
        // An inflated ViewStub removes itself from the hierarchy, so findViewById returns null
        // when this view was already built and the check stops a second inflate.
        if (viestem != null) {
            viestem.inflate();
        }
        holder.tv_question_content = view.findViewById(R.id.tv_question_content);
        holder.iv_image = view.findViewById(R.id.iv_image);
        int currSbjType = ti_dan.getSbjType();
        // The content carries a backslash and an n as two literal characters; they are turned into
        // a real line break, so "a\nb" as stored shows on two lines.
        String currSbjContent = ti_dan.getSbjContent().replace("\\n", "\n");// 注意回车符号的使用
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> currPic = ti_dan.getLstImg();
        // With no image list or an empty one, mImageSrc is cleared so the previous page's source
        // is not shown again.
        if (currPic != null && currPic.size() > 0) {
            mImageSrc = currPic.get(0).getSrc();
        } else {
            mImageSrc = null;
        }
        showStem(holder.tv_question_content, holder.iv_image, currSbjType, currSbjContent, mImageSrc);

        // 1、3：单选/判断；2：多选；16：多小题
        switch (ti_dan.getSbjType()) {
            case 1:
            case 3:
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                showSingleView(holder, view, ti_dan);
                break;
            case 2:
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                showMultiselectView(holder, view, ti_dan);
                break;
            case 16:
                // Multi-part questions use the scrollable answer area, with a visible move image
                // and a nested pager for the sub-questions.
                inflateView = view.findViewById(R.id.scroll_question_view);
                if (inflateView != null) {
                    inflateView.inflate();
                }
                mMove_image = view.findViewById(R.id.move_image);
                mMove_image.setVisibility(View.VISIBLE);
                List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> subQuestions = ti_dan.getLstTExamSubjects();
                String explainPoint = ti_dan.getExplainPoint();
                holder.vp_sub_question = view.findViewById(R.id.vp_sub_question);
                showIndefiniteView(view, holder, holder.vp_sub_question, subQuestions, explainPoint);
                break;
        }
    }

    /**
     * 展示多选题目
     */
    private void showMultiselectView(Holder holder, View view, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX ti_dan) {
        // Taps only toggle a choice and record it in a SparseArray keyed by option position; the
        // commit button then marks right and wrong options, stores the joined reply and opens the
        // analysis. If a reply is already stored, the list gets no listener and the commit button
        // is not made visible.
        holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
        holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
        holder.rl_new_jiexi = view.findViewById(R.id.rl_new_jiexi);
        if (ti_dan != null) {
            final String rightAnswer = ti_dan.getRightAnswer();

            // 多选点击监听
            //1. 记录答案到SparseArray

            boolean isAnswer = !TextUtils.isEmpty(QuestionsManager.getSingleton().getAnswer(ti_dan.getSbjId()).getReplyAnswer());
            // One entry per tapped position: the choice label while selected, an empty string
            // after deselecting; empty entries are skipped when the reply is joined.
            final SparseArray<String> sparse = new SparseArray<String>();
            final CommonAdapter commonAdapter = getCommonAdapter(holder.rlv_kaoshi_options, holder.rl_new_jiexi, ti_dan);
            if (isAnswer) {
                commonAdapter.setOnItemClickListener(null);
            } else {
                holder.iv_commit = view.findViewById(R.id.btn_commit);
                holder.iv_commit.setVisibility(View.VISIBLE);
                holder.iv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the button and removing the item listener make the commit
                        // one-shot; later taps no longer change the selection.
                        holder.iv_commit.setVisibility(View.GONE);
                        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
                        commonAdapter.setOnItemClickListener(null);
                        //答案解析
                        for (int j = 0; j < ti_dan.getLstSubjectOptions().size(); j++) {
                            View childAt = holder.rlv_kaoshi_options.getLayoutManager().findViewByPosition(j);
                            // A row that is not laid out is skipped.
                            if (childAt == null) {
                                continue;
                            }
                            //设置单个标选项选择多选    设置错选
                            TextView tv_choice = childAt.findViewById(R.id.tv_choice);
                            // White label text is how a tapped row marks itself selected, so it
                            // serves as the selection state: a selected choice not in the right
                            // answer gets the wrong shape, then every right choice is repainted
                            // with the right shape, selected or not.
                            if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                                if (!rightAnswer.contains(ChoiceUtils.getChoice(j))) {
                                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                                }
                            }
                            if (rightAnswer.contains(ChoiceUtils.getChoice(j))) {
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            }
                        }
                        mAnswer = QuestionsManager.getSingleton().getAnswer(ti_dan.getSbjId());
                        // Built from the SparseArray rather than from row colours, so selected
                        // rows scrolled out of view still count.
                        String answer_multsi = getMultiselectAnswer(sparse);
                        mAnswer.setReplyAnswer(answer_multsi);
                        // Judged by exact string equality: 1 when the joined reply equals the
                        // right answer, 2 otherwise.
                        mAnswer.setJudgeResult(ti_dan.getRightAnswer().equals(answer_multsi) ? 1 : 2);
                        QuestionsManager.getSingleton().upData(mAnswer);
                        showAnaLysis(holder, view, ti_dan);
                    }
                });
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // A tap only marks the option. Commit saves the selection and its
                        // judgement, so an unfinished selection is never stored.
                        TextView tv_choice = view.findViewById(R.id.tv_choice);
                        // A white label means the row is already selected, so it is reset to the
                        // normal look and its entry blanked; otherwise it is highlighted and its
                        // label stored.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                            sparse.put(position, "");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                            sparse.put(position, ChoiceUtils.getChoice(position));
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        return false;
                    }
                });
            }

        }
    }

    @NonNull
    private String getMultiselectAnswer(SparseArray<String> sparse) {
        // Joins the non-empty entries with commas and drops the trailing comma. SparseArray
        // iterates keys in ascending order, so the result follows option order, not tap order:
        // entries {2:"q", 0:"p", 1:""} give "p,q"; an empty or all-blank array gives an empty
        // string.
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < sparse.size(); j++) {
            if (!TextUtils.isEmpty(sparse.valueAt(j).toString())) {
                sb.append(sparse.valueAt(j) + ",");
            }
        }
        String answer_multsi = sb.toString();
        answer_multsi = (answer_multsi.length() > 0) ? answer_multsi.substring(0, answer_multsi.length() - 1) : answer_multsi;
        return answer_multsi;
    }


    /**
     * Single choice and true/false: the first tap locks the question, marks the tapped row as
     * chosen and the right row as right, stores the reply with its judgement and shows the
     * analysis. An answered question gets no listener and keeps the colours painted by
     * getCommonAdapter.
     */
    private void showSingleView(Holder holder, View view, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX ti_dan) {
        if (ti_dan != null) {
            holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
            holder.rl_new_jiexi = view.findViewById(R.id.rl_new_jiexi);
            final CommonAdapter commonAdapter = getCommonAdapter(holder.rlv_kaoshi_options, holder.rl_new_jiexi, ti_dan);
            final String rightAnswer = ti_dan.getRightAnswer();
            boolean isAnswer = !TextUtils.isEmpty(QuestionsManager.getSingleton().getAnswer(ti_dan.getSbjId()).getReplyAnswer());
            if (isAnswer) {
                commonAdapter.setOnItemClickListener(null);
            } else {
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                        // Removing the listener first makes the answer one-shot; further taps do
                        // nothing.
                        commonAdapter.setOnItemClickListener(null);
                        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
                        mAnswer = QuestionsManager.getSingleton().getAnswer(ti_dan.getSbjId());
                        //答案解析
                        TextView tv_choice = itemView.findViewById(R.id.tv_choice);
                        // The tapped row is painted as chosen before the right row, so when both
                        // are the same row the right shape wins.
                        tv_choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                        tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        int right_position = ChoiceUtils.getChoicePosition(rightAnswer);
                        View child_right = holder.rlv_kaoshi_options.getLayoutManager().findViewByPosition(right_position);
                        // findViewByPosition returns null for a row that is not laid out, and the
                        // right-answer mark is then skipped.
                        if (child_right != null) {
                            TextView tv_choice_right = child_right.findViewById(R.id.tv_choice);
                            tv_choice_right.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice_right.setTextColor(context.getResources().getColor(R.color.color_white));
                        }

                        String answer = ChoiceUtils.getChoice(position);
                        mAnswer.setReplyAnswer(answer);
                        mAnswer.setJudgeResult(rightAnswer.equals(answer) ? 1 : 2);
                        QuestionsManager.getSingleton().upData(mAnswer);
                        // view here is the page passed to showSingleView, not the tapped row, so
                        // the analysis views are looked up on the whole page.
                        showAnaLysis(holder, view, ti_dan);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Fills the analysis panel with the right answer, time used, correct rate and explanation
     * list. Time used shows "--" for the errorprone tag and for cuiti with zero seconds, otherwise
     * 42 becomes "42秒"; any other tag leaves the field as laid out.
     */
    private void showAnaLysis(final Holder holder, View view, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX ti_dan) {

        holder.tv_right_answer1 = view.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 = view.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 = view.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = view.findViewById(R.id.rlv_jiexi);
        String explainPoint = ti_dan.getExplainPoint();
        int timeUse = ti_dan.getTimeUse();
        String correctRate = ti_dan.getCorrectRate();
        holder.tv_right_answer1.setText(ti_dan.getRightAnswer());

        switch (mTag) {
            case "errorprone":
                holder.tv_time_use1.setText("--");
                break;
            case "cuiti":
                if (timeUse == 0) {
                    holder.tv_time_use1.setText("--");
                } else {
                    holder.tv_time_use1.setText(timeUse + "秒");
                }
                break;
        }
        // A null or empty rate shows "--"; otherwise a percent sign is appended, so "75" shows as
        // "75%".
        if (correctRate == null || TextUtils.isEmpty(correctRate)) {
            holder.tv_orrect_rate1.setText("--");
        } else {
            holder.tv_orrect_rate1.setText(correctRate + "%");
        }
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> lstExplain = ti_dan.getLstExplain();
        // Vertical scrolling is turned off so the explanation list does not scroll on its own
        // inside the page.
        holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rlv_jiexi.setAdapter(new BottomCuoTiJiXiAdapter(context, lstExplain, explainPoint));
    }

    /**
     * Creates the option adapter, sets it on the recycler inside a LoadMoreWrapper and returns the
     * inner adapter, so callers attach click listeners to the adapter that binds the rows. The
     * stored answer object is fetched once here and read on every bind.
     */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView recycler, RelativeLayout rl_new_jiexi, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX ti_dan) {
        final List<String> lstSubjectOptions = ti_dan.getLstSubjectOptions();
        final String rightAnswer = ti_dan.getRightAnswer();
        final UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(ti_dan.getSbjId());

        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                int currSbjType = ti_dan.getSbjType();
                TextView tv_choice = holder.getView(R.id.tv_choice);
                TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                String choice = ChoiceUtils.getChoice(position);
                // Multi-select rows are reset to the normal look on each bind, since a recycled
                // row view can keep colours from another position.
                if (2 == currSbjType) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                tv_choice.setText(choice);

                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    //1. 选中之后颜色选择
                    if (replyAnswer != null && replyAnswer.contains(choice)) {
                        if (2 == currSbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_tijiao_shape);
                        }
                    }
                    //2. 如果答案存在，选中正确的变颜色
                    if (rightAnswer.contains(choice) && !TextUtils.isEmpty(replyAnswer)) {
                        if (2 == currSbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                        } else {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                        }
                    }
                }
                tv_choice_content.setText(lstSubjectOptions.get(position));
            }
        };

        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);
        recycler.setAdapter(loadMoreWrapper);
        return commonAdapter;
    }

    /**
     * Sets the practice type that showAnaLysis reads and that multi-part pages pass to their
     * sub-question adapter when shown.
     */
    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * 多小题
     *
     * @param view
     * @param holder
     * @param vp_sub_question
     */
    private void showIndefiniteView(View view, final Holder holder, ViewPager vp_sub_question,
                                    List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> subQuestions, String explainPoint) {
        // Shows a multi-part question: the sub-questions go to a nested ViewPager backed by
        // SubWrongExerciseAdapter, which gets the tag, the list and the explanation point.
        // subPosition restarts at 0 because the new pager opens on its first page.
        subPosition = 0;
        scrollImage(view, holder);
        vp_sub_question.setVisibility(View.VISIBLE);
        SubWrongExerciseAdapter subWrongExerciseAdapter = new SubWrongExerciseAdapter(context, null, R.layout.sub_question_item);
        subWrongExerciseAdapter.setTag(mTag);
        subWrongExerciseAdapter.setList(subQuestions);
        subWrongExerciseAdapter.setExplainPoint(explainPoint);
        // Keeps one sub-question page built on each side of the current one.
        vp_sub_question.setOffscreenPageLimit(1);
        vp_sub_question.setAdapter(subWrongExerciseAdapter);
        vp_sub_question.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                subPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
