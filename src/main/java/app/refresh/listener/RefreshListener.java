/*
 * Single-method callback that is handed the RefreshLayout whose refresh fired.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshContainer);
}
