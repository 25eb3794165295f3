/*
 * Shows a scrolling list of business transaction records, one row per BussinessData item. The
 * adapter holds the backing list. setData replaces its contents and addData extends it, and each
 * then refreshes every row. onBindViewHolder pushes the item's order number, amounts, status and
 * pay time into a BusinessFlowHolder. The holder looks up its six TextViews once when it is
 * created, and most setters blank their view on empty input so a recycled row does not keep the
 * previous item's text.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.BussinessData;

import java.util.ArrayList;
import java.util.List;

public class BusinessFlowAdapter extends RecyclerView.Adapter<BusinessFlowAdapter.BusinessFlowHolder> {
    /**
     * Only used to get the LayoutInflater for new rows.
     */
    private Context mContext;

    /**
     * Can be null until setData or addData runs; getItemCount reports 0 in that case.
     */
    private List<BussinessData> mData;

    public BusinessFlowAdapter(Context context, List<BussinessData> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * When a list already exists, its contents are cleared and refilled from the argument, so the
     * adapter keeps the same list object. Only when there is none does it adopt the caller's list
     * directly.
     */
    public void setData(List<BussinessData> list) {
        if (this.mData == null) {
            this.mData = list;
        } else {
            this.mData.clear();
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, creating an empty ArrayList first if there is none. It then
     * refreshes every row, not just the inserted range.
     */
    public void addData(List<BussinessData> list) {
        if (this.mData == null) {
            this.mData = new ArrayList<BussinessData>();
        }
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BusinessFlowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // lets the row layout's own layout params apply.
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_business_flow_view, parent, false);
        return new BusinessFlowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessFlowHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so mData is non-null whenever
        // this runs.
        BussinessData data = this.mData.get(position);
        holder.setOrderNumInfo(data.getOrder_no());
        holder.setOrderMoney(data.getOrder_money());
        holder.setRedPacketMoney(data.getGift_money());
        holder.setSettlementMoney(data.getPay_money());
        // Uses the overload that takes the whole record and shows its status description; the int
        // overload is not called from this adapter.
        holder.setPayState(data);
        holder.setPayTime(data.getPay_time());
    }

    @Override
    public int getItemCount() {
        if (this.mData != null) {
            return this.mData.size();
        }
        return 0;
    }

    public static class BusinessFlowHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor and reused on every bind.
         */
        private final TextView order_num_info, pay_state, money_num_info, red_packet_num_info, pay_time_info, settlement_money_info_value;

        public BusinessFlowHolder(@NonNull View itemView) {
            super(itemView);
            this.order_num_info = (TextView) itemView.findViewById(R.id.tv_order_num_info);
            this.pay_state = (TextView) itemView.findViewById(R.id.tv_pay_state);
            this.money_num_info = (TextView) itemView.findViewById(R.id.tv_money_num_info);
            this.red_packet_num_info = (TextView) itemView.findViewById(R.id.tv_red_packet_num_info);
            this.pay_time_info = (TextView) itemView.findViewById(R.id.tv_pay_time_info);
            this.settlement_money_info_value = (TextView) itemView.findViewById(R.id.tv_settlement_money_info_value);
        }

        /**
         * Null or empty clears the view. Otherwise the value follows the order-number label, e.g.
         * "A123" is shown as "订单号：A123".
         */
        public void setOrderNumInfo(String orderNumInfo) {
            if (TextUtils.isEmpty(orderNumInfo)) {
                this.order_num_info.setText("");
            } else {
                this.order_num_info.setText(String.format("订单号：%s", orderNumInfo));
            }
        }

        /**
         * Only 0 shows the success label, in a fixed color. Every other value, including
         * negatives, shows the failure label in red.
         */
        public void setPayState(int payState) {
            if (payState == 0) {
                this.pay_state.setText("支付成功");
                this.pay_state.setTextColor(Color.parseColor("#0766E7"));
            } else {
                this.pay_state.setText("支付失败");
                this.pay_state.setTextColor(Color.RED);
            }
        }

        /**
         * There is no empty check here: the description goes straight into the view, and the color
         * is the same fixed value whatever the status.
         */
        public void setPayState(BussinessData data) {
            this.pay_state.setText(data.getPay_status_desc());
            this.pay_state.setTextColor(Color.parseColor("#0E5DC9"));
        }

        /**
         * The amount string is shown as given with a "¥" prefix, with no rounding or formatting,
         * e.g. "12.50" becomes "¥12.50".
         */
        public void setOrderMoney(String orderMoney) {
            if (TextUtils.isEmpty(orderMoney)) {
                this.money_num_info.setText("");
            } else {
                this.money_num_info.setText("¥" + orderMoney);
            }
        }

        public void setRedPacketMoney(String redPacketMoney) {
            if (TextUtils.isEmpty(redPacketMoney)) {
                this.red_packet_num_info.setText("");
            } else {
                this.red_packet_num_info.setText("¥" + redPacketMoney);
            }
        }

        /**
         * Non-empty times are shown exactly as received.
         */
        public void setPayTime(String payTime) {
            if (TextUtils.isEmpty(payTime)) {
                this.pay_time_info.setText("");
            } else {
                this.pay_time_info.setText(payTime);
            }
        }

        /**
         * Same rule as the order amount: empty clears the view, and "8" becomes "¥8".
         */
        public void setSettlementMoney(String settlementMoney) {
            if (TextUtils.isEmpty(settlementMoney)) {
                this.settlement_money_info_value.setText("");
            } else {
                this.settlement_money_info_value.setText("¥" + settlementMoney);
            }
        }
    }
}
