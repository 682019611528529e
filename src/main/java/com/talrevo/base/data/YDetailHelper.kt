/*
 * Keeps one process-wide list of YBean items and resolves it in three steps: the in-memory list
 * first, then the JSON string saved under position_detail_list through YMmkvUtils, then the list
 * from XJsonUtils. setXList writes both the saved string and the in-memory list. Lookups by
 * positionId go through getXList, so they use the same fallback order.
 */
package com.talrevo.base.data

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigBean
import com.blankj.utilcode.util.LogUtils
import com.talrevo.base.yuts.XJsonUtils
import com.talrevo.base.yuts.YMmkvUtils
import java.lang.reflect.Type

object YDetailHelper {
    private var yList: List<YBean> = mutableListOf()
    private var yConfigList: MutableList<YConfigBean> = mutableListOf()


    fun setXList(yList: List<YBean>) {
        // An empty list returns early, so it never overwrites the saved copy or the in-memory
        // list.
        if (yList.size <= 0) return
        val str = Gson().toJson(yList)
        YMmkvUtils.set("position_detail_list", str)
        this.yList = yList
    }



    fun getXList(): List<YBean> {

        LogUtils.e("YDetailHelper=getXList")

        // An empty in-memory list counts as not loaded, so the fallbacks run again on every call.
        if (yList.isNotEmpty()) {
            return yList
        }
        // Fall back to the cached JSON copy before the bundled local list
        if (!TextUtils.isEmpty(YMmkvUtils.getString("position_detail_list"))) {
            val string: String = YMmkvUtils.getString("position_detail_list")
            LogUtils.e("YDetailHelper$string")
            val type: Type = object : TypeToken<List<YBean>>() {}.type
            yList = Gson().fromJson(string, type)
            return yList
        }
        return getXLocalList()
    }

    fun getXLocalList(): List<YBean> {
        // A null result becomes an empty list and null entries are removed; the result is cached
        // in memory but not saved.
        yList = XJsonUtils.getList()?.filterNotNull() ?: mutableListOf()
        return yList
    }

    fun findXBeanByPositionId(positionId: String): YBean? {
        return getXList().find {
            it.positionId == positionId
        }
    }
}
