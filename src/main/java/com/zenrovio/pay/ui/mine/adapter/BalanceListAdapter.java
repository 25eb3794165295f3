/*
 * Shows one earnings row per item (title, amount prefixed with ￥, creation time) in the single
 * item_balance_list layout. The list holds either BussinessProfitItemBean or OtherPorfitItemBean
 * items, and itemType decides which cast onBindViewHolder uses. The caller must therefore keep
 * itemType matched to the list it loads.
 */
package com.zenrovio.pay.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.BaseRecyclerViewHolder;
import com.zenrovio.pay.bean.BussinessProfitItemBean;
import com.zenrovio.pay.bean.OtherPorfitItemBean;

/**
 * Earnings rows of BalanceListActivity. The raw adapter type takes both lists: type 1 holds
 * BussinessProfitItemBean rows, types 2-4 OtherPorfitItemBean rows.
 */
public class BalanceListAdapter extends AFinalRecyclerViewAdapter {

    /**
     * Starts at 1, so a fresh adapter reads its rows as BussinessProfitItemBean; any other value
     * selects OtherPorfitItemBean.
     */
    private int itemType = 1;

    public BalanceListAdapter(Context context) {
        super(context);
    }

    /**
     * Set before the list is swapped, so the rows are read as the beans of the new type.
     */
    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout and MyHolder.
        return new MyHolder(m_Inflater.inflate(R.layout.item_balance_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // If itemType does not match the loaded items, the cast below throws ClassCastException at
        // bind time.
        if (itemType == 1) {
            BussinessProfitItemBean bean = (BussinessProfitItemBean) getItem(position);
            myHolder.title.setText(bean.getTitle());
            // The amount is shown as given, so money "12.50" becomes "￥12.50"; no rounding or
            // formatting is applied.
            myHolder.money.setText(String.format("￥%s", bean.getMoney()));
            myHolder.time.setText(bean.getCreated());
        } else {
            OtherPorfitItemBean bean = (OtherPorfitItemBean) getItem(position);
            myHolder.title.setText(bean.getTitle());
            myHolder.money.setText(String.format("￥%s", bean.getMoney()));
            myHolder.time.setText(bean.getCreated());
        }
    }

    class MyHolder extends BaseRecyclerViewHolder {
        private final TextView title;
        private final TextView money;
        private final TextView time;

        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            money = (TextView) view.findViewById(R.id.tv_money);
            time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
