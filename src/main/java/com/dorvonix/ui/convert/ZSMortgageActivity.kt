/*
 * Mortgage calculator screen with three input pages (business loan, provident-fund loan, and a
 * combination of both) held in a ViewPager and switched by three header buttons or by swiping.
 * Each page's compute button checks its fields in a fixed order. On the first failure it shows a
 * toast and stops. Otherwise it packs the field strings, plus the shared repayment method way,
 * into a ZSMortgage that toActivityResult hands to ZSMortgageResultActivity. The header is kept in
 * step with the page by calling updateDefault to grey out all three buttons, then highlighting the
 * active one.
 */
package com.dorvonix.ui.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.bean.ZSMortgage
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.RxUtilsSR
import com.dorvonix.ui.utils.ZSStyleUtils

/**
 * 房贷计算器
 * */
class ZSMortgageActivity : BaseActivity() {

    /**
     * Pages in position order: 0 business, 1 provident fund, 2 combination. This matches the
     * setCurrentItem indexes used by the header buttons and the when in onPageSelected.
     */
    private val mViews: MutableList<View> = ArrayList()
    private var mAdapter: PagerAdapter? = null
    /**
     * Repayment method sent with every ZSMortgage. Only the radio group on the business page
     * changes it, so the provident-fund and combination pages send whatever was last picked there,
     * or 等额本息 if nothing was picked.
     */
    var way: String = "等额本息"//还款方式

