/*
 * Binds one row of the saved-city list for a BaseQuickAdapter and switches each row between an
 * edit layout and a weather layout. The isEdit flag is read on every convert call, so changing it
 * through isEdit() only shows once rows are bound again. Each row shows a place name, a location
 * marker, a weather icon picked by item.type, a temperature range, and the selected state for the
 * current city and the default city.
 */
package com.talleto.realtime.weather.ui.adress

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.util.BKWeatherTools

class BKCityManagerAdapter : BaseQuickAdapter<BKAdressManagerBean, BaseViewHolder>(R.layout.item_city_mange) {

    private var isEdit = false

    init {

        // Registering these ids makes taps on the delete button, the set-default label and the
        // obsCity layout go to the adapter's child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.ib_delete_city)
        addChildClickViewIds(R.id.tv_set_default)
        addChildClickViewIds(R.id.obsCity)
    }

    override fun convert(holder: BaseViewHolder, item: BKAdressManagerBean) {

        // In edit mode the delete and set-default controls replace the weather icon and range, and
        // obsCity is disabled. Normal mode reverses each of these changes, so a recycled row never
        // keeps the other mode's state.
        if (isEdit) {
            holder.getView<ImageButton>(R.id.ib_delete_city).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_set_default).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.ivWeatherIcon).visibility = View.GONE
            holder.getView<TextView>(R.id.tvWeatherRange).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.obsCity).isEnabled = false
        } else {
            holder.getView<ImageButton>(R.id.ib_delete_city).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_set_default).visibility = View.GONE
            holder.getView<ImageView>(R.id.ivWeatherIcon).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvWeatherRange).visibility = View.VISIBLE
            holder.getView<LinearLayout>(R.id.obsCity).isEnabled = true
        }

        // The most specific non-empty name wins. For example, an empty district with city
        // "Hangzhou" shows "Hangzhou", and if all three are empty or null the text is "".
        holder.getView<TextView>(R.id.tvCityName).text = if (!TextUtils.isEmpty(item.district)) {
            item.district
        } else if (!TextUtils.isEmpty(item.city)) {
            item.city
        } else {
            item.province ?: ""
        }



        holder.getView<ImageView>(R.id.imgLocation).visibility = if (item.isLocation) View.VISIBLE else View.GONE
        LogUtils.e("city mangaer ${item.iconId}")
        LogUtils.e("city mangaer type ${item.type}")
        //设置天气图标
        when (item.type) {
            // item.type picks the icon mapping, with 1 using getHFWeatherIcon and 2 using
            // getMojiWeatherIcon. Any other type sets no image here.
            1 -> {
                holder.setImageResource(R.id.ivWeatherIcon, BKWeatherTools.getHFWeatherIcon(item.iconId))

            }

            2 -> {
                holder.setImageResource(R.id.ivWeatherIcon, BKWeatherTools.getMojiWeatherIcon(item.iconId))

            }

        }

        //设置最高最低温度
        holder.getView<TextView>(R.id.tvWeatherRange).text = item.weatherRange ?: ""

        //设置当前显示城市选中状态
        holder.getView<RelativeLayout>(R.id.rlContent).isSelected = item.isCurrentShow
        // The default flag drives both the selected state and which of the two fixed labels is
        // shown.
        holder.getView<TextView>(R.id.tv_set_default).isSelected = item.isDefault
        holder.getView<TextView>(R.id.tv_set_default).text = if (item.isDefault) "已为默认城市" else "设为默认城市"

    }

    /**
     * Only stores the flag; rows change the next time convert runs for them.
     */
    fun isEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    fun getEdit(): Boolean {
        return isEdit
    }

}
