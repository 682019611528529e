/*
 * Shows a three-column grid of hot cities and adds the tapped city to the saved list, then returns
 * to MainActivity. A tap passes a 2-second throttle, a 10-city limit check and a duplicate check
 * by code before BKCityUtils.insertCity runs. After a successful insert, a UserInfo event with tag
 * "city_select" is posted on the main thread after a 100 ms delay. The activity is then finished,
 * and onDestroy clears any posts still pending.
 */
package com.talleto.realtime.weather.ui.adress

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.event.UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.ext.showXN
import com.talleto.realtime.weather.ui.MainActivity
import com.talleto.realtime.weather.ui.base.BaseFragment
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.view.BKSpaceDecoration
import kotlinx.android.synthetic.main.fragment_hot_city.*
import org.greenrobot.eventbus.EventBus

class BKHotCityFragment : BaseFragment() {
    var fromType = 0
    override fun setLayoutResId(): Int {
        return R.layout.fragment_hot_city
    }

    override fun initView() {
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.addItemDecoration(BKSpaceDecoration(SizeUtils.dp2px(8f)))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isClick) {
                return@setOnItemClickListener
            }
            isClick = true
            // clickTime only moves forward on accepted taps. Taps at 0 ms and 2100 ms are both
            // accepted, but a tap at 1500 ms is dropped. clickTime is set before the limit and
            // duplicate checks, so a tap rejected by them still starts a new 2-second window.
            if (System.currentTimeMillis() - clickTime < 2000) {
                isClick = false
                return@setOnItemClickListener
            }
            clickTime = System.currentTimeMillis()
            isClick = false
            val cityEntity = adapter.data[position] as BKAdressManagerBean
            val allAddress = BKCityUtils.getSelectCitys()
            // The check is for exactly 10 entries. If insertCity still returns false, the same
            // limit message is shown in the else branch.
            if (allAddress.size == 10) {
                ToastUtils.showLong("最多只能添加10个城市")
                return@setOnItemClickListener
            }
            // Duplicates are found by comparing code with TextUtils.equals, which also treats two
            // null codes as equal.
            for (item in allAddress) {
                if (TextUtils.equals(cityEntity.code, item.code)) {
                    ToastUtils.showLong("当前城市已存在")
                    return@setOnItemClickListener
                }
            }

            if (BKCityUtils.insertCity(cityEntity)) {
                mHandler.postDelayed({
                    EventBus.getDefault().post(UserInfo(cityEntity.cityId, "city_select"))
                }, 100);
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP brings an existing MainActivity to the front and removes activities
                // above it. Finishing this activity closes the picker even if it sat in another
                // task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                activity?.finish()
            }else {
                ToastUtils.showLong("最多只能添加10个城市")
            }
        }

        val hotCites = BKCityUtils.getHotCites()
        // The adapter is only filled when the list has items. Null entries are dropped first, so
        // the adapter never sees a null bean.
        if (hotCites != null && hotCites.size > 0) {
            adapter.setNewInstance(hotCites.filterNotNull().toMutableList())
        }
        showXN(requireActivity(), fl_ad_container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending runnable on this handler, including the delayed event
        // post if it has not run yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun initData() {
    }

    private var clickTime: Long = 0
    private var isClick = false
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Binds one grid cell, showing a shortened city name and whether the city is already saved.
     */
    class HotCityAdapter(layoutResId: Int) : BaseQuickAdapter<BKAdressManagerBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: BKAdressManagerBean) {
            if (!StringUtils.isEmpty(item.city)){
                val substring =
                    if (item.city!!.length > 5) {
                    item.city!!.substring(0, 2)
                } else {
                    item.city
                }

                holder.setText(R.id.tvHotCity, substring)
            }

            // The cell is marked selected when the lookup by code returns non-empty text.
            holder.getView<TextView>(R.id.tvHotCity).isSelected = !TextUtils.isEmpty(BKCityUtils.findCityManagerById(item.code))
        }

    }

    /**
     * The adapter is built lazily on first use in initView, with the item_hot_city layout.
     */
    private val adapter: HotCityAdapter by lazy { HotCityAdapter(R.layout.item_hot_city) }
}
