package com.ixrebex.androidapp.adapter.openClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.MyClassResult;

/**
 * 直播课一行：名称、时间、老师、状态
 */
public class MyClassViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvLiveName;
    private final TextView tvLiveTime;
    private final TextView tvTeacher;
    private final TextView tvStatue;

    public MyClassViewHolder(View itemView) {
        super(itemView);
        tvLiveName = itemView.findViewById(R.id.tv_live_name);
        tvLiveTime = itemView.findViewById(R.id.tv_live_time);
        tvTeacher = itemView.findViewById(R.id.tv_teacher);
        tvStatue = itemView.findViewById(R.id.tv_statue);
    }

    public void update(MyClassResult.InfoBean.LiveListsBean bean) {
        tvLiveName.setText(bean.getLiveName());
        tvLiveTime.setText(bean.getLiveTime() + " - " + bean.getEndTime());
        tvTeacher.setText(bean.getTeacherName());
        //1 直播中，2 已预约，3 回放，4 未预约
        switch (bean.getStatue()) {
            case 1:
                tvStatue.setText("进入直播");
                break;
            case 2:
                tvStatue.setText("取消预约");
                break;
            case 3:
                tvStatue.setText("观看回放");
                break;
            case 4:
                tvStatue.setText("课程预约");
                break;
            default:
                tvStatue.setText("");
                break;
        }
    }
}
