/*
 * Generic RecyclerView adapter base that keeps its items in a LinkedList, can show one placeholder
 * row while that list is empty, and wires item click and long-click to a shared listener.
 * Subclasses create real rows in onCreateCustomerViewHolder and may extend
 * onBindCustomerViewHolder. getItemViewType marks the placeholder with TYPE_EMPTY, so
 * onCreateViewHolder inflates the empty layout for it and onBindViewHolder skips binding it. Every
 * list mutator ends with notifyDataSetChanged, and in a GridLayoutManager the placeholder spans
 * the whole row.
 */
package com.zenrovio.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.pay.R;

import java.util.LinkedList;
import java.util.List;

public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

	/**
	 * Off by default, so an empty list shows no rows until showEmptyView(true) is called.
	 */
	private boolean showEmptyView = false;
	
	protected Context m_Context;
	protected Activity m_Activity;
	protected LayoutInflater m_Inflater;

	private List<T> mList;
	public OnItemClickListener<T> mOnItemClickListener;
	/**
	 * Kept well away from 0, which is the type the base getItemViewType returns, so subclasses
	 * that keep the default type do not clash with the placeholder.
	 */
	private final static int TYPE_EMPTY = 10000;

	/**
	 * The Activity constructor fills both context fields; with the Context constructor m_Activity
	 * stays null.
	 */
	public AFinalRecyclerViewAdapter(Activity ctx) {
		mList = new LinkedList<T>();
		this.m_Context = ctx;
		this.m_Activity = ctx;
		this.m_Inflater = LayoutInflater.from(m_Context);
	}

	/**
	 * Uses the application context for inflation and leaves m_Activity null.
	 */
	public AFinalRecyclerViewAdapter(Context appContext) {
		mList = new LinkedList<T>();
		this.m_Context = appContext.getApplicationContext();
		this.m_Inflater = LayoutInflater.from(m_Context);
	}
	
	/**
	 * Returns the live list rather than a copy; anyone changing it through this reference must
	 * call a notify method themselves.
	 */
	public List<T> getList() {
		return mList;
	}
	
	@Override
	public int getItemViewType(int position) {
		Log.d("----pos-----",  isEmptyPosition(position)+"----");
		if(isEmptyPosition(position)) {
			return TYPE_EMPTY;
		}
		return super.getItemViewType(position);
	}
	
	/**
	 * True only for row 0 while the placeholder is on and the list is empty; with 0 items and the
	 * flag on, position 0 gives true, and with 3 items it is always false.
	 */
	public boolean isEmptyPosition(int position) {
		int size = (mList != null ? mList.size() : 0);
		return position == 0 && showEmptyView && size == 0;
	}

	@Override
	public int getItemCount() {
		int size = (mList != null ? mList.size() : 0);
		// With 3 items this returns 3; with 0 items it returns 1 when the placeholder is on and 0
		// when it is off.
		return size > 0 ? size : (showEmptyView ? 1 : 0);
	}

	public T getItem(int position) {
		// A position past the end returns null instead of throwing; that includes the
		// placeholder's position 0 on an empty list.
		if (position > mList.size() - 1)
			return null;
		else
			return mList.get(position);
	}

	/**
	 * Replaces the contents in place, so the object handed out by getList stays the same.
	 */
	public void refreshList(List<T> tList) {
		if (mList == null) {
			return;
		} else {
			mList.clear();
			mList.addAll(tList);
		}
		notifyDataSetChanged();
	}

	public void appendToList(List<T> tList) {
		if (tList == null) {
			return;
		}
		mList.addAll(tList);
		notifyDataSetChanged();
	}

	/**
	 * Inserts the new items ahead of the existing ones and keeps their order.
	 */
	public void appendToTopList(List<T> tList) {
		if (tList == null) {
			return;
		}
		mList.addAll(0, tList);
		notifyDataSetChanged();
	}

	public void clear() {
		if (mList != null) {
			mList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Log.d("-----pa-----", viewType+"");
		if(viewType == TYPE_EMPTY) {
			return new EmptyViewHolder(getEmptyView(parent));
		}
		return onCreateCustomerViewHolder(parent, viewType);
	}
	protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
		int type = holder.getItemViewType();
		// The placeholder has nothing to bind, so only real rows reach onBindCustomerViewHolder.
		if(type == TYPE_EMPTY) {
			
		} else {
			onBindCustomerViewHolder(holder, position);
		}
	}
	
	/**
	 * Listeners are set again on every bind. The reported position is read with getAdapterPosition
	 * at click time, while the item is looked up by the position captured at bind time.
	 */
	protected void onBindCustomerViewHolder(final BaseRecyclerViewHolder holder, final int position) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v,
							holder.getAdapterPosition(), getItem(position));
				}
			}
		});
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemLongClick(v,
							holder.getAdapterPosition(), getItem(position));
				}
				// Returning false leaves the long press unconsumed, so the view's remaining
				// handling can still run.
				return false;
			}
		});
	}

	public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener<T> {
		void onItemClick(View view, int position, T data);
		void onItemLongClick(View view, int position, T data);
	}

	public static abstract class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
	
	static class EmptyViewHolder extends BaseRecyclerViewHolder {

		public EmptyViewHolder(View itemView) {
			super(itemView);
		}
		
	}
	
	/**
	 * Notifies only on a real change, so repeated calls with the same value do not redraw the
	 * list.
	 */
	public void showEmptyView(boolean show) {
		if(show != showEmptyView) {
			showEmptyView = show;
			notifyDataSetChanged();
		}
	}
	
	private View getEmptyView(ViewGroup parent) {
		return LayoutInflater.from(m_Context).inflate(R.layout.view_not_data, parent,false);
	}

	/**
	 * The layout manager is read only here, so it must be set on the RecyclerView before this
	 * adapter is attached for the full-width placeholder to apply; other layout managers are left
	 * alone.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					if (TYPE_EMPTY == getItemViewType(position)) {
						// The placeholder spans the whole row.
						return gridLayoutManager.getSpanCount();
					} else {
						return 1;
					}
				}
			});
		}
	}
}
