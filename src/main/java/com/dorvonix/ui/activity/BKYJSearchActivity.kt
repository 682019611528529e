/*
 * Shows a three-column grid of almanac activity keywords grouped under six headed sections, with
 * two tabs (ll_title_yi and ll_title_ji) above it. initView builds one flat list: each section
 * adds a heading DayMark with an icon and isTitle set, then one plain DayMark per keyword. Tapping
 * a grid entry opens BKYJDetailActivity with the current tab value and the tapped content. The
 * chosen tab therefore decides what the detail screen receives.
 */
package com.dorvonix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.adapter.BKRcvGridTitleAdapter
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil

import app.calendar.model.DayMark

/**
 * 搜索主页面
 * */
class BKYJSearchActivity : BaseActivity() {

    /**
     * Tab value passed as the "type" extra: 1 after the yi tab is tapped, 2 after the ji tab. It
     * starts at 1, so tapping an entry before any tab click sends 1.
     */
    private var isChoose = 1
    /**
     * Filled once in initView and handed to the grid adapter; null until then.
     */
    private var dataList: MutableList<DayMark>? = null
    /**
     * A keyword may sit in more than one section (嫁娶 is here and in marriageList), and each
     * occurrence becomes its own grid entry.
     */
    private val hotList: MutableList<String> =
        mutableListOf("嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福")
    private val marriageList: MutableList<String> =
        mutableListOf("嫁娶", "纳采", "纳婿", "安床", "问名", "合帐")
    private val lifeList: MutableList<String> =
        mutableListOf("会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙")
    private val businessList: MutableList<String> =
        mutableListOf("开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产")
    private val architectureList: MutableList<String> =
        mutableListOf("盖屋", "入宅", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井")
    private val sacrificeList: MutableList<String> =
        mutableListOf("祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧")

    override fun setLayoutId(): Int {
        return R.layout.activity_yjsearch
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this,rlTop)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        showInterstitial(this)
        // A tab tap changes only isChoose and the two underline views; the grid content stays the
        // same for both tabs.
        findViewById<LinearLayout>(R.id.ll_title_ji).setOnClickListener {
            isChoose = 2
            findViewById<View>(R.id.view_ji).visibility = View.VISIBLE
            findViewById<View>(R.id.view_yi).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_title_yi).setOnClickListener {
            isChoose = 1
            findViewById<View>(R.id.view_ji).visibility = View.INVISIBLE
            findViewById<View>(R.id.view_yi).visibility = View.VISIBLE
        }
        dataList = java.util.ArrayList()
        val layoutManager = GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.rv_yj).layoutManager = layoutManager
        // Every section follows the same order, heading first and then its keywords, so the
        // adapter sees 热门 followed by its 9 hot entries. The full list has 6 headings and 54
        // keywords, 60 entries in all.
        val d1 = DayMark()
        d1.text = "热门"
        d1.drawableId = R.mipmap.ic_yj_lr
        d1.isTitle = true
        dataList!!.add(d1)
        for (hot in hotList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val d2 = DayMark()
        d2.text = "婚姻"
        d2.drawableId = R.mipmap.ic_yj_hy
        d2.isTitle = true
        dataList!!.add(d2)
        for (hot in marriageList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val d3 = DayMark()
        d3.text = "生活"
        d3.drawableId = R.mipmap.ic_yj_sh
        d3.isTitle = true
        dataList!!.add(d3)
        for (hot in lifeList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val d4 = DayMark()
        d4.text = "工商"
        d4.drawableId = R.mipmap.ic_yj_gs
        d4.isTitle = true
        dataList!!.add(d4)
        for (hot in businessList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val d5 = DayMark()
        d5.text = "建筑"
        d5.drawableId = R.mipmap.ic_yj_jz
        d5.isTitle = true
        dataList!!.add(d5)
        for (hot in architectureList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val d6 = DayMark()
        d6.text = "祭祀"
        d6.drawableId = R.mipmap.ic_yj_js
        d6.isTitle = true
        dataList!!.add(d6)
        for (hot in sacrificeList){
            val d = DayMark()
            d.text = hot
            dataList!!.add(d)
        }
        val adapter = BKRcvGridTitleAdapter(this,dataList)
        // isChoose is read when an entry is tapped, not when the listener is set here, so the
        // latest tab choice is the one sent.
        adapter.setListener {
            intent = Intent(this, BKYJDetailActivity::class.java)
            intent.putExtra("type",isChoose)
            intent.putExtra("content",it)
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.rv_yj).adapter = adapter
    }

    override fun initData() {
    }
}
