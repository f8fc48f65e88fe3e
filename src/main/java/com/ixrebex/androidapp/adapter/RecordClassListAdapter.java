/*
 * Binds recorded classes into RecyclerView rows. Each row shows the class name, the teacher name,
 * a round avatar, a download control and a watch-progress label. onBindViewHolder hands each row
 * to businessLogic. That method looks up the locally stored course record through TgDataApi by
 * class id and passes it to updateVideoUI, which picks the download icon, colour and text. The row
 * root and the three download-control views carry their position as a tag and share this adapter
 * as click listener. onClick routes those clicks to the OnRecyclerViewItemClickListener registered
 * through setOnItemClickListener.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.StringUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

/**
 * Holds the context used to inflate rows, resolve colours and load avatars, plus the list
 * reference it was given. Changes to that list appear only after the caller notifies the adapter.
 */
public class RecordClassListAdapter extends RecyclerView.Adapter<RecordClassListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;//数据
    private RecordClassListAdapter.OnRecyclerViewItemClickListener itemClickListener = null;//点击事件

    //通过构造方法，处理传进来的数据
    public RecordClassListAdapter(Context context, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecordClassListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //转化条目为view对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_class_detail_live, parent, false);
        // Every row root shares this adapter as listener, and onClick tells row clicks from
        // download-control clicks by view id.
        view.setOnClickListener(this);
        return new RecordClassListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordClassListAdapter.ViewHolder holder, int position) {
        //逻辑判定在该方法中实现
        if (datas != null && datas.size() > 0) {
            // Fills text, avatar, download state and progress. The position tag set just after is
            // rewritten on every bind, so a recycled row reports its current position when
            // clicked.
            businessLogic(position, holder, datas);
        }
        //结合点击事件，传递数据,将当前的position保存到tag
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 逻辑判定在该方法中实现
     *
     * @param position
     * @param holder
     * @param datas
     */
    private void businessLogic(final int position, ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        // position indexes datas directly, so it must lie within the list the adapter was given.
        LuBoAndHuiFangListBean.ClassList classList = datas.get(position);

        holder.tvClassName.setText(classList.ClassName);
        holder.tv_zhibo_zhuangtai.setText(classList.getTeacherName());
        holder.tvClassName.setText(classList.ClassName);

        // Each download-control view gets the row position as its tag and this adapter as
        // listener. onClick reads the tag back as an int, so the icon, the animation and the label
        // all respond the same way.
        holder.ivLeft.setTag(position);
        holder.ivLeft.setOnClickListener(this);
        holder.ivLeftGif.setTag(position);
        holder.ivLeftGif.setOnClickListener(this);
        holder.tvLeft.setTag(position);
        holder.tvLeft.setOnClickListener(this);

        showTeacher(classList.TeacherImg, holder.ivTeacher);

        // ClassId must be a numeric string, since Integer.parseInt throws on anything else. The
        // parsed id keys the local course record, which may be null. Both updateVideoUI and the
        // progress branch below handle that null.
        int classID = Integer.parseInt(classList.getClassId());
        TgCourseData td = TgDataApi.getCursorData(context, classID);
        updateVideoUI(holder, td, classList);

        if (td != null) {

            // Progress is playTime over totalTime, both copied into doubles so the ratio keeps its
            // fraction. For example, playTime 300 and totalTime 1200 give 0.25, which is formatted
            // with 0 decimal places. A playTime of 0, or no record at all, shows the not-watched
            // text instead.
            if (td.playTime != 0) {
                double dbPlayTime = td.playTime;
                double dbtotalTime = td.totalTime;
                String percentage = StringUtils.formattedDecimalToPercentage(dbPlayTime / dbtotalTime, 0);
                holder.tv_live_state.setText("观看" + percentage);
            } else {
                holder.tv_live_state.setText("未观看");
            }

        } else {
            holder.tv_live_state.setText("未观看");
        }
    }

    /**
     * 更新录播界面的下载部分的UI
     *
     * @param holder
     * @param td
     */
    private void updateVideoUI(ViewHolder holder, TgCourseData td, LuBoAndHuiFangListBean.ClassList classList) {
        // The no-video test comes first. When both the TS URL and the play URL are empty, the row
        // shows the grey no-video state even if the local record reports a download status.
        if (TGCommonUtils.isUrlEmpty(classList.getTSTopUrl()) && TextUtils.isEmpty(classList.getBoFangUrl())) {//无视频
            holder.ivLeftGif.setVisibility(View.INVISIBLE);
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.ivLeft.setBackgroundResource(R.drawable.download_grey);
            holder.tvLeft.setText("暂无视频");
        } else {
            // Status 1 shows the animated view and hides the static icon, and every other case
            // does the reverse, so exactly one of the two is visible.
            if (td != null && td.downloadStatus == 1) {//正在下载
                holder.ivLeftGif.setVisibility(View.VISIBLE);
                holder.ivLeft.setVisibility(View.INVISIBLE);
                holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                holder.tvLeft.setText("正在下载");
            } else {//其他
                holder.ivLeftGif.setVisibility(View.INVISIBLE);
                holder.ivLeft.setVisibility(View.VISIBLE);
                // Statuses 4, 3 and 2 each set their own text, colour and icon. A null record or
                // any other status falls through to the default download prompt.
                if (td != null && (td.downloadStatus == 4)) {//下载完成
                    holder.tvLeft.setText("下载完成");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_finish);
                } else if (td != null && (td.downloadStatus == 3)) {//等待下载
                    holder.tvLeft.setText("等待下载");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_padding);

                } else if (td != null && (td.downloadStatus == 2)) {//暂停
                    holder.tvLeft.setText("已暂停");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_666666));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_pause);
                } else {//默认
                    holder.tvLeft.setText("下载视频");
                    holder.tvLeft.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                    holder.ivLeft.setBackgroundResource(R.drawable.download_red);
                }
            }

        }
    }

    /**
     * Loads the avatar as a circle from Imgs_URL plus the given path, showing the default teacher
     * drawable while loading and when the load fails.
     */
    private void showTeacher(final String imgUrl, final ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .fitCenter()
                .circleCrop()
                ;

        // Tied to the ImageView: a rebind cancels the earlier load, and the default shows until the
        // new one arrives.
        Glide.with(context)
                .load(TGConsts.Imgs_URL + imgUrl)
                .apply(options)
                .into(imageView);
    }


    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. The rl_myclass_detail id goes to onItemClick, and the
        // three download-control ids go to onLeftClick, each with the position read from the tag.
        // Other ids are ignored. The listener must be registered before rows can be clicked.
        switch (v.getId()) {
            case R.id.rl_myclass_detail:
                itemClickListener.onItemClick(v, (int) v.getTag());
                break;
            case R.id.iv_left:
            case R.id.iv_left_gif:
            case R.id.tv_left:
                itemClickListener.onLeftClick(v, (int) v.getTag());
                break;
        }
    }

    /**
     * 添加点击的接口回调
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * onItemClick receives clicks on the row body, and onLeftClick receives clicks on the
         * download icon, animation or label. Both get the adapter position taken from the view
         * tag.
         */
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);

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
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTeacher;
        TextView tvClassName;
        ImageView ivLeft;
        ImageView ivLeftGif;
        TextView tvLeft;
        TextView tv_zhibo_zhuangtai;
        TextView tv_live_state;

        public ViewHolder(View itemView) {
            super(itemView);
            //各种findView initData
            ivTeacher = itemView.findViewById(R.id.iv_teacher);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivLeftGif = itemView.findViewById(R.id.iv_left_gif);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tv_zhibo_zhuangtai = itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_live_state = itemView.findViewById(R.id.tv_live_state);
            // The animated view's background must be an AnimationDrawable, or the cast fails. It
            // is started once here, when the holder is created, and binding only toggles its
            // visibility.
            AnimationDrawable drawableDot = (AnimationDrawable) ivLeftGif.getBackground();
            drawableDot.start();
        }
    }

}
