/*
 * Builds a screen where the user picks one of two tab headers and then taps an entry in a
 * three-column grid, which opens BKYJDetailActivity with the chosen tab and the tapped entry.
 * initView wires the back button and both tab headers, then flattens six fixed string lists into
 * dataList as section title rows followed by plain rows. The tab headers change only isChoose and
 * which indicator view is visible. isChoose is read only when an entry is tapped, so switching
 * tabs never rebuilds the list.
 */
package com.talleto.realtime.weather.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.model.DayMark as MenuItem
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.BKRcvGridTitleAdapter
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil

class BKYJSearchActivity: BaseActivity() {


    override fun setLayoutId(): Int {
        return R.layout.activity_yjsearch
    }

    /**
     * The six string lists are property initializers, so they are filled when the activity object
     * is constructed, before this method can run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        var rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rlTop)
        var ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
        }

        // Both tabs show the same grid; a tab click changes only isChoose and which of view_ji and
        // view_yi is visible.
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
        // dataList stays null until this point. Each section below adds one title item, with
        // isTitle true and a section icon, then one plain item per string. For example, hotList's
        // 9 strings plus its title give 10 rows. All six sections give 6 titles and 54 entries, 60
        // rows in total.
        dataList = ArrayList()
        var layoutManager = GridLayoutManager(this, 3)
        var rvYJ = findViewById<RecyclerView>(R.id.rv_yj)
        rvYJ.layoutManager = layoutManager
        var title1 = MenuItem()
        title1.text = "热门"
        title1.drawableId = R.mipmap.ic_yj_lr
        title1.isTitle = true
        dataList!!.add(title1)
        // A string that appears in several lists, such as the first entry of both hotList and
        // marriageList, becomes a separate MenuItem in each section.
        for (i: String in hotList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }

        var title2 = MenuItem()
        title2.text = "婚姻"
        title2.drawableId = R.mipmap.ic_yj_hy
        title2.isTitle = true
        dataList!!.add(title2)
        for (i: String in marriageList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }

        var title3 = MenuItem()
        title3.text = "生活"
        title3.drawableId = R.mipmap.ic_yj_sh
        title3.isTitle = true
        dataList!!.add(title3)
        for (i: String in lifeList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }

        var title4 = MenuItem()
        title4.text = "工商"
        title4.drawableId = R.mipmap.ic_yj_gs
        title4.isTitle = true
        dataList!!.add(title4)
        for (i: String in businessList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }

        var title5 = MenuItem()
        title5.text = "建筑"
        title5.drawableId = R.mipmap.ic_yj_jz
        title5.isTitle = true
        dataList!!.add(title5)
        for (i: String in architectureList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }

        var title6 = MenuItem()
        title6.text = "祭祀"
        title6.drawableId = R.mipmap.ic_yj_js
        title6.isTitle = true
        dataList!!.add(title6)
        for (i: String in sacrificeList) {
            var menuItem = MenuItem()
            menuItem.text = i
            dataList!!.add(menuItem)
        }
        var adapter = BKRcvGridTitleAdapter(this, dataList)
        // isChoose is read at tap time, so the last tab pressed decides the "type" extra, while
        // "content" is whatever value the adapter hands to this listener. Assigning to intent goes
        // through Activity.setIntent, so after a tap the activity's own intent is replaced by the
        // one just launched.
        adapter!!.setOnItemClickListener {
            intent = Intent(this, BKYJDetailActivity::class.java)
            intent.putExtra("type", isChoose)
            intent.putExtra("content",it)
            startActivity(intent)
        }
        rvYJ.adapter = adapter
    }

    /**
     * Nothing to load here, because the list is built entirely in initView.
     */
    override fun initData() {

    }

    private var hotList: List<String> = mutableListOf("嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福");
    private var marriageList: List<String> = mutableListOf("嫁娶", "纳采", "纳婿", "安床", "问名", "合帐");
    private var lifeList:List<String> = mutableListOf("会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙");
    private var businessList: List<String> = mutableListOf("开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产");
    private var architectureList: List<String> = mutableListOf("盖屋", "入宅", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井");
    private var sacrificeList: List<String> = mutableListOf("祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧");
    private var dataList: MutableList<MenuItem>? = null
    /**
     * Starts at 1, so a tap before any tab header is pressed sends type 1.
     */
    private var isChoose: Int = 1 //1-宜 2-忌
}
