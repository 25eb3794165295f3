/*
 * Lists customer records, each row showing a title, a payment time and an amount. setData replaces
 * the backing list's contents and addData appends to it, and both then refresh every row.
 * onBindViewHolder copies three fields from a GetUserItemData into the holder's cached views. Each
 * setter blanks its view on empty input, so recycled rows show no stale text.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.GetUserItemData;

import java.util.ArrayList;
import java.util.List;

public class DevelopCustomerAdapter extends RecyclerView.Adapter<DevelopCustomerAdapter.DevelopCustomerHolder> {
    private Context mContext;

    private List<GetUserItemData> mData;

    /**
     * The list reference is kept as it is, so later setData and addData calls change the caller's
     * list too.
     */
    public  DevelopCustomerAdapter(Context context,  List<GetUserItemData> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Clears and refills the existing list when there is one. It adopts the argument only when the
     * adapter has no list yet.
     */
    public  void setData( List<GetUserItemData> list) {
        if (this.mData == null) {
            this.mData = list;
        } else {
            this.mData.clear();
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, creating an ArrayList first if needed, then redraws every
     * row.
     */
    public  void addData( List<GetUserItemData> list) {
        if (this.mData == null) {
            this.mData = new ArrayList<GetUserItemData>();
        }
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DevelopCustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_develop_customer, parent, false);
        return new DevelopCustomerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DevelopCustomerHolder holder, int position) {
        // The setter order does not matter, since each setter only touches its own view.
        GetUserItemData data = this.mData.get(position);
        holder.setDevCusMoney(data.getMoney());
        holder.setDevCusTitle(data.getTitle());
        holder.setPayTime(data.getPay_time());
    }

    @Override
    public int getItemCount() {
        if (this.mData != null) {
            return this.mData.size();
        }
        return 0;
    }

    public static class DevelopCustomerHolder extends RecyclerView.ViewHolder {

        /**
         * The three views are looked up once per holder in the constructor.
         */
        private final TextView devCusTitle, pay_time_info, devCusMoney;

        public DevelopCustomerHolder(@NonNull View itemView) {
            super(itemView);
            this.devCusTitle = (TextView) itemView.findViewById(R.id.tv_dev_cus_title);
            this.pay_time_info = (TextView) itemView.findViewById(R.id.tv_dev_cus_pay_time);
            this.devCusMoney = (TextView) itemView.findViewById(R.id.tv_dev_cus_money_value);
        }

        public void setDevCusTitle(String devCusTitle) {
            if (TextUtils.isEmpty(devCusTitle)) {
                this.devCusTitle.setText("");
            } else {
                this.devCusTitle.setText(devCusTitle);
            }
        }

        public void setPayTime(String payTime) {
            if (TextUtils.isEmpty(payTime)) {
                this.pay_time_info.setText("");
            } else {
                this.pay_time_info.setText(payTime);
            }
        }

        /**
         * Prefixes "¥" to the raw amount, e.g. "30" becomes "¥30". Null or empty clears the view.
         */
        public void setDevCusMoney(String devCusMoney) {
            if (TextUtils.isEmpty(devCusMoney)) {
                this.devCusMoney.setText("");
            } else {
                this.devCusMoney.setText("¥" + devCusMoney);
            }
        }
    }
}
