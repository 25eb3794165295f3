/*
 * Shows message conversations, one row per MsgListBean, with an unread-count badge, avatar, name,
 * latest content and time. The base adapter inflates activity_list_msg through
 * onCreateCustomerViewHolder, and for each position onBindCustomerViewHolder passes the item to
 * MyHolder.setContent, which writes its fields into the views bound by ButterKnife.
 */
package com.zenrovio.pay.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.BaseRecyclerViewHolder;
import com.zenrovio.pay.bean.MsgListBean;
import com.zenrovio.pay.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgListAdapter extends AFinalRecyclerViewAdapter<MsgListBean> {

    public MsgListAdapter(Context context) {
        super(context);
    }

    /**
     * 设置自定义布局
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(m_Inflater.inflate(R.layout.activity_list_msg, parent,
                false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        super.onBindCustomerViewHolder(holder, position);

        // The cast holds because onCreateCustomerViewHolder only makes MyHolder instances.
        MyHolder h = (MyHolder) holder;
        h.setContent(position, getItem(position));
    }


    class MyHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.my_msg_num_tv)
        TextView my_msg_num_tv;
        @BindView(R.id.iv_icon)
        CircleImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_timestamp)
        TextView tv_timestamp;

        public MyHolder(View v) {
            super(v);
            // Binding here sets every field before setContent can run, whether the holder is new
            // or recycled.
            ButterKnife.bind(this, itemView);
        }

        public void setContent(int position, MsgListBean bean) {
            // The badge view and the raw unread count go to Util.setNumStyle, which decides how
            // the number is shown, instead of this holder setting text itself.
            Util.setNumStyle(my_msg_num_tv, bean.getNo_read());
            tv_timestamp.setText(bean.getCreated());
            // The row title is the bean's name, not its title field, while detail takes the
            // content.
            tv_title.setText(bean.getName());
            tv_detail.setText(bean.getContent());
            // The avatar loads with the adapter's m_Context, reachable here because MyHolder is an
            // inner, non-static class.
            ImageUtils.getPic(bean.getAvatar(), iv_icon, m_Context);
        }
    }
}
