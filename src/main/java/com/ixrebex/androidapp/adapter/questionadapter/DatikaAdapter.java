/*
 * Fills the answer-sheet grid with one numbered cell per question and asks the QuestionsManager
 * singleton whether each is answered. The constructor wires item clicks to hide the answer-sheet
 * panel and jump the ViewPager to the same index. The grid order must therefore match the pager's
 * page order.
 */
package com.ixrebex.androidapp.adapter.questionadapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 答题卡：每题一个序号，已答的高亮，点击收起答题卡并跳到该题
 */
public class DatikaAdapter extends CommonAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {

    public DatikaAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> questions,
                         final ViewPager pager, final View layoutDatika) {
        super(context, R.layout.datika_item, questions);
        setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                layoutDatika.setVisibility(View.GONE);
                // false jumps without the page-scroll animation.
                pager.setCurrentItem(position, false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question, int position) {
        TextView tv_option = holder.getView(R.id.tv_datika_option);
        // Numbers are 1-based: position 0 shows 1.
        tv_option.setText(String.valueOf(position + 1));
        boolean answered = QuestionsManager.getSingleton().isAnswered(question);
        // Color and background are both set on each bind, so a recycled cell never keeps the other
        // state.
        tv_option.setTextColor(mContext.getResources().getColor(answered ? R.color.color_white : R.color.color_666666));
        tv_option.setBackgroundResource(answered ? R.drawable.bg_select_shape : R.drawable.bg_option_shape);
    }
}
