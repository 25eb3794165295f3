/*
 * RecyclerView adapter that lists apprentice records. Each row shows a name, avatar, totals and
 * registration time from an ApprenticeItemBean, and tapping the history label opens
 * OperationRecordActivity for that user. setData replaces the rows and addData appends to them,
 * and both redraw the whole list. The holder's setters blank a text view for empty input and fall
 * back to the launcher icon when there is no avatar.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrovio.commoncore.utils.GlideRoundTransform;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.ApprenticeItemBean;
import com.zenrovio.pay.ui.home.apprentice.OperationRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeListAdapter extends RecyclerView.Adapter<ApprenticeListAdapter.ApprenticeListHolder> {
    /**
     * May be null until setData or addData runs; getItemCount counts null as zero rows.
     */
    private List<ApprenticeItemBean> mData;
    private Context mContext;

    /**
     * Keeps a reference to data rather than copying it; null is accepted.
     */
    public ApprenticeListAdapter(Context context,List<ApprenticeItemBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Reuses the list passed to the constructor when one exists, so the caller's list is cleared
     * and refilled (unless data is that list itself); a null data argument throws on this path.
     */
    public void setData(List<ApprenticeItemBean> data){
        if (mData == null || mData == data) {
            mData = data;
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty ArrayList the first time it is needed, so appending works even when the
     * adapter was built with null.
     */
    public void addData(List<ApprenticeItemBean> data){
        if (mData == null) {
            mData = new ArrayList<ApprenticeItemBean>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ApprenticeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apprentice_list, parent, false);
        // The holder gets the adapter's context because it uses it to load avatars with Glide.
        return new ApprenticeListHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ApprenticeListHolder holder, int position) {
        // mData is non-null here, because getItemCount returns 0 for null and then no row is
        // bound.
        ApprenticeItemBean dataBean = mData.get(position);
        holder.setApprenticeName(dataBean.getUser_name());
        holder.setApprenticeTag(dataBean.getAvatar());
        // getTotal_money feeds setRedPack and getTotal_biz feeds setShopNum.
        holder.setRedPack(dataBean.getTotal_money());
        holder.setRegisterTime(dataBean.getReg_time());
        holder.setShopNum(dataBean.getTotal_biz());
        // A new listener is set on every bind, so a recycled row opens the record of the user
        // currently bound to it.
        holder.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is passed in the extras under the "userid" key.
                Bundle bundle=new Bundle();
                bundle.putString("userid",dataBean.getUser_id());
                MyApplication.openActivity(mContext, OperationRecordActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size() ;
        }
        return 0;
    }
    /**
     * Looks up the row's views once per inflated row and formats values into them.
     */
    public static class ApprenticeListHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final TextView apprenticeName;
        private final TextView registerTime;
        private final TextView shopNum;
        private final TextView redPack;
        private final TextView history;
        private final ImageView apprenticeTag;

        public ApprenticeListHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            this.apprenticeTag = (ImageView) itemView.findViewById(R.id.iv_apprentice_tag);
            this.apprenticeName=(TextView)itemView.findViewById(R.id.tv_apprentice_name);
            this.registerTime = (TextView) itemView.findViewById(R.id.tv_apprentice_register_time);
            this.shopNum = (TextView) itemView.findViewById(R.id.tv_apprentice_shop_num);
            this.redPack = (TextView) itemView.findViewById(R.id.tv_apprentice_red_pack);
            this.history = (TextView) itemView.findViewById(R.id.tv_apprentice_history);
        }

        /**
         * A null or empty URL shows the launcher icon; otherwise Glide loads the image as a bitmap
         * with a GlideRoundTransform built with 10.
         */
        public void setApprenticeTag(String itemUrl) {
            if (TextUtils.isEmpty(itemUrl)) {
                apprenticeTag.setImageResource(R.mipmap.ic_launcher);
            } else {
                Glide.with(mContext).asBitmap().transform(new GlideRoundTransform(mContext,10)).load(itemUrl).into(apprenticeTag);
            }
        }
        /**
         * Non-empty times fill the %s slot of a fixed label; a null or empty time clears the view
         * instead of showing the label alone.
         */
        public void setRegisterTime(String time){
            if (TextUtils.isEmpty(time)) {
                registerTime.setText("");
            } else {
                registerTime.setText(String.format("注册时间：%s",time));
            }
        }
        public void setApprenticeName(String name){
            if (TextUtils.isEmpty(name)) {
                apprenticeName.setText("");
            } else {
                apprenticeName.setText(name);
            }
        }
        /**
         * Like the other text setters, this clears the view for null or empty input, so a recycled
         * row never keeps the previous user's value.
         */
        public void setShopNum(String shopNum){
            if (TextUtils.isEmpty(shopNum)) {
                this.shopNum.setText("");
            } else {
                this.shopNum.setText(shopNum);
            }
        }
        public void setRedPack(String str){
            if (TextUtils.isEmpty(str)) {
                redPack.setText("");
            } else {
                redPack.setText(str);
            }
        }
    }
}
