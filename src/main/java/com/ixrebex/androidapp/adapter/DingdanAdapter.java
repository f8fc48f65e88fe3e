/*
 * Shows a list of orders, each with number, name, price, time, an expiry mark and up to two
 * buttons chosen by the order state. Binding stores the row position as a tag on the row and on
 * both buttons, and sets the adapter itself as their click handler. onClick reads that tag back
 * and, by view id, calls one of the three methods of the listener passed to
 * setOnItemClickListener, so that listener must be set before the first click.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.DingDanInfo;

import java.util.ArrayList;

/**
 * <p>订单列表适配器</p>
 */

public class DingdanAdapter extends RecyclerView.Adapter<DingdanAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;
    private ArrayList<DingDanInfo.OrderList> datas = null;
    /**
     * Holds the order most recently bound; businessLogic overwrites it on each call.
     */
    private DingDanInfo.OrderList item = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;


    public DingdanAdapter(Context context, ArrayList<DingDanInfo.OrderList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dingdan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DingdanAdapter.ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // The root view's tag is set on every bind, even when no data was bound.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list, so the list passed to the constructor must be non-null.
        return datas.size();
    }


    /**
     * 业务逻辑
     */
    private void businessLogic(int position, ViewHolder holder, ArrayList<DingDanInfo.OrderList> datas) {
        item = datas.get(position);
        // 按钮记录所在位置，供点击回调使用
        holder.tv_purchase_state.setTag(position);
        holder.tv_details.setTag(position);
        // 订单编号
        String orderNum = String.format("订单号：%s", item.OrderId);
        holder.tvDingdanhao.setText(orderNum);
        // 订单名称
        holder.tvName.setText(item.ClassName);
        // 订单总价
        String price = String.format("¥%s", item.Cash);
        holder.tvPrice.setText(price);
        // 购买时间
        holder.tvTime.setText(item.Time);
        //过期状态 true过期，显示过期标记
        if (item.IsExpire) {
            // Set both ways on every bind so a recycled view does not keep the mark of an earlier
            // order.
            holder.tv_overdue.setVisibility(View.VISIBLE);
        } else {
            holder.tv_overdue.setVisibility(View.GONE);
        }
        //订单状态
        switch (item.State) {
            case "1": //交易取消
                // Cancelled: the state text has no button background, and the row itself is the
                // only view given a click handler.
                holder.tv_purchase_state.setVisibility(View.VISIBLE);
                holder.tv_purchase_state.setBackground(null);
                // 隐藏第二个按钮
                holder.tv_details.setVisibility(View.GONE);
                holder.tv_purchase_state.setText("交易取消");
                holder.rl_dingdan_item.setOnClickListener(this);
                break;
            case "4"://交易成功
                //看下快递状态的
                if (1 == Integer.parseInt(item.KuaiDiStatus)) {
                    // KuaiDiStatus must parse as an integer. A value of 1 adds a second button
                    // whose taps go to onCancleClick; any other value shows only the state text.
                    holder.tv_purchase_state.setVisibility(View.VISIBLE);
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_purchase_state.setText("交易成功");
                    holder.tv_purchase_state.setBackground(null);
                    // 查看物流
                    holder.tv_details.setText("查看物流");
                    holder.tv_details.setOnClickListener(this);
                    holder.rl_dingdan_item.setOnClickListener(this);
                } else {
                    // This branch gives only the row a click handler; the state text gets none
                    // here.
                    holder.tv_purchase_state.setVisibility(View.VISIBLE);
                    holder.tv_details.setVisibility(View.GONE);
                    holder.tv_purchase_state.setText("交易成功");
                    holder.tv_purchase_state.setBackground(null);
                    holder.rl_dingdan_item.setOnClickListener(this);
                }
                break;
            case "0"://未付款
                // Unpaid orders get both buttons: taps on the red state button go to onPayClick,
                // and taps on the second button go to onCancleClick.
                holder.tv_purchase_state.setVisibility(View.VISIBLE);
                holder.tv_purchase_state.setText("去支付");
                holder.tv_purchase_state.setBackgroundResource(R.drawable.shape_shaixuan_red_btn);

                holder.tv_details.setVisibility(View.VISIBLE);
                holder.tv_details.setText("取消订单");

                holder.tv_purchase_state.setOnClickListener(this);
                holder.tv_details.setOnClickListener(this);
                holder.rl_dingdan_item.setOnClickListener(this);
                break;
            // Other states show neither button, so none is left from a previous binding of this
            // view.
            default:
                holder.tv_purchase_state.setVisibility(View.GONE);
                holder.tv_details.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int pos;
        // Dispatch is by view id, so one handler serves every row; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_purchase_state: //去支付
                // The tag holds the position boxed as Integer at bind time and is unboxed here.
                pos = (int) v.getTag();
                itemClickListener.onPayClick(v, pos);
                break;
            case R.id.rl_dingdan_item:   //item
                pos = (int) v.getTag();
                itemClickListener.onItemClick(v, pos);
                break;
            case R.id.tv_details: //取消订单||查看物流

                pos = (int) v.getTag();

                itemClickListener.onCancleClick(v, pos);
                break;
        }
    }


    /**
     * Looks up each child view once when the row is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDingdanhao;
        TextView tvName;
        TextView tvPrice;
        TextView tvTime;
        TextView tv_purchase_state;
        TextView tv_overdue;
        TextView tv_details;
        RelativeLayout rl_dingdan_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDingdanhao = itemView.findViewById(R.id.tv_dingdanhao);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tv_purchase_state = itemView.findViewById(R.id.tv_purchase_state);
            tv_details = itemView.findViewById(R.id.tv_details);
            rl_dingdan_item = itemView.findViewById(R.id.rl_dingdan_item);
            tv_overdue = itemView.findViewById(R.id.tv_overdue);
        }
    }

    /**
     * 创建一个接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * 回调主体
         *
         * @param view     view
         * @param position 所点击item的位置
         */
        void onItemClick(View view, int position);

        /**
         * 去支付
         *
         * @param view
         * @param position
         */
        void onPayClick(View view, int position);

        /**
         * 取消订单||查看物流
         *
         * @param view
         * @param position
         */
        void onCancleClick(View view, int position);
    }

    /**
     * 对外提供set方法
     *
     * @param listener
     */
    public void setOnItemClickListener(DingdanAdapter.OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
