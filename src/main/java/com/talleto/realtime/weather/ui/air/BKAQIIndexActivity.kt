/*
 * Shows a fixed list of six air-quality index bands in a vertical `RecyclerView`, with a back
 * button that finishes the activity. `initView` sets up the top bar and the layout manager.
 * `initData` then builds the rows and attaches the adapter to the same `RecyclerView`, looked up
 * again by id.
 */
package com.talleto.realtime.weather.ui.air

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.BKAQIIndexAdapter
import com.talleto.realtime.weather.bean.BKAQIBean
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil

class BKAQIIndexActivity : BaseActivity() {

    /**
     * Holds the rows in display order, from the lowest index range to the highest. Each row pairs
     * a range label with a string and an image resource.
     */
    private val mData: ArrayList<BKAQIBean> = ArrayList()

    override fun setLayoutId(): Int = 2131493019

    override fun initView(savedInstanceState: Bundle?) {

        val topView: RelativeLayout = findViewById(R.id.rl_aqi_index_top)
        BKStatusBarUtil.setPaddingSmart(this, topView)
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
        }
        val rcvIndex: RecyclerView = findViewById(R.id.rcv_aqi_index)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvIndex.layoutManager = layoutManager
    }

    // the adapter's data setter is internal to the BRVAH library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    override fun initData() {
        // The ranges are contiguous (0-50, 51-100, 101-150, 151-200, 201-300 and 301-500), so each
        // integer index from 0 to 500 falls in exactly one row.
        mData.add(BKAQIBean("0-50优", resources.getString(2131689695), 2131558615))
        mData.add(BKAQIBean("51-100良", resources.getString(2131689698), 2131558618))
        mData.add(BKAQIBean("101-150轻度污染",resources.getString(2131689697), 2131558617))
        mData.add(BKAQIBean("151-200中度污染", resources.getString(2131689694), 2131558613))
        mData.add(BKAQIBean("201-300重度污染", resources.getString(2131689693), 2131558612))
        mData.add(BKAQIBean("301-500严重污染", resources.getString(2131689696), 2131558616))
        // The adapter is created here rather than in `initView`, so the list shows only once
        // `initData` has run.
        val mAdapter = BKAQIIndexAdapter()
        findViewById<RecyclerView>(R.id.rcv_aqi_index).adapter = mAdapter
        mAdapter.data = mData
    }
}
