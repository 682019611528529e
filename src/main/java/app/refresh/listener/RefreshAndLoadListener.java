/*
 * Merges the refresh and load-more callbacks with the layout library's combined listener, without
 * adding members.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshAndLoadListener extends RefreshListener, LoadMoreListener, OnRefreshLoadMoreListener {

}
