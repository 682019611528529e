/*
 * Holds app-wide compile-time constants: integer codes for list items and pages, string keys, web
 * page addresses and ad identifiers. Because each is a const val in an object, its value is copied
 * in wherever it is referenced, so there is no shared state. The integer groups reuse small
 * numbers, so a value only means something within the group it was taken from.
 */
package com.talleto.realtime.weather.ext

/**
 * <pre>
 *     desc   : APP 内使用的所有常量、静态类
 * </pre>
 */

object BKConstans {
    const val APPID = "YOUR_APP_ID"

    /**
     * MORE_ITEM and FIFTEEN_ITEM are both 1, and AD_ITEM and LIFE_GUIDE_ITEM are both 2, so a when
     * over one raw int cannot tell those pairs apart.
     */
    const val WEATHER_ITEM = 0
    const val MORE_ITEM = 1
    const val PERPETUAL_CALENDAR = 3
    const val AD_ITEM = 2
    const val FIFTEEN_ITEM = 1
    const val LIFE_GUIDE_ITEM = 2
    const val VIEWPAGE_ITEM = "viewpage_item"
    const val TOKEN = "token"
    const val STATU = "statu"
    const val LOCK_FROM_FINISH = "lock_from_finish"
    const val PRE = "pre"
    const val MOB_PUSH_DEMO_INTENT = "intent"
    const val appNotifa = "Notifa"
    const val IS_WINDOWENABLE = "is_windowEnable"
    const val NOTIFACATION_PERMISSION = "notify_denied"
    const val STORGE_PERMISSION = "write_external_storage_denied"
    const val APP_SOURCE = "sqxctq"
    const val DETAIL_PAGE_MUTED = "detail_page_muted"

    const val LOCK_IS_INIT_FAVITER = "lock_is_init_faviter"
    const val IS_INIT_DST = "is_init_dst"
    /**
     * The Kotlin name and the string can differ, as here, and lookups match only on the string.
     */
    const val IS_INIT_THREDSDK = "is_init_thirdsdk"
    const val CURRENT_CITY = "current_city"

    const val AGREEMENT_PRIVACY = "privacy_agreement"
    const val AGREEMENT_USER = "user_agreement"
    const val AGREEMENT_SDK_LIST = "sdk_list_agreement"
    const val AGREEMENT_DETAILED_LIST = "detailed_list_agreement"

    //天气详情缓存几档指数数据
    const val TODAY_AIR = "today_air"
    const val TODAY_CONDITIION_TEMP = "today_condition_temp"
    const val TODAY_MAX_MIN_CONDITIION_TEMP = "today_max_min_condition_temp"
    const val TODAY_CONDITIION_TEMP_IMG_RES = "today_condition_temp_img_res"

    /**
     * These are consecutive page indexes 0 to 2, so a new page would take 3.
     */
    const val CLOTHES_VIEWPAGE = 0 // 穿搭
    const val OUTSIDE_VIEWPAGE = 1 // 外出
    const val BODY_HEALTH_VIEWPAGE = 2 // 身体健康

    /**
     * Each WEB_ address ends with the same channel query parameter, so changing the channel means
     * editing every entry.
     */
    const val WEB_YG = "https://zx.tengzhibb.com/zhouyiyaogua/index?channel=sw_amr9_00001"
    //八字合婚
    const val WEB_BZHH = "https://zx.tengzhibb.com/bazihehun/index?channel=sw_amr9_00001"
    //八字婚姻
    const val WEB_BZHY = "https://zx.tengzhibb.com/baziyinyuan/index?channel=sw_amr9_00001"
    const val WEB_YSCY = " https://zx.tengzhibb.com/yishengcaiyun/index?channel=sw_amr9_00001"
    //周易取名
    const val WEB_ZYQM = " https://zx.caijiexinxi.cn/zhouyiqiming/index?channel=sw_amr9_00001"
    //黄大仙
    const val WEB_HDXQ = "https://zx.tengzhibb.com/huangdaxian/index?channel=sw_amr9_00001"
    //星座配对
    const val WEB_XZPD = "https://zx.tengzhibb.com/xingzuopeidui/index?channel=sw_amr9_00001"
    //精品星座年运
    const val WEB_XZNY = "https://zx.tengzhibb.com/jingpinxingzuonianyun/index?channel=sw_amr9_00001"
    //爱情配对
    const val WEB_LAPD = "https://zx.tengzhibb.com/lianaipeidui/index?channel=sw_amr9_00001"
    //三生石
    const val WEB_SAN = "https://zx.tengzhibb.com/sanshengshi/index?channel=sw_amr9_00001"
    //生意相皮
    const val WEB_SYXP = "https://zx.tengzhibb.com/shiyexiangpi/index?channel=sw_amr9_00001"
    /**
     * WEB_RMCS and WEB_BZSM hold identical strings, as do WEB_XMFX and WEB_XMPM; editing one of a
     * pair leaves the other unchanged.
     */
    const val WEB_RMCS = "https://zx.tengzhibb.com/yishengbazixiangpi/index?channel=sw_amr9_00001"
    //姓名分析
    const val WEB_XMFX = "https://zx.tengzhibb.com/xingmingpiming/index?channel=sw_amr9_00001"
    //姓名评名
    const val WEB_XMPM = "https://zx.tengzhibb.com/xingmingpiming/index?channel=sw_amr9_00001"
    //手相研究院
    const val WEB_SXYJY = "https://zx.tengzhioo.com/shouxiangyanjiuyuan/index?channel=sw_amr9_00001"
    //紫薇命盘
    const val WEB_ZWMGXP = "https://zx.tengzhibb.com/ziweiminggexiangpi/index?channel=sw_amr9_00001"
    //钦曹司
    const val WEB_QCSQQ = "https://zx.tengzhibb.com/qiancaosi/index?channel=sw_amr9_00001"
    const val WEB_NYS = "https://zx.tengzhibb.com/bazijingpi/index?channel=sw_amr9_00001"
    //八字测运
    const val WEB_BZCY = "https://zx.tengzhibb.com/yishengcaiyun/index?channel=sw_amr9_00001"


    const val WEB_ZGJM ="https://zxcs.linghitml.com/forecastzhougongjiemengbundle/index.html?channel=sw_amr9_00001"
    const val WEB_BZSM = "https://zx.tengzhibb.com/yishengbazixiangpi/index?channel=sw_amr9_00001"


    /***  广告ID    ***/
    const val TopOnID = "YOUR_TOPON_APP_ID"
    /**
     * Since these are inlined at build time, switching ad identifiers means editing this object
     * and rebuilding.
     */
    const val TopOnKEY = "YOUR_TOPON_APP_KEY"
}
