/*
 * Shows a list of shops, with name, status, contact person, phone and review time, and a failure
 * reason for one status value. It extends AFinalRecyclerViewAdapter and supplies only row creation
 * and binding; the item list lives in the base class. Because the base type is used raw, getItem's
 * result is cast to ShopItemBean here. Row views reach MyHolder through its annotated fields.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.ShopItemBean;

public class HomeListAdapter extends AFinalRecyclerViewAdapter{

    public HomeListAdapter(Context context) {
        super(context);
    }


    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // m_Inflater is inherited from the base adapter.
        return new MyHolder(m_Inflater.inflate(R.layout.home_list_item, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base class's binding runs first, then the shop fields are filled in.
        super.onBindCustomerViewHolder(holder, position);
        // This cast throws if the base list holds anything other than ShopItemBean, since the raw
        // base type does not enforce the element type.
        ShopItemBean shopItemBean = (ShopItemBean) getItem(position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.setTitle(shopItemBean.getBiz_name());
        myHolder.setStatus(shopItemBean.getStatusDesc());
        myHolder.setPersonName(shopItemBean.getLink_name());
        myHolder.setPersonTel(shopItemBean.getLink_phone());
        myHolder.setSHTime(shopItemBean.getReg_time());
        myHolder.setSHReason(shopItemBean);
    }

    class MyHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_home_shop_name)
        TextView tvHomeShopName;
        @BindView(R.id.tv_home_shop_sh_status)
        TextView tvHomeShopShStatus;
        @BindView(R.id.tv_home_shop_person_name)
        TextView tvHomeShopPersonName;
        @BindView(R.id.tv_home_shop_person_tel)
        TextView tvHomeShopPersonTel;
        @BindView(R.id.tv_home_shop_sh_time)
        TextView tvHomeShopShTime;
        @BindView(R.id.tv_home_sh_reason)
        TextView tvHomeShReason;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields from itemView. Without this call every setter below
            // would hit null fields.
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                this.tvHomeShopName.setText("");
            } else {
                this.tvHomeShopName.setText(title);
            }
        }

        /**
         * Unlike the other setters, this one has no empty check: the text is set as given.
         */
        public void setStatus(String status) {
            this.tvHomeShopShStatus.setText(status);
        }

        /**
         * A non-empty name follows the contact label, e.g. "Li" becomes "联系人：Li".
         */
        public void setPersonName(String personName) {
            if (TextUtils.isEmpty(personName)) {
                this.tvHomeShopPersonName.setText("");
            } else {
                this.tvHomeShopPersonName.setText(String.format("联系人：%s", personName));
            }
        }

        /**
         * A non-empty phone number follows the contact-phone label. Empty clears the view.
         */
        public void setPersonTel(String personTel) {
            if (TextUtils.isEmpty(personTel)) {
                this.tvHomeShopPersonTel.setText("");
            } else {
                this.tvHomeShopPersonTel.setText(String.format("联系电话：%s", personTel));
            }
        }

        /**
         * A non-empty time follows the review-time label. Empty clears the view.
         */
        public void setSHTime(String shTime) {
            if (TextUtils.isEmpty(shTime)) {
                this.tvHomeShopShTime.setText("");
            } else {
                this.tvHomeShopShTime.setText(String.format("审核时间：%s", shTime));
            }
        }

        /**
         * The reason view is visible only when status is 4, and then shows the reason after its
         * label. For any other status it is GONE, so the row's space collapses and a recycled row
         * does not keep an earlier shop's reason.
         */
        public void setSHReason(ShopItemBean itemBean) {
            if (itemBean.getStatus() == 4) {
                this.tvHomeShReason.setVisibility(View.VISIBLE);
                this.tvHomeShReason.setText(String.format("失败原因：%s", itemBean.getReason()));
            } else {
                this.tvHomeShReason.setVisibility(View.GONE);
            }
        }
    }
}
