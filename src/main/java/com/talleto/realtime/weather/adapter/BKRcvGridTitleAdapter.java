/*
 * Shows a DayMark list in a grid where title entries fill a whole row with text and an icon, and
 * other entries are single-cell text items. getItemViewType, onBindViewHolder and the span lookup
 * all ask isTitle, so a position's layout, holder type and width agree. Clicking a content cell
 * passes that item's text, not its position, to the listener. The RecyclerView must use a
 * GridLayoutManager, because onAttachedToRecyclerView casts its layout manager to one.
 */
package com.talleto.realtime.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talleto.realtime.weather.R;

import java.util.List;

import app.calendar.model.DayMark;

/**
 * 带标题的 GridView 控件
 */
public class BKRcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each DayMark's isTitle decides whether it renders as a full-width title row or a one-span
     * grid cell.
     */
    public Context context;
    public List<DayMark> dataList;

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the clicked content item's text; title rows get no click listener here.
         */
        void onItemClick(String name);
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    // 标题的展示类型
    private static final int TYPE_TITLE = 0;

    // 普通的内容展示类型
    private static final int TYPE_CONTENT = 1;

    public BKRcvGridTitleAdapter(Context context, List<DayMark> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 创建 holder，在创建的时候传入不同的布局资源
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value other than TYPE_TITLE gets the grid cell
        // layout.
        if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rcv_title, parent, false);
            final TitleViewHolder titleViewHolder = new TitleViewHolder(v);
            return titleViewHolder;
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_rcv_grid, parent, false);
            final MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int s) {
        // This check matches getItemViewType, so the holder here is the kind created for that type
        // and the cast holds while dataList stays in step with the adapter.
        if (isTitle(s)) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(dataList.get(s).getText());
            titleViewHolder.iconView.setImageResource(dataList.get(s).getDrawableId());
        } else {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.nameView.setText(dataList.get(s).getText());
            // A new listener is set on every bind, capturing the bind-time index s.
            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // dataList is read again at click time, so the text comes from whatever
                        // item sits at s then.
                        itemClickListener.onItemClick(dataList.get(s).getText());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isTitle(position)) {
            return TYPE_TITLE;
        }
        return TYPE_CONTENT;
    }

    /**
     * 设置标题占一整行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A layout manager that is not a GridLayoutManager throws ClassCastException here.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isTitle(position)) {
                    // Example: with spanCount 4, a title returns 4 and fills its row, while
                    // content cells return 1, so four cells fit on each row.
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * 判断是否是标题
     */
    public final boolean isTitle(int position) {
        // Called for view type, binding and span size, so the isTitle flag of each DayMark decides
        // all three.
        return dataList.get(position).isTitle();
    }

    /**
     * 内容的 Holder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_rcv_grid_text);
            // rootView is the whole inflated item, so the entire cell takes the click, not only
            // the text.
            rootView = itemView;
        }
    }

    /**
     * 标题的 Holder
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_rcv_title_text);
            // Filled from DayMark.getDrawableId when a title row is bound.
            iconView = itemView.findViewById(R.id.title_icon);
        }
    }
}
