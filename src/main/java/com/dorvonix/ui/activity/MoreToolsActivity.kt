/*
 * Hosts MoreToolsFragment under a calculator title bar with a back button, and shows an
 * interstitial while the view is set up.
 */
package com.dorvonix.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.fragment.MoreToolsFragment
import com.dorvonix.ui.utils.BKStatusBarUtil

class MoreToolsActivity:BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_more_tools
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this,rlTop)
        showInterstitial(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "计算器"
        // After a recreation the fragment manager restores the earlier fragment itself. Adding it
        // only on a fresh start keeps a single MoreToolsFragment in R.id.fm.
        if (savedInstanceState == null) {
            val fragmentTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fm, MoreToolsFragment()).commit()
        }
    }


    override fun initData() {
    }

}
