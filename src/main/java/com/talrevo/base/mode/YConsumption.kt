/*
 * Records one consumption entry. Only amount is required and non-null, and it is kept as text. The
 * other fields are optional and default to empty text.
 */
package com.talrevo.base.mode

/**
 * amount:产生消耗金额
 * biz_id:业务ID
 * desc:业务描述
 */
class YConsumption constructor(var amount: String,var act_cd: String? = "",var fin_cnt: String? = "",var product_value: String? = "") {
    var product_id:String? = ""

    var launch_plan_id:String? = ""
    var product_name: String? = ""
    var desc: String? = ""
    var biz_id: String? = ""
}
