/*
 * Shows a vertical RecyclerView list of BKTimeParameterBean items, with a back button that closes
 * the screen. Callers use actionStart, which stores the list in a companion field before starting
 * the activity; initData then hands that stored list to BKHourYJAdapter. Because the list lives in
 * the companion object, every instance shares it, and it holds whatever the most recent
 * actionStart call passed, including null.
 */
package com.talleto.realtime.weather.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talleto.realtime.weather.R
import com.dorvonix.ui.adapter.BKHourYJAdapter
import com.dorvonix.ui.bean.BKTimeParameterBean
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil

class BKHourYJDetailActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.bk_activity_hour_yj_detail


    override fun initView(savedInstanceState: Bundle?) {
        val rlToolbar: RelativeLayout = findViewById(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rlToolbar)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        if (findViewById<RecyclerView>(R.id.rcv_hour) == null) {
            return
        }
        val adapter = BKHourYJAdapter()
        findViewById<RecyclerView>(R.id.rcv_hour).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcv_hour).adapter = adapter
        adapter.setNewInstance(mData)
    }

    companion object {
        private var mData: ArrayList<BKTimeParameterBean>? = null

        /**
         * Sets mData before startActivity, so the list is already in place when the new activity's
         * initData reads it.
         */
        fun actionStart(context: Context, data: ArrayList<BKTimeParameterBean>?) {
            val intent = Intent(context, BKHourYJDetailActivity::class.java)
            mData = data
            context.startActivity(intent)
        }
    }
}
