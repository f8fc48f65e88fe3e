/*
 * Binds class-detail rows with a plain RecyclerView adapter. It inflates item_detail_live itself,
 * caches the row views in a static ViewHolder and binds each item in businessLogic. Binding sets
 * the class name and type, shows and wires the export-notes link, and rebuilds the teacher avatar
 * strip through showRoundHeadImages, adding a more icon when the teacher count exceeds 3. Row
 * clicks reach the adapter through the root view's listener and are forwarded, with the position
 * stored in the view tag, to the optional OnRecyclerViewItemClickListener.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ExportNotesActivity;
import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordRvAdapter extends RecyclerView.Adapter<RecordRvAdapter.ViewHolder> implements View.OnClickListener {
    public ArrayList<MyClassDetailBean.ClassList> datas = null;//数据
    public MyClassDetailBean.ClassList item = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;//点击事件
    /**
     * Context used for avatar views, Glide loads and starting the export activity; inflation uses
     * the parent's context instead.
     */
    private Context context;

    //通过构造方法，处理传进来的数据
    public RecordRvAdapter(ArrayList<MyClassDetailBean.ClassList> classList, Context context) {
        this.datas = classList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //转化条目为view对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_live, parent, false);
        // The row root shares this adapter as listener, and the position it reports comes from the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //逻辑判定在该方法中实现
        if (datas != null && datas.size() > 0) {
            // The tag is rewritten on every bind, after businessLogic, so a recycled row reports
            // its current position.
            businessLogic(position, holder, datas);
        }
        //结合点击事件，传递数据,将当前的position保存到tag
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is registered are dropped.
        if (null != itemClickListener) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 逻辑判定在该方法中实现
     *
     * @param position
     * @param holder
     * @param datas
     */
    private void businessLogic(final int position, ViewHolder holder, ArrayList<MyClassDetailBean.ClassList> datas) {
        // Declared final so the export-notes listener created below can capture this item.
        final MyClassDetailBean.ClassList classList = datas.get(position);

        //没有讲义时隐藏导出笔记
        if (classList.JiangYiCount == 0) {
            holder.tv_export_notes.setVisibility(View.GONE);
        } else {
            holder.tv_export_notes.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on each bind, so a recycled row opens the export
        // screen for its current class. It passes ClassId as an Integer extra along with
        // ClassName.
        holder.tv_export_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到导出笔记界面
                Intent intent = new Intent(context, ExportNotesActivity.class);
                intent.putExtra("classid", Integer.valueOf(classList.ClassId));
                intent.putExtra("classname", classList.ClassName);
                context.startActivity(intent);
            }
        });

        holder.tv_class_name.setText(classList.ClassName);
        holder.tv_live_class_type.setText(classList.ClassTypeName);
        // TeacherNum must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise and nothing here catches it.
        int teacherNum = Integer.parseInt(classList.TeacherNum);
        List<MyClassDetailBean.ClassList.TeacherImgs> teacherImgs = classList.TeacherImgs;
        showRoundHeadImages(holder.ll_teachers, teacherImgs, teacherNum);
    }

    private void showRoundHeadImages(LinearLayout llTeachers, List<MyClassDetailBean.ClassList.TeacherImgs> teacherImgs, int teacherNum) {
        // Clearing first keeps a recycled row from showing avatars of the item it displayed
        // before.
        llTeachers.removeAllViews();
        // The item must carry a non-null image list, possibly empty. Each entry adds a 30dp
        // circular avatar with a 15dp right margin.
        for (int i = 0; i < teacherImgs.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30.0F), DensityUtil.dip2px(context, 30.0F));
            params.rightMargin = DensityUtil.dip2px(context, 15.0F);

            imageView.setLayoutParams(params);

            llTeachers.addView(imageView);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.defaul_teacher)//加载错误
                    .placeholder(R.drawable.defaul_teacher)//加载中
                    .fitCenter()
                    .circleCrop();//圆形裁剪
            Glide.with(context)
                    .load(TGConsts.Imgs_URL + teacherImgs.get(i).ImgUrl)
                    .apply(options)
                    .into(imageView);
        }
        //老师多于3位时追加“更多”图标
        if (teacherNum > 3) {
            // The more icon follows teacherNum, not the image count. With teacherNum 4 and two
            // images, the strip shows two avatars and then the icon.
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30.0F), DensityUtil.dip2px(context, 30.0F));
            params.rightMargin = DensityUtil.dip2px(context, 10.0F);
            imageView.setLayoutParams(params);

            llTeachers.addView(imageView);
            imageView.setBackgroundResource(R.drawable.more_teacher);
        }
    }

    /**
     * 添加点击的接口回调
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked root view and its adapter position.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 处理点击接口的回调方法
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    //获取view对象，将其封装到这个ViewHolder中
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_islive_icon;
        TextView tv_live_class_type;
        TextView tv_export_notes;
        TextView tv_class_name;
        LinearLayout ll_teachers;

        /**
         * Looks up the row views once per holder, so binding never searches the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //各种findView initData
            tv_islive_icon = itemView.findViewById(R.id.tv_islive_icon);
            tv_live_class_type = itemView.findViewById(R.id.tv_live_class_type);
            tv_export_notes = itemView.findViewById(R.id.tv_export_notes);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            ll_teachers = itemView.findViewById(R.id.ll_teachers);
        }
    }

}
