/*
 * Shows a vertical list of BKTimeParameterBean items passed in through actionStart. actionStart
 * stores the list in a companion field and starts the activity with an Intent that carries no
 * extras. initData later hands that stored list to a BKHourYJAdapter on rcv_hour.
 */
package com.dorvonix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.adapter.BKHourYJAdapter
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.bean.BKTimeParameterBean
import com.dorvonix.ui.utils.BKStatusBarUtil
import kotlinx.android.synthetic.main.bk_activity_hour_yj_detail.*

class BKHourYJDetailActivity : BaseActivity() {
    companion object {
        /**
         * This field is shared by every instance, so initData shows whatever list the most recent
         * actionStart call stored, including null.
         */
        private var mData: ArrayList<BKTimeParameterBean>? = null
        fun actionStart(context: Context, data: ArrayList<BKTimeParameterBean>?) {
            val intent = Intent(context, BKHourYJDetailActivity::class.java)
            mData = data
            context.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.bk_activity_hour_yj_detail

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        iv_back.setOnClickListener { finish() }
        showInterstitial(this)
    }

    override fun initData() {
        // If the view lookup yields null, this returns before any adapter or layout manager is set
        // up.
        rcv_hour ?: return
        val hourYJAdapter = BKHourYJAdapter()
        rcv_hour.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcv_hour.adapter = hourYJAdapter
        hourYJAdapter.setNewInstance(mData)
    }

}
