package com.talleto.realtime.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder of BKBaseRecAdapter: a RecyclerView holder over the row's view. */
public class BKBaseRecViewHolder extends RecyclerView.ViewHolder {
    public BKBaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
