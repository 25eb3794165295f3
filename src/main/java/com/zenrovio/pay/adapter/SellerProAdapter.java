/*
 * Shows StoreProBean items as rows, each with a line on either side, a check image and a name.
 * Items come from the typed base adapter through getItem and getList. The holder picks which lines
 * to show from the row's position, and the selected look from the bean's selector value.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.StoreProBean;

public class SellerProAdapter extends AFinalRecyclerViewAdapter<StoreProBean> {

    public SellerProAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // m_Inflater is inherited from the base adapter.
        return new MyHolder(m_Inflater.inflate(R.layout.seller_pro_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myholder = (MyHolder) holder;
        // The position is passed along so the holder can tell the first and last rows apart.
        myholder.setContent(position, getItem(position));
    }

    class MyHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.left_line)
        View left_line;
        @BindView(R.id.right_line)
        View right_line;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.tv_name)
        TextView tv_name;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The first row hides its left line, the last row hides its right line, and all others
         * show both. With 3 items, positions 0, 1 and 2 hide left, nothing and right. With a
         * single item the position-0 branch wins, so its right line stays visible.
         */
        public void setContent(int pos, StoreProBean bean){
            if(pos==0){
                left_line.setVisibility(View.INVISIBLE);
                right_line.setVisibility(View.VISIBLE);
            }else if(pos==getList().size()-1){
                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.INVISIBLE);
            }else{
                left_line.setVisibility(View.VISIBLE);
                right_line.setVisibility(View.VISIBLE);
            }
            // Only a selector of 1 gives the chosen icon and theme color; any other value gives
            // the unchosen look. Both branches set the icon and the color, so a recycled row
            // always resets.
            if(bean.getSelector()==1){
                iv_check.setBackgroundResource(R.mipmap.choose_icon);
                tv_name.setTextColor(m_Context.getResources().getColor(R.color.theme_color));
            }else{
                iv_check.setBackgroundResource(R.mipmap.unchoose_icon);
                tv_name.setTextColor(m_Context.getResources().getColor(R.color.color_666666));
            }
            tv_name.setText(bean.getName());
        }
    }
}
