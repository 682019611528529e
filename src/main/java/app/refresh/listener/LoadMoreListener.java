package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshContainer;

public interface LoadMoreListener {

    void onLoadMore(@NonNull RefreshContainer refreshContainer);
}
