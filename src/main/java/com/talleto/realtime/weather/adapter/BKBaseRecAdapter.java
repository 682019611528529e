/*
 * Generic RecyclerView adapter base: subclasses create holders and bind data, while the base reads
 * rows from the public items list and wires click and long-click callbacks onto each new holder.
 * The item count is zero when items is null. Listeners must be assigned before holders are
 * created, because setupItemListeners attaches only the listeners that are non-null at that
 * moment.
 */
package com.talleto.realtime.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BKBaseRecAdapter<T, K extends BKBaseRecViewHolder> extends RecyclerView.Adapter<K> {

    /**  数据列表 */
    public List<T> items;

    /**  点击事件 */
    public OnItemClickListener onItemClickListener;
    /**  长按事件 */
    public OnItemLongClickListener onItemLongClickListener;

    /**
     * 获取长按监听事件
     * @return OnItemLongClickListener
     */
    public OnItemLongClickListener getOnItemLongClickListener(){
        return this.onItemLongClickListener;
    }

    /**
     * 长按监听事件
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BKBaseRecAdapter adapter, View itemView, int position);
    }

    /**
     * 获取点击监听事件
     * @return OnItemClickListener
     */
    public OnItemClickListener getOnItemClickListener(){
        return this.onItemClickListener;
    }

    /**
     * 点击监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(BKBaseRecAdapter adapter, View itemView, int position);
    }

    /**
     * Called from onCreateViewHolder without parent or viewType, so each subclass builds one kind
     * of holder.
     */
    public abstract K createItemViewHolder();

    public abstract void bindItemData(K holder, T item, int position);

    /**
     * 添加 Holder
     */
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        K holder = createItemViewHolder();
        setupItemListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // When items is null the count is zero, so RecyclerView has no positions to bind and this
        // lookup is not reached.
        T item = items.get(position);
        bindItemData(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 初始化 RecyclerView Item
     */
    public final void setupItemListeners(K holder) {
        if (holder == null) {
            return;
        }

        final View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }

        // Replaces any layout params from the holder with full width and content height on every
        // created holder.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 点击事件
        if (getOnItemClickListener() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The getter and getLayoutPosition run at click time, so the current listener
                    // and the holder's current row are used, not the ones from creation.
                    getOnItemClickListener().onItemClick(BKBaseRecAdapter.this, v,
                            holder.getLayoutPosition());
                }
            });
        }

        // 长按事件
        if (getOnItemLongClickListener() != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    // The listener's return value tells the framework whether the long press was
                    // consumed.
                    return getOnItemLongClickListener().onItemLongClick(BKBaseRecAdapter.this,
                            v, holder.getLayoutPosition());
                }
            });
        }
    }
}
