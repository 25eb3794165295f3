/*
 * Bank card list built on AFinalRecyclerViewAdapter, where each row shows a card's bank name,
 * type, holder name, masked number and icon. Row clicks go to the base class's listener. The
 * delete label, edit icon and main layout each pass themselves as the view argument, so a single
 * listener can tell the three actions apart by view.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.BankCardBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankListAdapter extends AFinalRecyclerViewAdapter<BankCardBean> {

    /**
     * The parameter's type is Context, so super(ctx) runs the base class's Context constructor
     * even when an Activity is passed; inflation then uses the application context and m_Activity
     * stays null.
     */
    public BankListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(m_Inflater.inflate(R.layout.bank_item_layout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base call first sets click and long-click listeners on the whole item view, then the
        // row sets its own listeners.
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        // getItem returns null only for positions past the list, and real rows are only bound for
        // indices inside it.
        myHolder.setContent(position, getItem(position),m_Context);
    }

    class MyHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ)
        CircleImageView civ;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_type)
        TextView tvBankType;
        @BindView(R.id.tv_card_person)
        TextView tvCardPerson;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.main)
        RelativeLayout main;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final BankCardBean bankCardBean, Context context) {
            tvBankName.setText(bankCardBean.getBank_name());

            tvBankType.setText(bankCardBean.getCard_type());

            tvCardPerson.setText(bankCardBean.getCard_name());

            String card_no = bankCardBean.getCard_no();
            // Three masked groups are followed by the last four characters, so a number ending in
            // 5678 shows as "**** **** **** 5678"; the number must have at least four characters.
            tvCardNum.setText("**** **** **** " + card_no.substring(card_no.length() - 4));

            // position is fixed at bind time, unlike the base click handler, which reports
            // getAdapterPosition.
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(tvDel, position, bankCardBean);
                    }
                }
            });
            iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(iv_edit, position, bankCardBean);
                    }
                }
            });
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(main, position, bankCardBean);
                    }
                }
            });
            // Glide loads the bank icon into the circular image view using the context passed in.
            Glide.with(context).load(bankCardBean.getIcon()).into(civ);
        }

    }



}
