/*
 * Lists the messages in a question thread. Student and teacher entries are told apart by type, and
 * an attachment line appears only when the entry has one.
 */
package com.ixrebex.androidapp.adapter.problemdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.ProblemDetailBean;

import java.util.List;

/**
 * 问题详情：学员提问与老师回复
 */
public class ProblemDetailAdapter extends RecyclerView.Adapter<ProblemDetailAdapter.Holder> {
    private Context context;
    private List<ProblemDetailBean.InfoBean> datas;

    public ProblemDetailAdapter(Context context, List<ProblemDetailBean.InfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_problem_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProblemDetailBean.InfoBean bean = datas.get(position);
        //1-学员提问 2-老师回复
        holder.tvWho.setText(bean.getType() == 2 ? "老师回复" : "我的提问");
        // The color uses the same type test as the label, so teacher replies get both the reply
        // label and the highlight color.
        holder.tvWho.setTextColor(context.getResources().getColor(bean.getType() == 2 ? R.color.color_f05b48 : R.color.color_222222));
        holder.tvTime.setText(bean.getAddTime());
        holder.tvContent.setText(bean.getContent());
        // Visibility is reset on every bind because a recycled row may still show an earlier
        // entry's attachment.
        holder.tvAttachment.setVisibility(TextUtils.isEmpty(bean.getAttachment()) ? View.GONE : View.VISIBLE);
        holder.tvAttachment.setText("附图：" + bean.getAttachment());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvWho, tvTime, tvContent, tvAttachment;

        Holder(View v) {
            super(v);
            tvWho = v.findViewById(R.id.tv_who);
            tvTime = v.findViewById(R.id.tv_time);
            tvContent = v.findViewById(R.id.tv_content);
            tvAttachment = v.findViewById(R.id.tv_attachment);
        }
    }
}
