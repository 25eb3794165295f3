/*
 * Plain ViewHolder subclass that serves as the common holder type for the shared adapter base and
 * its rows.
 */
package com.zenrovio.pay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

	public BaseRecyclerViewHolder(View itemView) {
		super(itemView);
	}
}
