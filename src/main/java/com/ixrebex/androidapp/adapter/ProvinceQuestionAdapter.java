/*
 * Lists exam papers with two buttons per row. The start button's label follows the paper's
 * answering state and reports a start click. The export button asks for a PDF download, or reports
 * a share when the file already exists locally. Both clicks carry the position the row was bound
 * at. The downloaded check runs at bind time, so a finished download shows only after the list is
 * rebound.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

/**
 * 省考题集列表适配器：做题按钮与PDF下载按钮
 */
public class ProvinceQuestionAdapter extends RecyclerView.Adapter<ProvinceQuestionAdapter.ViewHolder> {
    /**
     * Kept by reference; its size drives getItemCount.
     */
    private List<QuestionListBean.ListContainerBean> datas;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onStartClick(View view, int position);//做题

        void onExportClick(View view, int position);//下载PDF

        void onFinish(View view, int position);//已下载，分享

        void onPause(View view, int position);//下载出错
    }

    public ProvinceQuestionAdapter(List<QuestionListBean.ListContainerBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_province_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QuestionListBean.ListContainerBean bean = datas.get(position);
        holder.tv_paper_name.setText(bean.getPaperName());
        //按做题状态显示按钮文字
        switch (bean.getOperateStatus()) {
            case 0:
            case 1:
                holder.tv_start.setText("开始做题");
                break;
            case 2:
                holder.tv_start.setText("交卷");
                break;
            case 3:
                holder.tv_start.setText("重新做题");
                break;
            default:
                holder.tv_start.setText("暂未开放");
                break;
        }
        //已下载过的PDF显示分享
        final boolean downloaded = TGCommonUtils.isFileExist(TGConfig.getPdf(String.valueOf(bean.getPaperID())));
        holder.tv_export.setText(downloaded ? "分享PDF" : "下载PDF");
        holder.tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured in the final parameter when the row was bound, not
                // the holder's current position.
                if (itemClickListener != null) itemClickListener.onStartClick(v, position);
            }
        });
        holder.tv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) return;
                // downloaded is fixed when the row binds, so the button keeps routing to share or
                // download until the next rebind.
                if (downloaded) {
                    itemClickListener.onFinish(v, position);
                } else {
                    itemClickListener.onExportClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_paper_name, tv_start, tv_export;

        ViewHolder(View itemView) {
            super(itemView);
            tv_paper_name = itemView.findViewById(R.id.tv_paper_name);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_export = itemView.findViewById(R.id.tv_export);
        }
    }
}
