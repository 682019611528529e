/*
 * Collects the refresh, load-more and layout-state callbacks together with header, footer and
 * content movement and state events, so one implementer receives every layout event. Header and
 * footer states arrive here as int values, while onStateChanged receives RefreshState values.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface RefreshLayoutListener extends RefreshAndLoadListener, LayoutStateListener {

    void onContentStateChanged(RefreshFooter fooler, int oldState, int newState);

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int height, int extendHeight);

    void onHeaderStateChanged(RefreshHeader header, int oldState, int newState);

    void onHeaderReleased(RefreshHeader header, boolean canRefresh);

    void onFooterStateChanged(RefreshHeader footer, int oldState, int newState);

    void onFooterReleased(RefreshFooter footer, boolean canLoadMore);

    void onContentMoved(RefreshFooter footer, int offset, int px);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int height, int extendHeight);
}
