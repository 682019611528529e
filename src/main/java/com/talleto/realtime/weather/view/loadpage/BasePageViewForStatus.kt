/*
 * Shows exactly one of four status views (loading, fail, empty, no network) for a load page and
 * hides the rest. Subclasses supply each view from the given LoadPageViewForStatus and a root view
 * from an Activity. convert maps a LoadPageStatus to visibility by calling those getters.
 */
package com.talleto.realtime.weather.view.loadpage

import android.app.Activity
import android.view.View

abstract class BasePageViewForStatus {

    /**
     * Each branch calls all four getters, so every getter must return a view on each call. For
     * example, Empty sets the empty view VISIBLE and the loading, fail and no-net views GONE.
     */
    open fun convert(loadPageView: LoadPageViewForStatus, pageStatus: LoadPageStatus) {
        when (pageStatus) {
            LoadPageStatus.Loading -> {
                isVisible(getLoadingView(loadPageView), true)
                isVisible(getLoadFailView(loadPageView), false)
                isVisible(getLoadEmptyView(loadPageView), false)
                isVisible(getLoadNoNetView(loadPageView), false)
            }
            LoadPageStatus.Fail -> {
                isVisible(getLoadingView(loadPageView), false)
                isVisible(getLoadFailView(loadPageView), true)
                isVisible(getLoadEmptyView(loadPageView), false)
                isVisible(getLoadNoNetView(loadPageView), false)
            }
            LoadPageStatus.Empty -> {
                isVisible(getLoadingView(loadPageView), false)
                isVisible(getLoadFailView(loadPageView), false)
                isVisible(getLoadEmptyView(loadPageView), true)
                isVisible(getLoadNoNetView(loadPageView), false)
            }
            LoadPageStatus.NoNet -> {
                isVisible(getLoadingView(loadPageView), false)
                isVisible(getLoadFailView(loadPageView), false)
                isVisible(getLoadEmptyView(loadPageView), false)
                isVisible(getLoadNoNetView(loadPageView), true)
            }
        }
    }

    private fun isVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden status views take no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun getRootView(context: Activity): View

    abstract fun getLoadingView(loadPageView: LoadPageViewForStatus): View

    abstract fun getLoadEmptyView(loadPageView: LoadPageViewForStatus): View

    abstract fun getLoadFailView(loadPageView: LoadPageViewForStatus): View

    abstract fun getLoadNoNetView(loadPageView: LoadPageViewForStatus): View
}
