/*
 * Renders each list item as a row showing a record's action and time. Rows are inflated from
 * item_record_layout and held by MyHolder, whose text fields ButterKnife fills when the holder is
 * built.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.BaseRecyclerViewHolder;
import com.zenrovio.pay.bean.ItemLoginHistoryBean;

public class OperateRecordAdapter extends AFinalRecyclerViewAdapter {
    public OperateRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params but does not attach the row,
        // because the RecyclerView adds it itself.
        return new MyHolder(m_Inflater.inflate(R.layout.item_record_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item in the adapter's list must be an ItemLoginHistoryBean, otherwise this cast
        // throws ClassCastException.
        ItemLoginHistoryBean bean = (ItemLoginHistoryBean) getItem(position);
        MyHolder  myHolder = (MyHolder) holder;
        myHolder.tvRecordName.setText(bean.getAction());
        myHolder.tvRecordTime.setText(bean.getReg_time());

    }

    class MyHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
