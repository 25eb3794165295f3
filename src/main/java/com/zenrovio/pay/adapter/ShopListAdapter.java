/*
 * Shows one row per ShopItemBean in a RecyclerView. onBindViewHolder copies each bean's
 * registration time, address, short name, image URL and status into the holder, and a click on the
 * row opens ShopDetailActivity with that shop's id. setData replaces the rows and addData appends
 * to them, and both redraw the whole list. The holder looks up its child views once and keeps the
 * image and status styling rules.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrovio.commoncore.utils.GlideRoundTransform;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.ShopItemBean;
import com.zenrovio.pay.ui.home.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ShopListHolder> {

    private Context mContext;
    /**
     * May be null until setData or addData supplies rows, and getItemCount reports zero meanwhile;
     * the list given to the constructor is kept by reference.
     */
    private List<ShopItemBean> mData;

    public ShopListAdapter(Context mContext, List<ShopItemBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * When no list is held yet, the given list itself is adopted; otherwise the held list is
     * cleared and refilled, so the same list object stays in place.
     */
    public void setData(List<ShopItemBean> datas) {
        if (mData == null) {
            mData = datas;
        } else {
            mData.clear();
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list first when none is held, then redraws every row rather than only the
     * appended range.
     */
    public void addData(List<ShopItemBean> datas) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ShopListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only lets
        // the layout's size parameters resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_list, parent, false);
        return new ShopListHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ShopListHolder holder, final int position) {
        final ShopItemBean dataBean = mData.get(position);
        holder.setOpenTime(dataBean.getReg_time());
        holder.setShopAddr(dataBean.getAddress());
        holder.setShopName(dataBean.getBiz_short_name());
        holder.setShopTag(dataBean.getBiz_img());
        holder.setState(dataBean.getStatus(), dataBean.getStatusDesc());
        // The listener is replaced on every bind, so a recycled row opens the shop it currently
        // shows, captured through the final dataBean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id travels under the key biz_id, so any reader of this bundle must use that
                // exact string.
                bundle.putString("biz_id", dataBean.getId());
                MyApplication.openActivity(mContext, ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public static class ShopListHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final ImageView shopTag;
        private final TextView shopName;
        private final TextView shopState;
        private final TextView shopAddr, openTime;

        public ShopListHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            shopTag = itemView.findViewById(R.id.iv_shop_tag);
            shopName = itemView.findViewById(R.id.tv_shop_name);
            shopState = itemView.findViewById(R.id.tv_shop_state);
            shopAddr = itemView.findViewById(R.id.tv_shop_addr);
            openTime = itemView.findViewById(R.id.tv_shop_time);
        }

        public void setShopTag(String url) {
            // Null or empty URLs show the default banner image and start no Glide load.
            if (TextUtils.isEmpty(url)) {
                shopTag.setImageResource(R.mipmap.banner_default);
                return;
            }
            Glide.with(mContext).asBitmap().transform(new GlideRoundTransform(mContext, 10)).load(url).into(shopTag);
        }

        public void setShopName(String name) {
            shopName.setText(name);
        }

        public void setState(int status, String statusDesc) {
            // Status 1 or 2 gets the first text color, and any other value, including 0 or
            // negatives, gets the second; the text always comes from statusDesc.
            if (status == 1 || status == 2) {
                shopState.setTextColor(Color.parseColor("#0665E7"));
            } else {
                shopState.setTextColor(Color.parseColor("#E43326"));
            }
            shopState.setText(statusDesc);
        }

        public void setShopAddr(String addr) {
            shopAddr.setText(addr);
        }

        public void setOpenTime(String time) {
            openTime.setText(time);
        }
    }
}
