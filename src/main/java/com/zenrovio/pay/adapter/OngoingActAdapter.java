/*
 * Lists activities as rows, each with an image, title, start and end time, and two actions.
 * onBindViewHolder hands the record to the holder's setDataAndListener, which fills the views, and
 * then attaches two click listeners. One opens ActDetailActivity with the activity id and the
 * adapter's type; the other opens ActOrderActivity with only the id. setData and addData change
 * the backing list, clearing and refilling or appending, and then refresh all rows.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.OngoingActBean;
import com.zenrovio.pay.ui.business.actapply.ActDetailActivity;
import com.zenrovio.pay.ui.business.actapply.ActOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class OngoingActAdapter extends RecyclerView.Adapter<OngoingActAdapter.OngoingActHolder> {

    private Context mContext;

    private List<OngoingActBean> mData;
    /**
     * Set at construction and passed unchanged under the key "type" to the detail screen.
     */
    private String mType;

    /**
     * The list is kept by reference, so setData and addData also change the caller's list.
     */
    public OngoingActAdapter(Context context, List<OngoingActBean> data, String type) {
        this.mContext = context;
        this.mData = data;
        this.mType = type;
    }

    /**
     * Refills the existing list in place, or adopts the argument when the adapter has none yet.
     */
    public void setData(List<OngoingActBean> list) {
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
    public void addData(List<OngoingActBean> list) {
        if (this.mData == null) {
            this.mData = new ArrayList<OngoingActBean>();
        }
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OngoingActHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_ongoing_act, parent, false);
        return new OngoingActHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OngoingActHolder holder, int position) {
        OngoingActBean data = this.mData.get(position);
        // The context is passed in because the static holder has none of its own; it is used for
        // image loading.
        holder.setDataAndListener(mContext, data);
        // The listeners are replaced on every bind and capture this bind's data, so a recycled row
        // opens the record it currently shows, not an earlier one.
        holder.commSettingAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Bundle per click carries the id and the adapter's type.
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                bundle.putString("type", mType);
                MyApplication.openActivity(mContext, ActDetailActivity.class, bundle);
            }
        });
        holder.commActOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order screen gets only the id, with no type.
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                MyApplication.openActivity(mContext, ActOrderActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.mData != null) {
            return this.mData.size();
        }
        return 0;
    }

    public static class OngoingActHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        /**
         * commSettingAct and commActOrder are read directly by the enclosing adapter to attach
         * listeners, which works because a nested class's private fields are visible to its outer
         * class.
         */
        private final TextView actTitle, actStartTime, actEndTime, commSettingAct, commActOrder;

        private final ImageView actImage;

        private String actId;

        public OngoingActHolder(@NonNull View itemView) {
            super(itemView);
            this.actImage = (ImageView) itemView.findViewById(R.id.iv_ongoing_act_image);
            this.actTitle = (TextView) itemView.findViewById(R.id.tv_ongoing_act_title);
            this.actStartTime = (TextView) itemView.findViewById(R.id.tv_ongoing_act_start_time);
            this.actEndTime = (TextView) itemView.findViewById(R.id.tv_ongoing_act_end_time);
            this.commSettingAct = (TextView) itemView.findViewById(R.id.tv_command_setting_act);
            this.commActOrder = (TextView) itemView.findViewById(R.id.tv_command_act_order);
        }

        /**
         * Stores the context and id, then fills the image, end time, start time and title. Each
         * setter handles empty input itself.
         */
        public void setDataAndListener(Context context, OngoingActBean data) {
            this.mContext = context;
            this.actId = data.getId();
            setActImage(context, data.getIcon());
            setEndTime(data.getEnded());
            setStartTime(data.getStarted());
            setTitle(data.getTitle());
        }

        /**
         * With no icon, the launcher image is set as a placeholder, which also replaces any image
         * left on a recycled row. Otherwise Glide loads the icon into the view asynchronously,
         * tied to the given context.
         */
        public void setActImage(Context context, String actImage) {
            if (TextUtils.isEmpty(actImage)) {
                this.actImage.setImageResource(R.mipmap.ic_launcher);
            } else {
                Glide.with(context).load(actImage).into(this.actImage);
            }
        }

        public void setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                this.actTitle.setText("");
            } else {
                this.actTitle.setText(title);
            }
            // The text color is reset on every bind, whether or not there is a title.
            this.actTitle.setTextColor(Color.parseColor("#112a49"));
        }

        public void setStartTime(String startTime) {
            if (TextUtils.isEmpty(startTime)) {
                this.actStartTime.setText("");
            } else {
                // A non-empty time follows the start-time label, e.g. "10:00" becomes
                // "开始时间：10:00".
                this.actStartTime.setText(String.format("开始时间：%s", startTime));
            }
            this.actStartTime.setTextColor(Color.parseColor("#112a49"));
        }

        public void setEndTime(String endTime) {
            if (TextUtils.isEmpty(endTime)) {
                this.actEndTime.setText("");
            } else {
                // A non-empty time follows the end-time label. Empty clears the view.
                this.actEndTime.setText(String.format("结束时间：%s", endTime));
            }
            this.actEndTime.setTextColor(Color.parseColor("#112a49"));
        }
    }
}
