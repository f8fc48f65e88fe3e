/*
 * Lists search hits by question text and colors every occurrence of the current keyword.
 * setKeyWord only stores the keyword, and rows pick it up on their next bind, so the caller
 * refreshes the list after changing it. Clicks report the position the row was bound at.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;

import java.util.List;

/**
 * 搜索结果：题干，关键字标红
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    private final List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mDatas;
    private final Context mContext;
    private String mKeyWord;
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public SearchAdapter(List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The literal two-character sequence backslash-n in the data becomes a real line break
        // before searching, so match indexes line up with the shown text.
        String content = mDatas.get(position).getSbjContent().replace("\\n", "\n");
        SpannableString text = new SpannableString(content);
        //标出每处关键字
        if (!TextUtils.isEmpty(mKeyWord)) {
            // Each search resumes after the previous match, so matches never overlap, and matching
            // is case-sensitive: "aa" in "aaaa" colors ranges 0-2 and 2-4.
            for (int i = content.indexOf(mKeyWord); i >= 0; i = content.indexOf(mKeyWord, i + mKeyWord.length())) {
                // Each match gets its own span, exclusive at both ends, colored with the fixed
                // value parsed by Color.parseColor.
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#f05b48")), i, i + mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.tv_content.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_content;

        Holder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_search_content);
        }
    }
}
