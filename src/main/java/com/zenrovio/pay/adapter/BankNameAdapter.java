/*
 * RecyclerView adapter used to pick a bank inside a dialog, where each row shows a bank's icon and
 * name. Tapping a row dismisses the dialog given to the constructor, then passes that BankNameBean
 * to the listener set through setClickListener. setData replaces the rows and addData appends to
 * them, and both redraw the whole list.
 */
package com.zenrovio.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.bean.BankNameBean;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class BankNameAdapter extends RecyclerView.Adapter<BankNameAdapter.BankNameHolder>{
    private List<BankNameBean> mData;
    private Context mContext;
    /**
     * May be null; the click handler then skips the dismiss and only reports the choice.
     */
    private final CustomDialog mCustomDialog;
    private OnItemClickListener mClickListener;

    public BankNameAdapter(Context context, List<BankNameBean> data, CustomDialog customDialog) {
        this.mContext = context;
        this.mData = data;
        this.mCustomDialog = customDialog;
    }

    /**
     * When a list already exists it is cleared and refilled in place, so the list passed to the
     * constructor changes as well.
     */
    public void setData(List<BankNameBean> data){
        if (mData == null) {
            mData = data;
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Starts an ArrayList when there is none, so appending works after a null constructor list.
     */
    public void addData(List<BankNameBean> data){
        if (mData == null) {
            mData = new ArrayList<BankNameBean>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BankNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_name, parent, false);
        return new BankNameHolder(view);
    }

    @Override
    public void onBindViewHolder(BankNameHolder holder, int position) {
        final BankNameBean dataBean = mData.get(position);
        holder.setDataAndListener(mContext,dataBean);
        // The dialog is dismissed first, so it closes even when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCustomDialog != null){
                    mCustomDialog.doDismiss();
                }
                // The bean is passed typed as Object, so the receiver must cast it to BankNameBean
                // to use its fields.
                if(mClickListener != null){
                    mClickListener.onItemClick(dataBean);
                }
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public static class BankNameHolder extends RecyclerView.ViewHolder {
        private final ImageView bankIcon;
        private final TextView bankTitle;
        private Context mContext;

        /**
         * Looks up the icon and title views once per inflated row.
         */
        public BankNameHolder(View itemView) {
            super(itemView);
            this.bankIcon = (ImageView) itemView.findViewById(R.id.iv_bank_icon);
            this.bankTitle = (TextView) itemView.findViewById(R.id.tv_bank_title);
        }

        /**
         * The holder is built without a context, so each bind stores the one passed in, which
         * image loading needs.
         */
        public void setDataAndListener(Context context,BankNameBean bean) {
            this.mContext = context;
            setBankIcon(mContext,bean.getIcon());
            setTitle(bean.getName());
        }

        public void setBankIcon(Context context, String imgUrl) {
            // Image loading is handed to ImageUtils.getPic along with the view, the context and
            // banner_default.
            ImageUtils.getPic(imgUrl, bankIcon, context, R.mipmap.banner_default);
        }

        /**
         * A null or empty name clears the text, so a recycled row drops the previous bank's name.
         */
        public void setTitle(String str){
            if (TextUtils.isEmpty(str)) {
                bankTitle.setText("");
            } else {
                bankTitle.setText(str);
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(Object data);
    }
}
