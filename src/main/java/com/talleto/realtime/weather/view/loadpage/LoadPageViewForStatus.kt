package com.talleto.realtime.weather.view.loadpage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The page view that holds the loading, fail, empty and no-net views BasePageViewForStatus switches. */
class LoadPageViewForStatus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
