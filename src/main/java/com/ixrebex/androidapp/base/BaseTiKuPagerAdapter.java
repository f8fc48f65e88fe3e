/*
 * Pager adapter that keeps one pre-inflated page per question. setList rebuilds the pages and
 * notifies the pager. instantiateItem attaches a page and fills it through the subclass's
 * showKaoShiView, and destroyItem detaches it. The shared helpers let subclasses set the stem with
 * a type prefix, load images through Glide and resize the stem area by dragging. mPagerId and the
 * Holder fields are left for subclasses to use.
 */
package com.ixrebex.androidapp.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.AutoSplitTextView;
import com.ixrebex.androidapp.http.TGConsts;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库翻页基类：每道题一页，页面由 layoutId 生成，子类在 showKaoShiView 中填充
 */
public abstract class BaseTiKuPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> kaoShiQuestions = new ArrayList<>();
    /**
     * Parallel to kaoShiQuestions: index i is the page for question i, and getCount uses this
     * list's size.
     */
    protected List<View> viewList = new ArrayList<>();
    private int layoutId;
    protected String mPagerId;//模考试卷ID，答案按它保存

    public BaseTiKuPagerAdapter(Context context, List<T> kaoShiQuestions, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list leaves both lists empty and the pager with no pages.
        if (kaoShiQuestions != null) {
            setList(kaoShiQuestions);
        }
    }

    public void setPagerId(String pagerId) {
        mPagerId = pagerId;
    }

    //设置题目，每题生成一页
    public void setList(List<T> list) {
        // The caller's list is kept as it is, not copied; null becomes a new empty list.
        kaoShiQuestions = list == null ? new ArrayList<T>() : list;
        viewList.clear();
        for (int i = 0; i < kaoShiQuestions.size(); i++) {
            // Pages are inflated without a parent; the pager attaches them later, in
            // instantiateItem.
            viewList.add(LayoutInflater.from(context).inflate(layoutId, null));
        }
        notifyDataSetChanged();
    }

    public abstract void showKaoShiView(View view, int position);

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each item's key object is its page View, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A page is added and filled only when it is detached. destroyItem detaches pages, so
        // showKaoShiView runs again each time a page comes back into range.
        if (view.getParent() == null) {
            container.addView(view);
            showKaoShiView(view, position);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //题干：题型 + 内容，有图显示图
    protected void showStem(AutoSplitTextView tvStem, ImageView ivImage, int sbjType, String stem, String imageSrc) {
        // The prefix comes from getTypeName: sbjType 2 and stem "X" give "【多选题】X". Unknown types
        // get no prefix.
        tvStem.setText(getTypeName(sbjType) + stem);
        if (TextUtils.isEmpty(imageSrc)) {
            ivImage.setVisibility(View.GONE);
        } else {
            // imageSrc is relative and is appended to TGConsts.Imgs_URL; an empty imageSrc hides
            // the image instead.
            addQuestionImages(TGConsts.Imgs_URL + imageSrc, ivImage);
        }
    }

    private String getTypeName(int sbjType) {
        switch (sbjType) {
            case 1:
                return "【单选题】";
            case 2:
                return "【多选题】";
            case 3:
                return "【判断题】";
            case 16:
                return "【材料题】";
            default:
                return "";
        }
    }

    protected void addQuestionImages(String url, ImageView imageView) {
        // A null image view is ignored, for layouts that lack an image slot.
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }

    //拖动分隔图，调整题干区的高度
    protected void scrollImage(View view, Holder holder) {
        // Finds the stem area and the drag handle in the page; a page missing either gets no drag
        // behaviour.
        final View stem = view.findViewById(R.id.src_content);
        View move = view.findViewById(R.id.move_image);
        if (stem == null || move == null) {
            return;
        }
        move.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int[] location = new int[2];
                    stem.getLocationOnScreen(location);
                    ViewGroup.LayoutParams params = stem.getLayoutParams();
                    // The new height is the finger's screen Y minus the stem's top on screen,
                    // clamped at 0: stem top 300 and finger 800 give 500 px.
                    params.height = Math.max(0, (int) event.getRawY() - location[1]);
                    stem.setLayoutParams(params);
                }
                // Returning true for every event keeps the handle receiving the whole drag
                // gesture, not just ACTION_MOVE.
                return true;
            }
        });
    }

    /**
     * Holds view references for a question page; this class never sets them, and subclasses fill
     * them as they need.
     */
    public class Holder {
        public AutoSplitTextView tv_question_content;
        public ImageView iv_image;
        public ImageView iv_subImage;
        public RecyclerView rlv_kaoshi_options;
        public ViewPager vp_sub_question;
        public ScrollView src_content;
        public EditText et_analysis;
        public View iv_commit;
        public RelativeLayout rl_new_jiexi;
        public RelativeLayout rl_sub_new_jiexi;
        public RecyclerView rlv_jiexi;
        public RecyclerView rlv_jiexi_sub;
        public RecyclerView rlv_sub_jiexi;
        public TextView tv_orrect_rate;
        public TextView tv_right_answer;
        public TextView tv_time_use;
        public TextView tv_right_answer1;
        public TextView tv_time_use1;
        public TextView tv_orrect_rate1;
    }
}
