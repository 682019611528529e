/*
 * Adapter that lays out DayMark items in a grid, where items flagged as titles fill a whole row
 * with text and an icon, and other items take one cell with text and a click handler.
 * isTitlePosition is the single test used by getItemViewType, onBindViewHolder and the span
 * lookup, so view type 0, TitleViewHolder and full span always go together. Clicking a plain cell
 * passes that item's text to the listener from setListener; title rows get no click handler. The
 * RecyclerView must use a GridLayoutManager, since onAttachedToRecyclerView casts to it.
 */
package com.dorvonix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.model.DayMark;

import com.dorvonix.ui.R;

import java.util.List;

public class BKRcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public Context context;
	/**
	 * Held by reference, not copied; count, view type and binding all read this list directly.
	 */
	public List<DayMark> dataList;
	/**
	 * May stay null, in which case clicks on cells do nothing.
	 */
	public OnItemClickListener listener;

	public void setListener(OnItemClickListener onClickLisenter) {
		this.listener = onClickLisenter;
	}

	public interface OnItemClickListener {
		void onItemClick(String data);
	}

	public BKRcvGridTitleAdapter(Context context, List<DayMark> data) {
		this.context = context;
		this.dataList = data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType 0 comes from getItemViewType for title items; any other value inflates a grid
		// cell.
		if (viewType == 0) {
			View view = LayoutInflater.from(context)
					.inflate(R.layout.item_rcv_title, parent, false);
			TitleViewHolder titleViewHolder = new TitleViewHolder(view);
			return titleViewHolder;
		}

		View view = LayoutInflater.from(context)
				.inflate(R.layout.item_rcv_grid, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This uses the same test as getItemViewType, so the cast below matches the holder created
		// for this position.
		if (isTitlePosition(position)) {
			TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
			titleViewHolder.titleText.setText(dataList.get(position).getText());
			titleViewHolder.picture.setImageResource(dataList.get(position).getDrawableId());
			return;
		}
		// The final copy is needed by the anonymous listener, which reads dataList again at click
		// time, so it reports the text of whatever item is at that index then.
		final int s = position;
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		myViewHolder.text.setText(dataList.get(position).getText());
		// The listener is replaced on every bind, so a recycled cell never reports its previous
		// item.
		myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(dataList.get(s).getText());
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// An empty list gives zero rows and no bind calls.
		return dataList.size();
	}

	@Override
	public int getItemViewType(int position) {
		if (isTitlePosition(position)) {
			return 0;
		}
		return 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// A GridLayoutManager must already be set when the adapter is attached; any other manager
		// throws ClassCastException here.
		GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With a span count of 4, a title returns 4 and fills its row, while each plain
				// item returns 1, so four items share a row.
				if (isTitlePosition(position)) {
					return layoutManager.getSpanCount();
				} else {
					return 1;
				}
			}
		});
	}

	/**
	 * 判断是否为标题
	 */
	public final boolean isTitlePosition(int position) {
		// Only the item's own flag counts, so a title can sit anywhere in the list and each one
		// takes a full row of its own.
		return dataList.get(position).isTitle();
	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView text;
		public View rootView;

		public MyViewHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.item_rcv_grid_text);
			// The whole inflated cell is kept, so the click area covers the full item and not just
			// the text.
			rootView = itemView;
		}
	}


	public static class TitleViewHolder extends RecyclerView.ViewHolder {
		public TextView titleText;
		public ImageView picture;

		public TitleViewHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.item_rcv_title_text);
			picture = (ImageView) itemView.findViewById(R.id.title_icon);
		}
	}
}
