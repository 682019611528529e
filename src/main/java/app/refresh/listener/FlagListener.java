/*
 * Callback that receives the refresh and load-more enable flags together.
 */
package app.refresh.listener;

public interface FlagListener {

    void onFlagChanged(boolean enableRefresh, boolean enableLoadMore);
}
