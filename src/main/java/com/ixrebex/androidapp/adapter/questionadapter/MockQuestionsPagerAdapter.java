/*
 * Binds each page of a mock-exam pager to one question. It inflates the stem and then, by the
 * question's type code, either a non-scrolling option list or a nested sub-question pager. Option
 * taps become reply strings that are stored and committed through the QuestionsManager singleton.
 * Single-choice taps (types 1 and 3) keep one letter and post a ChangePagerEvent when a letter is
 * picked, while multiple-choice taps (type 2) rebuild a comma-joined letter list. For type 16,
 * ChangeSubPagerEvent messages from EventBus step the inner pager forward, or post
 * ChangePagerEvent once past the last sub-question; the constructor registers with EventBus, so
 * unRegisterEventBus must be called to stop delivery.
 */
package com.ixrebex.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.event.ChangePagerEvent;
import com.ixrebex.androidapp.event.ChangeSubPagerEvent;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGPreferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Each list item is one top-level exam subject, and pages are filled through showKaoShiView with
 * the page's position in kaoShiQuestions.
 */
public class MockQuestionsPagerAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {

    /**
     * Answer record last fetched or created by a handler. It is shared by the listeners of every
     * page, so it holds whichever question was touched most recently.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;

    public MockQuestionsPagerAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> list, int layoutId) {
        super(context, list, layoutId);
        // Registration lets onSubEvent receive ChangeSubPagerEvent posts and lasts until
        // unRegisterEventBus is called.
        EventBus.getDefault().register(this);
    }

    private View mCurrentView;

    /**
     * A single reusable event instance, built with true, posted when a single-choice letter is
     * chosen and when the last sub-question is passed.
     */
    private ChangePagerEvent mChangePagerEvent=new ChangePagerEvent(true);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager passes the object made for the current page; the cast relies on the base
        // adapter using the page View itself as that object.
        mCurrentView = (View) object;
    }

    /**
     * Returns null until the pager has called setPrimaryItem at least once; onSubEvent finds the
     * inner pager through this view.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }

    private ViewStub inflateView;
    private ImageView mMove_image;
    private String mImageSrc;
    @Override
    public void showKaoShiView(View view, int position) {
        Holder holder = new Holder();
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = kaoShiQuestions.get(position);
        ViewStub viewStem = view.findViewById(R.id.vie_stem);
        // A ViewStub leaves the hierarchy once inflated, so a second bind finds null here and the
        // stub is not inflated twice.
        if (null != viewStem) {
            viewStem.inflate();
        }
        holder.tv_question_content = view.findViewById(R.id.tv_question_content);
        holder.iv_image = view.findViewById(R.id.iv_image);
        int type = question.getSbjType();
        // Turns the two literal characters backslash and n into a real line break, so content
        // typed as line1\nline2 shows on two lines.
        String stem = question.getSbjContent().replace("\\n", "\n");
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImgs = question.getLstImg();
        // Only the first image is shown. Resetting to null otherwise keeps a previous page's image
        // from carrying over through this shared field.
        if (lstImgs != null && lstImgs.size() > 0) {
            mImageSrc = lstImgs.get(0).getSrc();
        }else{
            mImageSrc=null;
        }
        showStem(holder.tv_question_content, holder.iv_image, type, stem, mImageSrc);
        switch (type) {
            case 1:
            case 3:
                //单选题
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (null != inflateView) {
                    inflateView.inflate();
                }
                holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
                // The option list sits inside a page, so vertical scrolling is switched off and
                // every option is laid out at full height.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止RecycleView滑动
                        return false;
                    }
                };
                holder.rlv_kaoshi_options.setLayoutManager(layoutManager);
                showSingleView(holder.rlv_kaoshi_options, question);
                break;
            case 2:
                inflateView = view.findViewById(R.id.no_scroll_question_view);
                if (null != inflateView) {
                    inflateView.inflate();
                }
                holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
                // Multiple-choice lists keep the default manager, so they can scroll.
                LinearLayoutManager multiselectManager = new LinearLayoutManager(context);
                holder.rlv_kaoshi_options.setLayoutManager(multiselectManager);
                showMultiselectView(holder.rlv_kaoshi_options, question);
                break;
            case 16:
                //不定项
                inflateView = view.findViewById(R.id.scroll_question_view);
                if (null != inflateView) {
                    inflateView.inflate();
                }
                mMove_image = view.findViewById(R.id.move_image);
                // The move image is made visible only for type 16, where scrollImage is applied in
                // showIndefiniteView.
                mMove_image.setVisibility(View.VISIBLE);
                holder.vp_sub_question = view.findViewById(R.id.vp_sub_question);
                showIndefiniteView(view, holder, holder.vp_sub_question, question.getLstTExamSubjects());
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a SparseArray from option position to letter, where an empty string marks a position
     * that was turned off. Each tap rebuilds the whole reply from that array.
     */
    private void showMultiselectView(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        if (question == null) {
            return;
        }
        final SparseArray<String> sparse = new SparseArray<>();
        // Seeds the array from the stored reply: a reply such as "A,C" is split on commas and each
        // letter is put at the position ChoiceUtils.getChoicePosition gives for it.
        String replyAnswer =QuestionsManager.getSingleton().getAnswer(question.getSbjId()).getReplyAnswer();
        String[] replyAnswers = replyAnswer.split(",");

        for (int i = 0; i < replyAnswers.length; i++) {
            int choicePosition = ChoiceUtils.getChoicePosition(replyAnswers[i]);
            sparse.put(choicePosition, replyAnswers[i]);
        }
        CommonAdapter commonAdapter = getCommonAdapter(mRecyclerView, question);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // While the cannot_test preference is set, a tap only shows a toast, and nothing
                // is stored or committed.
                if(TGPreferences.getBooleangerValue("cannot_test")){
                    ToastUtil.showShortToastCenter(context,context.getResources().getString(R.string.cannot_test));
                    return;
                }
                mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                // A letter already in the stored reply is put at the tapped position, and the
                // toggle below then overwrites that entry for this tap.
                if (!TextUtils.isEmpty(replyAnswer)) {
                    if (replyAnswer.contains(ChoiceUtils.getChoice(position))) {
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
                }
                TextView tv_choice = view.findViewById(R.id.tv_choice);
                int color = context.getResources().getColor(R.color.color_white);
                // White text is used as the selected state. Tapping a white option turns it grey
                // and stores an empty string, and tapping a grey one turns it white and stores its
                // letter.
                if (tv_choice.getCurrentTextColor() == color) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                    sparse.put(position, "");
                } else {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                    sparse.put(position, ChoiceUtils.getChoice(position));
                }

                // SparseArray iterates keys in ascending order, so letters join in option order.
                // For example {0:"A", 1:"", 2:"C"} builds "A,C," and the trailing comma is cut to
                // give "A,C".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < sparse.size(); i++) {
                    String value = sparse.valueAt(i).toString();
                    if (!TextUtils.isEmpty(value)) {
                        stringBuffer.append(sparse.valueAt(i) + ",");
                    }
                }
                String answer = stringBuffer.toString();
                if (answer.length() > 0) {
                    answer = answer.substring(0, answer.length() - 1);
                }
                mAnswer.setReplyAnswer(answer);
                // Adds the time since the record's start to the stored total: with timeUse 30,
                // start 100 and manager time 140, the stored value becomes 70.
                int time = QuestionsManager.getSingleton().getTime();
                int timeUse = mAnswer.getTimeUse();
                int start = mAnswer.getStartTime();
                timeUse = timeUse + (time - start);
                mAnswer.setTimeUse(timeUse);
                // The record is updated in the manager before all answers for mPagerId are
                // committed.
                QuestionsManager.getSingleton().upData(mAnswer);
                QuestionsManager.getSingleton().commitAllAnswers(mPagerId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Single-choice handler: the tapped option is styled by the same white-text test, and a new
     * selection restyles the other options and stores just its own letter.
     */
    private void showSingleView(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        if (question == null) {
            return;
        }
        CommonAdapter commonAdapter = getCommonAdapter(mRecyclerView, question);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(TGPreferences.getBooleangerValue("cannot_test")){
                    ToastUtil.showShortToastCenter(context,context.getResources().getString(R.string.cannot_test));
                    return;
                }
                mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                TextView tv_choice = view.findViewById(R.id.tv_choice);
                int color = context.getResources().getColor(R.color.color_white);
                if (tv_choice.getCurrentTextColor() == color) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                    // Tapping the chosen option again clears the reply, and no page-change event
                    // is posted on this path.
                    mAnswer.setReplyAnswer("");
                } else {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
                    tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                    // getChildAt indexes attached child views, which match option positions here
                    // because this list cannot scroll. Absent children are skipped.
                    for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
                        if (mRecyclerView.getChildAt(i) != null) {
                            TextView normal_choice = mRecyclerView.getChildAt(i).findViewById(R.id.tv_choice);
                            if (i != position) {
                                normal_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                                normal_choice.setBackgroundResource(R.drawable.bg_option_shape);
                            }
                        }
                    }
                    mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
                    // Picking a letter asks the outer pager to move on through EventBus.
                    EventBus.getDefault().post(mChangePagerEvent);
                }
                int time = QuestionsManager.getSingleton().getTime();
                int timeUse = mAnswer.getTimeUse();
                int start = mAnswer.getStartTime();
                timeUse = timeUse + (time - start);
                mAnswer.setTimeUse(timeUse);
                QuestionsManager.getSingleton().upData(mAnswer);
                QuestionsManager.getSingleton().commitAllAnswers(mPagerId);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        final List<String> datas = question.getLstSubjectOptions();
        // The answer record is read once here; every later convert call styles options from this
        // same record.
        final UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
        final CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, datas) {
            @Override
            protected void convert(ViewHolder holder, String str, int position) {
                int type = question.getSbjType();
                TextView choice = holder.getView(R.id.tv_choice);
                TextView question_content = holder.getView(R.id.tv_choice_content);
                final String currentChoice = ChoiceUtils.getChoice(position);

                // Only multiple-choice items are first reset to the unselected style before the
                // stored reply is checked.
                if (2 == type) {
                    choice.setTextColor(context.getResources().getColor(R.color.color_666666));
                    choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                choice.setText(currentChoice);
                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    // Matches by substring on the whole reply, so each option whose letter appears
                    // anywhere in the reply is drawn as selected.
                    if (replyAnswer.contains(currentChoice)) {
                        if (2 == type) {
                            choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        } else {
                            choice.setTextColor(context.getResources().getColor(R.color.color_white));
                            choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                    }
                }
                question_content.setText(datas.get(position));
            }
        };
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(commonAdapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        return commonAdapter;
    }

    /**
     * 展示不定项题目
     *
     * @param view
     * @param viewPager
     * @param lstTExamSubjects
     */
    private void showIndefiniteView(View view, Holder holder, ViewPager viewPager, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects) {
        // Starts each composite question at its first sub-question, so onSubEvent counts from
        // zero.
        subPosition = 0;
        scrollImage(view, holder);
        viewPager.setVisibility(View.VISIBLE);
        // The sub-adapter is built with no list. The pager id is set first, then the
        // sub-questions, and only then is the adapter attached to the pager.
        SubMockQuestionAdapter subQustionAdapter = new SubMockQuestionAdapter(context, null, R.layout.sub_question_item);
        subQustionAdapter.setPagerId(mPagerId);
        subQustionAdapter.setList(lstTExamSubjects);
        // Keeps one sub-question page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(subQustionAdapter);
    }

    /**
     * 展示解析题
     *
     * @param view
     * @param holder
     * @param question
     */
    private void showAnalysisView(View view, Holder holder, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        scrollImage(view, holder);
        mAnswer = new UserAnswer.LstTExamSubjectsBean();
        mAnswer.setSbjId(question.getSbjId());
        holder.src_content = view.findViewById(R.id.src_content);
        holder.et_analysis = view.findViewById(R.id.et_analysis);
        holder.et_analysis.setVisibility(View.VISIBLE);
        holder.et_analysis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mAnswer.setReplyAnswer(s.toString());
            }
        });
    }
    /**
     * Latest 100 ms timer subscription, exposed through getSubFanYeScribe so the owner can
     * unsubscribe it.
     */
    private Subscription mSubFanYeScribe;
    private int subPosition = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubEvent(final ChangeSubPagerEvent event) {
        if (event.isSubChange()) {
            this.subPosition = event.getPosition();
            int size = event.getSize();
            // With position 3 and size 3 the else branch runs: subPosition goes back to 0 and the
            // outer pager is asked to advance.
            if (subPosition < size) {
                subPosition++;
                this.subPosition = subPosition;
                // The inner pager is looked up in the current primary page, so setPrimaryItem must
                // have run before a sub-page event arrives.
                final ViewPager mSubViewPager = getPrimaryItem().findViewById(R.id.vp_sub_question);
                // The page switch is delayed by 100 ms and delivered on the main thread; the
                // lambda reads the subPosition field when the timer fires.
                mSubFanYeScribe = Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mSubViewPager.setCurrentItem(subPosition);
                    }
                });
            } else {
                subPosition = 0;
                EventBus.getDefault().post(mChangePagerEvent);
            }
        }
    }

    /**
     * Ends EventBus delivery to this adapter, undoing the registration made in the constructor.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null until the first forward step has started a timer.
     */
    public Subscription getSubFanYeScribe() {
        return mSubFanYeScribe;
    }
}
