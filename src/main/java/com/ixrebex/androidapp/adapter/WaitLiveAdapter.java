/*
 * Fills each item_class_detail row from a list of class entries: the class name, play time, a
 * teacher avatar loaded with Glide, a fixed left label with a grey icon, and a right handout
 * button drawn from stored course data looked up by class id. The row, the left button and the
 * right button each carry their bound position as a tag. One onClick on the adapter sends a click
 * to the listener by view id. setOnItemClickListener has to be called before the first click,
 * because onClick calls the listener without checking it.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.customView.CircleImageView;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

public class WaitLiveAdapter extends RecyclerView.Adapter<WaitLiveAdapter.ViewHolder>
        implements View.OnClickListener {
    private Context context = null;
    private ArrayList<LiveClassDetailBean.ClassList> datas = null;
    /**
     * Set again on every bind, so it only ever holds the entry of the row bound last, not the row
     * that is clicked.
     */
    private LiveClassDetailBean.ClassList item = null;

    public WaitLiveAdapter(Context context, ArrayList<LiveClassDetailBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params but leaves
        // attaching to RecyclerView; the adapter listens on the whole row, which onClick matches
        // by the id item_class_detail.
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_detail, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this guard only matters if the list is
        // emptied without notifying the adapter.
        if (null != datas && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // The row's tag is the position at bind time, read back in onClick; after moves without a
        // rebind it can be out of date.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Reads the entry at position and sets every view in the holder; a recycled holder keeps
     * nothing from its last row except what a branch here leaves unset.
     */
    private void businessLogic(int position, ViewHolder holder, ArrayList<LiveClassDetailBean.ClassList> datas) {
        item = datas.get(position);
        holder.tvClassName.setText(item.ClassName);
        holder.btnLeft.setTag(position);
        holder.btnLeft.setOnClickListener(this);
        holder.btnRight.setTag(position);
        holder.btnRight.setOnClickListener(this);

        // The left side looks the same for every entry, whatever the data.
        holder.tvLeft.setText("\u6682\u672a\u5f00\u59cb");
        holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
        holder.ivLeft.setBackgroundResource(R.drawable.download_grey);

        // getClassId must be a numeric string, or parseInt throws NumberFormatException. Without
        // stored course data the right side shows no handout.
        TgCourseData cursorData = TgDataApi.getCursorData(context, Integer.parseInt(item.getClassId()));
        if (null != cursorData) {
            updatePdfUI(holder, cursorData);
        } else {
            updatePdfUI(holder, new TgCourseData());
        }
        holder.tvZhiboZhuangtai.setText(item.PlayTime);
        showTeacher(item.TeacherImg, holder.civTeacher);
    }

    @Override
    public void onClick(View v) {
        // The casts work because each clicked view's tag was set from an int position, which
        // autoboxes to Integer.
        int id = v.getId();
        if (id == R.id.btn_left) {
            itemClickListener.onLeftClick(v, (Integer) v.getTag());

        } else if (id == R.id.btn_right) {
            itemClickListener.onRightClick(v, (Integer) v.getTag());

        } else if (id == R.id.item_class_detail) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Caches the row's child views once per inflated row, so a rebind does not search the tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civTeacher;
        TextView tvClassName;
        TextView tvZhiboZhuangtai;
        RelativeLayout btnLeft;
        ImageView ivLeft;
        ImageView ivLeftGif;
        TextView tvLeft;
        View lineMiddle;
        RelativeLayout btnRight;
        ImageView ivRight;
        ImageView ivRightGif;
        TextView tvRight;
        View lineBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            civTeacher = itemView.findViewById(R.id.civ_teacher);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvZhiboZhuangtai = itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivLeftGif = itemView.findViewById(R.id.iv_left_gif);
            tvLeft = itemView.findViewById(R.id.tv_left);
            btnLeft = itemView.findViewById(R.id.btn_left);
            lineMiddle = itemView.findViewById(R.id.line_middle);
            ivRight = itemView.findViewById(R.id.iv_right);
            ivRightGif = itemView.findViewById(R.id.iv_right_gif);
            tvRight = itemView.findViewById(R.id.tv_right);
            btnRight = itemView.findViewById(R.id.btn_right);
            lineBottom = itemView.findViewById(R.id.line_bottom);
        }
    }

    // 按讲义下载状态刷新右侧按钮
    private void updatePdfUI(final ViewHolder holder, TgCourseData courseData) {
        // Each branch sets the visibility of both the animated and the static icon, because
        // holders are reused and a row that showed the animation must hide it again.
        if (TGCommonUtils.isUrlEmpty(courseData.downloadPdfUrl) == true) {
            holder.ivRightGif.setVisibility(View.INVISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.ivRight.setBackgroundResource(R.drawable.download_grey);
            holder.tvRight.setText("\u6682\u65e0\u8bb2\u4e49");
        } else {
            // Status 1 and status 3 both show the animated view with the same label; status 1
            // leaves the hidden static icon's background as it was.
            if (courseData.downloadPdfStatus == 1) {
                holder.ivRightGif.setVisibility(View.VISIBLE);
                holder.ivRight.setVisibility(View.INVISIBLE);

                holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tvRight.setText("\u6b63\u5728\u4e0b\u8f7d");
            } else {
                holder.ivRightGif.setVisibility(View.INVISIBLE);
                holder.ivRight.setVisibility(View.VISIBLE);
                // Status 4 sets the finished icon and status 0 the red download icon, each with
                // its own label.
                if (courseData.downloadPdfStatus == 4) {
                    holder.tvRight.setText("\u67e5\u770b\u8bb2\u4e49");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_finish);

                } else if (courseData.downloadPdfStatus == 0) {
                    holder.tvRight.setText("\u4e0b\u8f7d\u8bb2\u4e49");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_red);

                } else if (courseData.downloadPdfStatus == 3) {
                    holder.ivRightGif.setVisibility(View.VISIBLE);
                    holder.ivRight.setVisibility(View.INVISIBLE);

                    holder.tvRight.setText("\u6b63\u5728\u4e0b\u8f7d");
                    holder.tvRight.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivRight.setBackgroundResource(R.drawable.download_red);
                }
            }
        }
    }

    /**
     * pos is the Integer tag of the clicked view, i.e. the position set when that row was bound.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos);

        void onLeftClick(View view, int pos);

        void onRightClick(View view, int pos);
    }

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    //加载教师头像
    private void showTeacher(final String imgUrl, final CircleImageView imageView) {
        // The default teacher drawable serves as placeholder while loading and also as the image
        // shown on error.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.defaul_teacher);
        options.placeholder(R.drawable.defaul_teacher);
        options.fitCenter();

        // The path is appended to TGConsts.Imgs_URL, so a null imgUrl becomes the text "null" in
        // the request. Tied to the view: a rebind cancels the earlier load, and the picture is
        // the view's image, with the default as placeholder until it arrives.
        Glide.with(context).load(TGConsts.Imgs_URL + imgUrl).apply(options).into(imageView);
    }
}
