package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshContainer;

public interface RefreshListener {

    void onRefresh(@NonNull RefreshContainer refreshContainer);
}
