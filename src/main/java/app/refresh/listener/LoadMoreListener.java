/*
 * Single-method callback that is handed the RefreshLayout whose load-more fired.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshContainer);
}
