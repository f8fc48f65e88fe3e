/*
 * Shows a list of explanation rows in a RecyclerView, each built from item_jiexi. Only the first
 * row can show a "考点：" header taken from explainPoint. onBindViewHolder resets the header and
 * hides the image on every row, then passes that row's list element to the subclass's
 * businessLogic, which fills the title, content and, through addQuestionImages, the picture. The
 * list's element type is unknown (List<?>), so businessLogic gets a plain Object and has to cast
 * it itself.
 */
package com.ixrebex.androidapp.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrebex.androidapp.R;

import java.util.List;

/**
 * 解析列表基类：首条上方显示考点，每条由子类填充标题、内容和图片
 */
public abstract class BaseBottomjiXiAdapter extends RecyclerView.Adapter<BaseBottomjiXiAdapter.ItemViewHolder> {
    protected Context context;
    private List<?> explains;
    private String explainPoint;

    public BaseBottomjiXiAdapter(Context context, List<?> explains, String explainPoint) {
        this.context = context;
        this.explains = explains;
        this.explainPoint = explainPoint;
    }

    public abstract void businessLogic(int position, ItemViewHolder holder, Object data);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiexi, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The header shows only on row 0, and only when explainPoint is non-empty: with
        // explainPoint "" even row 0 hides it. Visibility is set on every bind because a recycled
        // holder may still show the header from row 0.
        boolean showPoint = position == 0 && !TextUtils.isEmpty(explainPoint);
        holder.tv_point.setVisibility(showPoint ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden; a null explainPoint would read
        // "考点：null", but that case is already GONE through the isEmpty check above.
        holder.tv_point.setText("考点：" + explainPoint);
        // The image is hidden before businessLogic so a recycled row never keeps the previous
        // row's picture; a subclass shows it again only by calling addQuestionImages.
        holder.iv_jiexi.setVisibility(View.GONE);
        businessLogic(position, holder, explains.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null explains.
        return explains == null ? 0 : explains.size();
    }

    protected void addQuestionImages(String url, ImageView imageView) {
        // Undoes the GONE set in onBindViewHolder before Glide starts loading into the view.
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_point;
        public TextView tv_jiexi;
        public TextView tv_jiexi_content;
        public ImageView iv_jiexi;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_jiexi = itemView.findViewById(R.id.tv_jiexi);
            tv_jiexi_content = itemView.findViewById(R.id.tv_jiexi_content);
            iv_jiexi = itemView.findViewById(R.id.iv_jiexi);
        }
    }
}
