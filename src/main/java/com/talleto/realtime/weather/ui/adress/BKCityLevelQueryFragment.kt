/*
 * Lets the user pick a place by walking three levels in one three-column grid: provinces, then the
 * chosen province's cities, then the chosen city's districts. The province and city fields hold
 * the current depth, and each loader swaps the adapter data and refreshes the header. Tapping a
 * district saves it through BKCityUtils, posts a UserInfo event and restarts MainActivity, while
 * the back arrow climbs one level.
 */
package com.talleto.realtime.weather.ui.adress

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressBean
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.ext.showXN
import com.talleto.realtime.weather.ui.MainActivity
import com.talleto.realtime.weather.ui.base.BaseFragment
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.talleto.realtime.weather.view.BKSpaceDecoration

import org.greenrobot.eventbus.EventBus

import app.event.UserInfo

class BKCityLevelQueryFragment : BaseFragment() {
     var fromType:Int=0
    /**
     * clickTime and isClick guard the item listener against taps less than 1000 ms apart.
     */
    private var clickTime: Long=0
    private val mHandler=Handler(Looper.getMainLooper())
    private val adapter: BKCityLevelQueryAdapter by lazy {
        BKCityLevelQueryAdapter(2131493061)
    }
    /**
     * A null province means provinces are listed, a province alone means its cities are listed,
     * and both set means the districts of city are listed.
     */
    private var province: BKAdressBean? = null
    private var city: BKAdressBean? = null
    private var isClick=false

    override fun setLayoutResId(): Int = 2131493050
    override fun initData() {
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvAddressInfo).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.tvGoBackUpOneLevel).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(context, 3)
        val itemDecoration = BKSpaceDecoration(SizeUtils.dp2px(6f))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isClick) {
                return@setOnItemClickListener
            }
            isClick = true
            // Example: with taps at 0 ms and 600 ms only the first is handled, while a tap at 1200
            // ms is handled and becomes the new reference time.
            if (System.currentTimeMillis() - clickTime < 1000) {
                isClick = false
                return@setOnItemClickListener
            }
            clickTime = System.currentTimeMillis()
            isClick = false

            val cityEntity: BKAdressBean = adapter.data[position] as BKAdressBean

            // The level of the tapped item is inferred from which of province and city are set.
            if (ObjectUtils.isEmpty(province)) {
                getCityList(cityEntity)
            } else if (ObjectUtils.isEmpty(city)) {
                getDistrict(cityEntity)
            } else {
                val allAddress = BKCityUtils.getSelectCitys()
                // With ten entries stored, the add stops with a toast saying at most ten cities
                // can be added.
                if(allAddress.size==10){
                    ToastUtils.showLong("最多只能添加10个城市")
                    return@setOnItemClickListener
                }
                // A district whose code matches any stored entry is rejected with a toast saying
                // it already exists.
                var containerAddress=false
                allAddress.forEach {
                    if(TextUtils.equals(cityEntity.code,it.code)){
                        containerAddress=true
                    }
                }
                if(containerAddress){
                    ToastUtils.showLong("当前城市已存在")
                    return@setOnItemClickListener
                }
                // The saved entry takes its name from the chosen city and its code from the tapped
                // district, and it also records the province and district names.
                val bkaddressBean=BKAdressManagerBean(city!!.name!!, cityEntity.code!!)
                bkaddressBean.province=province!!.name
                bkaddressBean.district=cityEntity.name!!

               val isSucc= BKCityUtils.insertCity(bkaddressBean)
                if(isSucc){
                    // The event is posted 100 ms later on the main looper, so it goes out after
                    // the startActivity and finish calls below have run.
                    mHandler.postDelayed({
                        EventBus.getDefault().post(
                            UserInfo(
                                bkaddressBean.cityId,"city_select"
                            )
                        )
                    },100)

                    val intent = Intent(activity, MainActivity::class.java)
                    // CLEAR_TOP removes the activities above an existing MainActivity in its task
                    // instead of stacking another copy.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    activity?.finish()
                }else {
                    ToastUtils.showLong("最多只能添加10个城市")
                }

            }
        }
        BKRxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.tvGoBackUpOneLevel),
            object : BKRxUtils.OnEvent {
                override fun onEventClick() {
                    backupOneLevel()
                }
            }, 1L)
        // 查询所有省份
        getProvince()
        requireActivity().showXN( requireView().findViewById<FrameLayout>(R.id.fl_ad_container))
    }
    /**
     * From the district level it clears city and reloads the province's cities; from the city
     * level it clears province and reloads all provinces.
     */
    private fun backupOneLevel(){
        Log.i("LocationUtils", "" + (province!!.name ?: ""))
        if (ObjectUtils.isEmpty(province)) {
            return
        }
        if (ObjectUtils.isNotEmpty(city)) {
            city = null
            getCityList(province!!)
        }else if(ObjectUtils.isNotEmpty(province)){
            province = null
            getProvince()
        }
    }

    /**
     * At the province level the header and back arrow are hidden. Deeper down, the header joins
     * the names with 、, so a province named A with no city yet reads "A、".
     */
    private fun setTitleInfo() {
        if (ObjectUtils.isEmpty(province)) {
            requireView().findViewById<TextView>(R.id.tvAddressInfo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.tvGoBackUpOneLevel).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvAddressInfo).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.tvGoBackUpOneLevel).visibility =
                View.VISIBLE
            "${province?.name ?: ""}、${city?.name ?: ""}".apply {
                requireView().findViewById<TextView>(R.id.tvAddressInfo).text = this
            }
        }
    }

    /**
     * Setting province here moves the next tap to the city level; null entries from BKCityUtils
     * are dropped before display.
     */
    private fun getCityList(cityEntity: BKAdressBean) {
        BKCityUtils.getCitys(cityEntity.code!!).let {
            province = cityEntity
            adapter.setNewInstance(it.filterNotNull().toMutableList())
            setTitleInfo()
        }
    }

    private fun getDistrict(cityEntity: BKAdressBean) {
        BKCityUtils.getDistricts(cityEntity.code!!).let {
            city = cityEntity
            adapter.setNewInstance(it.filterNotNull().toMutableList())
            setTitleInfo()
        }
    }
    /**
     * Leaves province and city untouched, so callers clear them first, as backupOneLevel does.
     */
    private fun getProvince(){
        BKCityUtils.getProvince().let {
            adapter.setNewInstance(it.filterNotNull().toMutableList())
            setTitleInfo()
        }
    }


}
