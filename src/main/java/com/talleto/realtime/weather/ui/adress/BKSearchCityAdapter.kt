/*
 * Binds one search result as a single styled line built with SpanUtils. The layout depends on
 * which fields are present: the province alone, then city·province, then district·city·province.
 * Each part is colored #4F9AFF when it contains the current searchText, otherwise black.
 * setSearchText only stores the query, and the highlights change as rows are next bound.
 */
package com.talleto.realtime.weather.ui.adress

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SpanUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressManagerBean

class BKSearchCityAdapter(@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<BKAdressManagerBean, BaseViewHolder>(layoutResId) {
    /**
     * The default is an empty string. String.contains("") is true for any string, so every part is
     * highlighted until a query is set.
     */
    private var searchText = ""
    override fun convert(holder: BaseViewHolder, item: BKAdressManagerBean) {
        val builder = SpannableStringBuilder()
        val textView = holder.getView<TextView>(R.id.tvHotCity)
        // Branches run from fewest fields to most. When the district is empty, city and province
        // are dereferenced with !!, so a null there throws. For example, with district "Chaoyang",
        // city "Beijing" and query "Bei", only the city part is blue.
        val create = if (TextUtils.isEmpty(item.district) && TextUtils.isEmpty(item.city)) {
            //region 仅有省
            SpanUtils.with(textView)
                .append(item.province!!)
                .setForegroundColor(if (item.province!!.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .create()

            //endregion
        } else if (TextUtils.isEmpty(item.district)) {
            //region 省市
            SpanUtils.with(textView)
                .append(item.city!!)
                .setForegroundColor(if (item.city!!.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .append("·")
                .append(item.province!!)
                .setForegroundColor(if (item.province!!.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .create()

            //endregion
        } else {
            //region 区县市省
            SpanUtils.with(textView)
                .append(item.district)
                .setForegroundColor(if (item.district.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .append("·")
                .append(item.city!!)
                .setForegroundColor(if (item.city!!.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .append("·")
                .append(item.province!!)
                .setForegroundColor(if (item.province!!.contains(searchText)){ Color.parseColor("#4F9AFF") } else{
                    Color.BLACK
                })
                .create()

            //endregion
        }

        // The built span replaces the whole text, so nothing from the previous binding of the
        // recycled view remains.
        textView.text = (create)
    }

    /**
     * The query is not trimmed or case-folded, so matching is case-sensitive.
     */
    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }
}
