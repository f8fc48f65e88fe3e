/*
 * Builds each page of an exam ViewPager from a question bean. It inflates the stem, then picks a
 * layout by question type: a non-scrolling option list for types 1 and 3, a scrolling list for
 * type 2, and a nested sub-question pager for type 16. Option taps write the reply string and the
 * accumulated time into the answer held by QuestionsManager through upData. The constructor
 * registers the adapter with EventBus, so unRegisterEventBus must be called to release it.
 * onEventSub moves the sub-pager of the page last recorded by setPrimaryItem, or posts a
 * ChangePagerEvent to move the outer pager.
 */
package com.ixrebex.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseTiKuPagerAdapter;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.event.ChangePagerEvent;
import com.ixrebex.androidapp.event.ChangeSubPagerEvent;
import com.ixrebex.androidapp.utils.ChoiceUtils;
import com.ixrebex.androidapp.utils.QuestionsManager;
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

public class KaoShiViewPagerAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
	/**
	 * Index of the sub-question page to show next in a type 16 pager. It is reset to 0 when such a
	 * page is built and when onEventSub reaches the end.
	 */
	private int subPosition = 0;
	private ImageView mMove_image;
	private String mImageSrc;
	/**
	 * Holds the 200 ms timer subscription created in onEventSub and is exposed through
	 * getSubFanYeScribe.
	 */
	private Subscription mSubFanYeScribe;
	/**
	 * Shared by the single- and multi-choice click listeners and reloaded from QuestionsManager on
	 * every click, so it holds the answer of the last tapped question only.
	 */
	private UserAnswer.LstTExamSubjectsBean mAnswer;
	/**
	 * A single event instance, reused for every single-choice selection instead of allocating a
	 * new one each time.
	 */
	private ChangePagerEvent mChangePagerEvent = new ChangePagerEvent(true);
	private View mCurrentView;
	private ViewStub inflateView;

	public KaoShiViewPagerAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> list, int layoutId) {
		super(context, list, layoutId);
		EventBus.getDefault().register(this);
	}

	public Subscription getSubFanYeScribe() {
		return mSubFanYeScribe;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// ViewPager passes here the object returned for the current page; it is cast to View
		// because onEventSub searches it for the sub-question pager.
		mCurrentView = (View) object;
	}

	public View getPrimaryItem() {
		return mCurrentView;
	}

	@Override
	public void showKaoShiView(View view, final int position) {
		Holder holder = new Holder();

		final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = kaoShiQuestions.get(position);

		// A ViewStub removes itself from the hierarchy once inflated, so this lookup returns null
		// on a view that was already built and the null check stops a second inflate.
		ViewStub vieStem = view.findViewById(R.id.vie_stem);
		if (vieStem != null) {
			vieStem.inflate();
		}

		holder.tv_question_content = view.findViewById(R.id.tv_question_content);
		holder.iv_image = view.findViewById(R.id.iv_image);

		int sbjType = question.getSbjType();
		// Turns literal backslash-n sequences in the stem text into real line breaks.
		String stem = question.getSbjContent().replace("\\n", "\n");

		List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getLstImg();

		// Only the first image of the list is passed to showStem; with no images, null is passed.
		if (lstImg != null && lstImg.size() > 0) {
			mImageSrc = lstImg.get(0).getSrc();
		} else {
			mImageSrc = null;
		}
		showStem(holder.tv_question_content, holder.iv_image, sbjType, stem, mImageSrc);

		// Case 1 has no break and falls through, so single-choice and true/false questions share
		// the same non-scrolling layout.
		switch (question.getSbjType()) {
			case 1:
				//单选题
			case 3://判断题
				inflateView = view.findViewById(R.id.no_scroll_question_view);
				if (inflateView != null) {
					inflateView.inflate();
				}

				holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
				// Vertical scrolling is disabled so the option list does not scroll on its own
				// inside the page.
				LinearLayoutManager noScllmanager = new LinearLayoutManager(context) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				};
				holder.rlv_kaoshi_options.setLayoutManager(noScllmanager);
				showSingleView(holder.rlv_kaoshi_options, question);

				break;
			case 2://多选题
				inflateView = view.findViewById(R.id.no_scroll_question_view);
				if (inflateView != null) {
					inflateView.inflate();
				}

				holder.rlv_kaoshi_options = view.findViewById(R.id.rlv_kaoshi_options);
				LinearLayoutManager scllmanager = new LinearLayoutManager(context);
				holder.rlv_kaoshi_options.setLayoutManager(scllmanager);
				showMultiselectView(holder.rlv_kaoshi_options, question);
				break;
			case 16:
				//不定项选择题
				inflateView = view.findViewById(R.id.scroll_question_view);
				if (inflateView != null) {
					inflateView.inflate();
				}
				mMove_image = view.findViewById(R.id.move_image);
				mMove_image.setVisibility(View.VISIBLE);
				holder.vp_sub_question = view.findViewById(R.id.vp_sub_question);
				showIndefiniteView(view, holder, holder.vp_sub_question, question.getLstTExamSubjects());

				break;
		}
	}

	/**
	 * 多选题
	 */
	private void showMultiselectView(RecyclerView rv_choice, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
		if (question == null) {
			return;
		}
		// Keyed by option position with the letter as value. SparseArray iterates keys in
		// ascending order, so the joined reply follows option order whatever the tap order:
		// tapping C and then A yields "A,C".
		final SparseArray<String> sparse = new SparseArray<>();

		int subId = question.getSbjId();
		UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(subId);
		final String replyAnswer = answer.getReplyAnswer();
		// Seeds the map from the saved reply so existing selections survive new taps, e.g. "A,C"
		// puts A at 0 and C at 2.
		String[] split = replyAnswer.split(",");
		for (int i = 0; i < split.length; i++) {
			String s = split[i];
			int choicePosition = ChoiceUtils.getChoicePosition(s);
			sparse.put(choicePosition, s);
		}

		CommonAdapter commonAdapter = getCommonAdapter(rv_choice, question);
		commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				int subId = question.getSbjId();//题ID
				mAnswer = QuestionsManager.getSingleton().getAnswer(subId);
				// replyAnswer is the reply captured when the page was built, not the latest one; a
				// letter it contains is put back before the toggle below.
				if (!TextUtils.isEmpty(replyAnswer) && replyAnswer.contains(ChoiceUtils.getChoice(position))) {
					sparse.put(position, ChoiceUtils.getChoice(position));//给SparseArray重新put值
				}
				TextView tv_choice = view.findViewById(R.id.tv_choice);

				// Selection state is read from the text colour: white means selected, so a tap
				// deselects it, otherwise it selects it.
				if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
					tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
					tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);

					// An empty value marks a deselected option; the join loop below skips empty
					// values.
					sparse.put(position, "");//同样是给SparseArray重新put值
				} else {
					tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
					tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);

					sparse.put(position, ChoiceUtils.getChoice(position));//给SparseArray重新put值
				}

				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < sparse.size(); i++) {
					if (!TextUtils.isEmpty(sparse.valueAt(i).toString())) {
						sb.append(sparse.valueAt(i) + ",");
					}
				}
				String s = sb.toString();
				// Drops the trailing comma; when nothing is selected the reply becomes an empty
				// string.
				String replyAnswer1 = (s.length() > 0 ? s.substring(0, s.length() - 1) : s);


				mAnswer.setReplyAnswer(replyAnswer1);

				int nowTime = QuestionsManager.getSingleton().getTime();

				int timeUse = mAnswer.getTimeUse();
				int startTime = mAnswer.getStartTime();

				// Adds the time since startTime to timeUse. Example: startTime 30, now 45 and
				// timeUse 10 store 25.
				int elapsedTime = nowTime - startTime;
				mAnswer.setTimeUse(timeUse + elapsedTime);
				QuestionsManager.getSingleton().upData(mAnswer);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}


	/**
	 * 单选题
	 */
	private void showSingleView(final RecyclerView rv_choice, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
		if (question == null) {
			return;
		}
		CommonAdapter commonAdapter = getCommonAdapter(rv_choice, question);
		commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				int subId = question.getSbjId();//题ID
				mAnswer = QuestionsManager.getSingleton().getAnswer(subId);

				TextView tv_choice = view.findViewById(R.id.tv_choice);

				// A tap on the selected option (white text) clears the reply; any other tap
				// selects it.
				if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.color_white)) {
					//当前颜色为白色
					tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
					tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
					mAnswer.setReplyAnswer("");
				} else {
					tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
					tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
					// Resets every other row to the normal style. getChildAt returns only rows
					// that are attached, hence the null check.
					for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
						if (rv_choice.getChildAt(i) != null) {
							View childAt = rv_choice.getChildAt(i);

							TextView choiceChilds = childAt.findViewById(R.id.tv_choice);

							if (i != position) {
								choiceChilds.setTextColor(context.getResources().getColor(R.color.color_666666));
								choiceChilds.setBackgroundResource(R.drawable.bg_option_shape);
							}
						}
					}
					mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
					// The event is posted only when an option is selected, not when the reply is
					// cleared.
					EventBus.getDefault().post(mChangePagerEvent);
				}

				int nowTime = QuestionsManager.getSingleton().getTime();

				int timeUse = mAnswer.getTimeUse();
				int startTime = mAnswer.getStartTime();

				int elapsedTime = nowTime - startTime;
				mAnswer.setTimeUse(timeUse + elapsedTime);
				QuestionsManager.getSingleton().upData(mAnswer);


			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	@NonNull
	private CommonAdapter getCommonAdapter(RecyclerView rv_choice, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
		List<String> lstSubjectOptions = question.getLstSubjectOptions();
		int subId = question.getSbjId();//题ID
		UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(subId);

		// Rows are rebound on reuse, so type 2 first resets to the normal style, then highlights
		// the row if the saved reply contains its letter. The match is a substring test on the
		// reply string.
		CommonAdapter commonAdapter = new CommonAdapter(context, R.layout.options_item, lstSubjectOptions) {
			@Override
			protected void convert(ViewHolder holder, Object item, int position) {
				int sbjType = question.getSbjType();
				TextView tv_choice = holder.getView(R.id.tv_choice);
				TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
				String choice = ChoiceUtils.getChoice(position);//ABCD
				if (2 == sbjType) {
					tv_choice.setTextColor(context.getResources().getColor(R.color.color_666666));
					tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
				}
				tv_choice.setText(choice);
				if (answer != null && answer.getReplyAnswer().contains(choice)) {
					if (2 == sbjType) {
						tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
						tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);

					} else {
						tv_choice.setTextColor(context.getResources().getColor(R.color.color_white));
						tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
					}
				}
				tv_choice_content.setText(lstSubjectOptions.get(position));
			}
		};
		// The list is wrapped in a LoadMoreWrapper for display, but the inner CommonAdapter is
		// returned so callers attach click listeners to it.
		LoadMoreWrapper<Object> loadMoreWrapper = new LoadMoreWrapper<Object>(commonAdapter);
		rv_choice.setAdapter(loadMoreWrapper);

		return commonAdapter;
	}

	private void showIndefiniteView(View view, Holder holder, ViewPager vp_indefinite, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects) {

		subPosition = 0;
		scrollImage(view, holder);//显示滚动图

		vp_indefinite.setVisibility(View.VISIBLE);
		// The list is passed as null to the constructor and supplied afterwards through setList.
		SubQuestionAdapter subQuestionAdapter = new SubQuestionAdapter(context, null, R.layout.sub_question_item);
		subQuestionAdapter.setList(lstTExamSubjects);

		// Keeps one sub-question page on each side of the current one alive.
		vp_indefinite.setOffscreenPageLimit(1);
		vp_indefinite.setAdapter(subQuestionAdapter);

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventSub(ChangeSubPagerEvent changeSubPagerEvent) {
		boolean subChange = changeSubPagerEvent.isSubChange();
		if (subChange) {
			subPosition = changeSubPagerEvent.getPosition();
			int size = changeSubPagerEvent.getSize();

			// Example: position 1 and size 3 set subPosition to 2 and, after 200 ms, move the
			// sub-pager to index 2. When the reported position is not below the size, the index
			// resets and the outer pager is asked to advance.
			if (subPosition < size) {
				subPosition++;
				// Relies on setPrimaryItem having recorded the current page, which must contain
				// vp_sub_question.
				final ViewPager mSubViewPager = getPrimaryItem().findViewById(R.id.vp_sub_question);
				mSubFanYeScribe = Observable.timer(200, TimeUnit.MILLISECONDS).
						observeOn(AndroidSchedulers.mainThread()).
						subscribe(new Action1<Long>() {
							@Override
							public void call(Long aLong) {
								// Reads the field when the timer fires, so a later event that
								// changes subPosition within the 200 ms wins.
								mSubViewPager.setCurrentItem(subPosition);
							}
						});

			} else {
				subPosition = 0;
				EventBus.getDefault().post(new ChangePagerEvent(true));
			}

		}
	}

	public void unRegisterEventBus() {
		// Must be called when the adapter is discarded; otherwise EventBus keeps it registered
		// from the constructor.
		EventBus.getDefault().unregister(this);
	}
}