    override fun setLayoutId(): Int {
        return R.layout.activity_mortgage
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layout_top: RelativeLayout = findViewById(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, layout_top)
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).setText("房贷计算")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Page 0 is shown first, so the business button starts in the highlighted style: the
        // ZSStyleUtils background with dark text. The other two buttons keep their layout styling
        // until updateDefault first runs.
        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(ZSStyleUtils.getButtonBg(this))
        findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.color_484848))

        // Each header button jumps to its page and restyles itself directly. ViewPager fires
        // onPageSelected only when the page actually changes, so this keeps the highlight right
        // when the current page's button is tapped. updateDefault must come before the highlight,
        // or it would wipe it.
        findViewById<Button>(R.id.mor_btn_business).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
            updateDefault()
            findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(ZSStyleUtils.getButtonBg(this))
            findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.color_484848))
        }
        findViewById<Button>(R.id.mor_btn_provident_fund).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
            updateDefault()
            findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(ZSStyleUtils.getButtonBg(this))
            findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(resources.getColor(R.color.color_484848))
        }
        findViewById<Button>(R.id.mor_btn_combination).setOnClickListener {
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2)
            updateDefault()
            findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(ZSStyleUtils.getButtonBg(this))
            findViewById<Button>(R.id.mor_btn_combination).setTextColor(resources.getColor(R.color.color_484848))
        }
        val mInflater: LayoutInflater = LayoutInflater.from(this)
        // All three pages are inflated up front with no parent. The adapter attaches them to the
        // pager later, and the click handlers below read their fields through these references.
        val tab01: View = mInflater.inflate(R.layout.layout_mortgage_business, null)
        val tab02: View = mInflater.inflate(R.layout.layout_mortgage_provident_fund, null)
        val tab03: View = mInflater.inflate(R.layout.layout_mortgage_combination, null)

        //商业贷款 选择等额本息、等额本金
        val rb_way = tab01.findViewById<RadioGroup>(R.id.rb_way)
        //监听事件
        rb_way.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_way_one) {
                // rb_way_one maps to 等额本息 and rb_way_two to 等额本金; any other checked id leaves way
                // as it was.
                way = "等额本息"
            } else if (checkedId == R.id.rb_way_two) {
                way = "等额本金"
            }
        }

        //商业贷款计算按钮
        RxUtilsSR.doubleClick(tab01.findViewById<View>(R.id.bt_start_1), object : RxUtilsSR.OnEvent {
            // Business-page checks, in order: amount present, rate numeric, term present and not
            // zero, amount within 1..9999, term at most 30. Each failure shows its toast and
            // returns, so only the first problem is reported.
            override fun onEventClick() {
                // Only emptiness is checked here. A non-numeric amount is caught later, by the
                // minimum check.
                if (tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The rate only has to parse as a Double, for example "4.9"; no range is checked
                // for it.
                if (tab01.findViewById<EditText>(R.id.et_mor_rate).text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                }
                var et_mor_time = tab01.findViewById<EditText>(R.id.et_mor_time).text.toString()
                // An empty field or a zero term such as "0" or "00" is rejected here; the upper
                // bound is checked after the amount checks.
                if (et_mor_time.length == 0 || et_mor_time.toIntOrNull() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Elvis binds tighter than >, so this reads as (parsed amount or 0.0) > 9999. The
                // amount is compared as typed, in the unit the toast calls w, so "10000" is
                // refused while "9999" passes.
                if (tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 > 9999
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款金额最高为9999w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Text that does not parse as a Double becomes 0.0 and lands here. For example,
                // "abc" gets the minimum-amount toast, as does "0.5".
                if (tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 < 1
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                }
                // With the zero check above, a business term up to 30 years gets through; 31 is
                // refused.
                if (et_mor_time!!.toInt() > 30) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT).show()
                    return
                }
                //定义Mortgage
                val mortgage = ZSMortgage(
                    way,
                    busAmount = tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString(),
                    busRate = tab01.findViewById<EditText>(R.id.et_mor_rate).text.toString(),
                    year = et_mor_time
                )
                // The ZSMortgage built above carries the strings as typed rather than parsed
                // numbers, with the fund fields left to the constructor's defaults.
                toActivityResult(mortgage)
            }
        })

        //公积金贷款计算按钮
        RxUtilsSR.doubleClick(tab02.findViewById<View>(R.id.bt_start_2), object : RxUtilsSR.OnEvent {
            // The provident-fund page follows the business page's order but caps the amount at 100
            // instead of 9999. The term is read from its field again for the 30-year check and
            // again for year.
            override fun onEventClick() {
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_rate).text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                }
                var et_mor_provident_fund_time =
                    tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString()
                // Same empty-or-zero rule as the business term.
                if (et_mor_provident_fund_time.length == 0 || et_mor_provident_fund_time.toIntOrNull() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Bounds on this page are 1..100, so "100" passes and "100.5" is refused.
                // Unparsable text again falls to 0.0 and fails the minimum below.
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 > 100
                ) {
                    Toast.makeText(
                        this@ZSMortgageActivity,
                        "公积金贷款金额最高为100w元！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 < 1
                ) {
                    Toast.makeText(
                        this@ZSMortgageActivity,
                        "公积金贷款金额最低为1w元！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString()
                        .toInt() > 30
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //定义Mortgage
                val mortgage = ZSMortgage(
                    way,
                    fundAmount = tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString(),
                    fundRate = tab02.findViewById<EditText>(R.id.et_mor_provident_fund_rate).text.toString(),
                    year = tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString()
                )
                // Only fundAmount, fundRate and year are filled; the business fields take the
                // constructor's defaults. way still comes from the business page's radio group.
                toActivityResult(mortgage)
            }
        })

        //组合贷款计算按钮
        RxUtilsSR.doubleClick(tab03.findViewById<View>(R.id.bt_start_3), object : RxUtilsSR.OnEvent {
            // Combination checks both loans: the business amount must be in 1..9999 and the fund
            // amount in 1..100, with one shared term of at most 30 years. Each bound is tested on
            // its own, so business 50 with fund 120 fails only on the fund cap.
            override fun onEventClick() {
                // All four amount and rate fields must be filled, each rate with a number, before the
                // amounts are parsed.
                if (tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入商业贷款金额！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_bus_rate).text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入商业贷款利率！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入公积金贷款金额！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_fund_rate).text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入公积金贷款利率！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                var et_mor_folm_time = tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString()
                // One shared term field covers both loans, and it is passed as year on the
                // ZSMortgage.
                if (et_mor_folm_time.length == 0 || et_mor_folm_time.toIntOrNull() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 > 9999
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "商业贷款金额最高为9999w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 < 1
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "商业贷款金额最低为1w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The two amounts are bounded separately and their sum is not checked, so 9999 of
                // business plus 100 of fund passes.
                if (tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 > 100
                ) {
                    Toast.makeText(
                        this@ZSMortgageActivity,
                        "公积金贷款金额最高为100w元！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString()
                        .toDoubleOrNull() ?: 0.0 < 1
                ) {
                    Toast.makeText(
                        this@ZSMortgageActivity,
                        "公积金贷款金额最低为1w元！",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The term is parsed again from the field here rather than from et_mor_folm_time,
                // which holds the same text.
                if (tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString()
                        .toInt() > 30
                ) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最多30年！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                //定义Mortgage
                val mortgage = ZSMortgage(
                    way,
                    busAmount = tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString(),
                    busRate = tab03.findViewById<EditText>(R.id.et_mor_bus_rate).text.toString(),
                    fundAmount = tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString(),
                    fundRate = tab03.findViewById<EditText>(R.id.et_mor_fund_rate).text.toString(),
                    year = tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString()
                )
                // All five fields are passed as typed strings.
                toActivityResult(mortgage)
            }
        })
        // The order of adding sets the page positions, which the header buttons and onPageSelected
        // rely on.
        mViews.add(tab01)
        mViews.add(tab02)
        mViews.add(tab03)
        mAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return mViews.size
            }

            // instantiateItem returns the page View itself as the key, so a page matches its key
            // when both are the same object.
            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 == arg1
            }

            override fun destroyItem(
                container: ViewGroup,
                position: Int,
                `object`: Any
            ) {
                // Removes the kept View from the pager without discarding it. Because mViews still
                // holds the View, typed text survives when the pager later adds it back.
                container.removeView(mViews[position])
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Reuses the view stored for this position rather than inflating a new one. It
                // must have no parent when added, which destroyItem's removeView provides.
                val mView: View = mViews[position]
                container.addView(mView)
                return mView
            }
        }
        findViewById<ViewPager>(R.id.viewPager).setAdapter(mAdapter)
        // Keeps the header in step when the user swipes between pages.
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The current item is read back from the pager, shadowing the callback's position,
                // and then mapped as 0, 1, 2 to business, provident fund and combination.
                val position = findViewById<ViewPager>(R.id.viewPager).getCurrentItem()
                // Grey out all three buttons first, then highlight the one for the current page.
                updateDefault()
                when (position) {
                    0 -> {
                        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(
                            ZSStyleUtils.getButtonBg(this@ZSMortgageActivity)
                        )
                        findViewById<Button>(R.id.mor_btn_business).setTextColor(
                            resources.getColor(R.color.color_484848)
                        )
                    }
                    1 -> {
                        findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(
                            ZSStyleUtils.getButtonBg(this@ZSMortgageActivity)
                        )
                        findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(
                            resources.getColor(R.color.color_484848)
                        )
                    }
                    2 -> {
                        findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(
                            ZSStyleUtils.getButtonBg(this@ZSMortgageActivity)
                        )
                        findViewById<Button>(R.id.mor_btn_combination).setTextColor(
                            resources.getColor(R.color.color_484848)
                        )
                    }
                }
            }

            // Scroll progress and scroll state are not used; only the final page selection
            // restyles the header.
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        })
    }

    /**
     * 跳转房贷结果页面
     * */
    fun toActivityResult(mortgage: ZSMortgage) {
        // The mortgage goes to the result screen through its actionStart. This activity does not
        // call finish here.
        ZSMortgageResultActivity.actionStart(this, mortgage)
    }

    override fun initData() {
        // Selects the business page, in step with the business button highlighted in initView.
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)//默认商业页面
    }

    /**
     * 恢复导航样式为默认样式
     * */
    private fun updateDefault() {
        // Clears the selected state on all three header buttons, sets the grey inactive text
        // colour and removes the background (resource 0). Callers then re-highlight the active
        // button with the ZSStyleUtils background and color_484848 text.
        findViewById<Button>(R.id.mor_btn_business).setSelected(false)
        findViewById<Button>(R.id.mor_btn_provident_fund).setSelected(false)
        findViewById<Button>(R.id.mor_btn_combination).setSelected(false)
        findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.color_959595))
        findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(resources.getColor(R.color.color_959595))
        findViewById<Button>(R.id.mor_btn_combination).setTextColor(resources.getColor(R.color.color_959595))
        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(0)
        findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(0)
        findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(0)
    }
}
