/*
 * Supplies the list adapter's load-more footer: getRootView inflates layout_base_load_more_view
 * into the list, and the other overrides hand the library the child views it shows or hides for
 * each load state.
 */
package com.talleto.realtime.weather.view.roundview

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R

class BKCustomLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.layout_base_load_more_view)
    }

    /**
     * Each lookup runs on the holder of the root inflated above, so every id used here must exist
     * in that one layout.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.vAdapterLoadingView)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView((R.id.vAdapterLoadAllView))
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.vAdapterNullView)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.vAdapterILoadingView)
    }
}
