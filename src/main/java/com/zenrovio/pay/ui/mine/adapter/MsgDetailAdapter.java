/*
 * Shows a list of MsgListBean messages as rows of title, creation time and content. The base
 * adapter calls onCreateCustomerViewHolder to inflate item_list_msg into a MyHolder, then
 * onBindCustomerViewHolder for each position, which hands the item at that position to the holder
 * to write into its text views.
 */
package com.zenrovio.pay.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.BaseRecyclerViewHolder;
import com.zenrovio.pay.bean.MsgListBean;

public class MsgDetailAdapter extends AFinalRecyclerViewAdapter<MsgListBean> {

    public MsgDetailAdapter(Context context) {
        super(context);
    }

    /**
     * 设置自定义布局
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(m_Inflater.inflate(R.layout.item_list_msg, parent,
                false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        super.onBindCustomerViewHolder(holder, position);

        // The cast relies on the holder coming from onCreateCustomerViewHolder, which only ever
        // creates MyHolder instances.
        MyHolder h = (MyHolder) holder;
        h.setContent(position, getItem(position));
    }


    class MyHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_timestamp)
        TextView tv_timestamp;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public MyHolder(View v) {
            super(v);
            // Binding in the constructor fills the annotated fields from itemView once, so they
            // are set before any setContent call, including on recycled rows.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, MsgListBean bean) {
            // Title, created time and content are copied from the bean as they are, with no
            // formatting, so the time appears in whatever form the bean holds it.
            tv_title.setText(bean.getTitle());
            tv_timestamp.setText(bean.getCreated());
            tv_content.setText(bean.getContent());
        }
    }
}
