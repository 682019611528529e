/*
 * Binds BKHistory records into rows showing time, expression and result, plus a selection
 * checkbox, inflated through the public context field. Selection state lives in each BKHistory:
 * binding copies it into the checkbox, and a checkbox click copies the checkbox state back before
 * notifying checkListener. checkBoxHidden is applied on every bind, so a change shows after the
 * rows are rebound. The context and historyList fields must be set before RecyclerView creates or
 * counts rows.
 */
package com.talleto.realtime.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.bean.BKHistory;

import java.util.List;

import app.config.base.base.util.DateFormatUtils;

public class BKHistoryAdapter extends RecyclerView.Adapter{


    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnCheckListener checkListener;

    public interface OnCheckListener {
        void onCheckChanged(int position, CheckBox checkBox);
    }

    public Context context;
    public List<BKHistory> historyList;
    public boolean checkBoxHidden;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView timeText;
        public TextView expressionText;
        public TextView resultText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.history_item_checkbox);
            timeText = itemView.findViewById(R.id.history_item_time);
            expressionText = itemView.findViewById(R.id.history_item_expression);
            resultText = itemView.findViewById(R.id.history_item_result);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context field rather than parent's context, so context must be set
        // before the first holder is created.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.history_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final HistoryViewHolder historHolder = (HistoryViewHolder) holder;
        final BKHistory historyBean = historyList.get(position);

        // The click listener is only set here during binding, so it takes effect for rows bound
        // after itemClickListener is assigned.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; if rows shift without a rebind, the click
                    // reports the old index.
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        //Show or hide checkBox
        if (checkBoxHidden) {
            // GONE removes the checkbox from layout, so the text views take its space rather than
            // leaving a gap.
            historHolder.checkBox.setVisibility(View.GONE);
        } else {
            historHolder.checkBox.setVisibility(View.VISIBLE);
        }

        historHolder.timeText.setText(DateFormatUtils.formatTime(historyBean.getTime()));
        historHolder.expressionText.setText(historyBean.getExpression());
        historHolder.resultText.setText(historyBean.getResult());
        //checkBox 的所有状态改变由 historyBean 维护
        historHolder.checkBox.setChecked(historyBean.isSelected());
        historHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            //onClick事件不受代码修改 checked 属性的影响,onCheckedChanged事件则受影响
            @Override
            public void onClick(View view) {
                // By the time onClick runs the checkbox has already toggled, so isChecked gives
                // the new state to store in the record.
                historyBean.setSelected(historHolder.checkBox.isChecked());
                if (checkListener != null) {
                    // The record's id is passed, not its adapter position, even though the
                    // interface parameter is named position.
                    checkListener.onCheckChanged(historyBean.getId(), historHolder.checkBox);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
