package app.refresh.listener;

import app.refresh.api.ContentView;
import app.refresh.api.LayoutHost;

public interface RefreshLayoutListener extends RefreshAndLoadListener, LayoutStateListener {

    void onContentStateChanged(ContentView fooler, int oldState, int newState);

    void onHeaderMoving(LayoutHost header, boolean isDragging, float percent, int offset, int height, int extendHeight);

    void onHeaderStateChanged(LayoutHost header, int oldState, int newState);

    void onHeaderReleased(LayoutHost header, boolean canRefresh);

    void onFooterStateChanged(LayoutHost footer, int oldState, int newState);

    void onFooterReleased(ContentView footer, boolean canLoadMore);

    void onContentMoved(ContentView footer, int offset, int px);

    void onFooterMoving(ContentView footer, boolean isDragging, float percent, int offset, int height, int extendHeight);
}
