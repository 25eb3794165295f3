/*
 * Lists withdrawal records, one row per WithdawalBean, showing target account, requested amount,
 * amount received, fee and time. Rows are inflated from withdraw_item_layout into a MyHolder that
 * finds its five text views once; binding overrides onBindViewHolder directly and writes the
 * bean's values into those views.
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
import com.zenrovio.pay.bean.WithdawalBean;

/**
 * The adapter is raw-typed, so getItem returns an Object that is cast to WithdawalBean at bind
 * time; an item of any other type throws a ClassCastException there.
 */
public class WithDrawListAdapter extends AFinalRecyclerViewAdapter{

    public WithDrawListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(
                m_Inflater.inflate(R.layout.withdraw_item_layout,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdawalBean bean = (WithdawalBean) getItem(position);
        MyHolder myHolder = (MyHolder) holder;
        // The target is the description and card number joined by a comma, e.g. "desc" and "6222"
        // give "desc,6222"; %s prints each value's string form, so amounts below appear exactly as
        // the bean holds them after the ￥ sign.
        myHolder.dest.setText(String.format("%s,%s",bean.getSettle_desc(),bean.getCard_no())); //获取目标
        myHolder.getCount.setText(String.format("￥%s",bean.getTrue_money())); //真实获取数额
        myHolder.money.setText(String.format("￥%s",bean.getMoney())); //提现数额
        myHolder.time.setText(bean.getCash_time()); //提现时间
        myHolder.serviceCharge.setText(String.format("￥%s",bean.getFeel())); //手续费
    }

    class MyHolder extends BaseRecyclerViewHolder {
        private final TextView dest;
        private final TextView money;
        private final TextView time;
        private final TextView serviceCharge;
        private final TextView getCount;

        /**
         * Each view is looked up once per holder, so binding a recycled row only sets text and
         * does no further searches.
         */
        public MyHolder(View view) {
            super(view);
            dest = (TextView) view.findViewById(R.id.tv_drawlist_desc);
            money = (TextView) view.findViewById(R.id.tv_withdrawlist_money);
            time = (TextView) view.findViewById(R.id.tv_drawlist_time);
            serviceCharge = (TextView) view.findViewById(R.id.tv_drawlist_service_charge);
            getCount = (TextView) view.findViewById(R.id.tv_withdrawlist_get_count);
        }
    }

}
