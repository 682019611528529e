/*
 * Records one entry that needs amount and pay_channel at construction. The remaining fields are
 * optional nullable strings that start as empty text, so they can be filled in afterwards.
 */
package com.talrevo.base.mode

/**
 * amount:(必填)
 * pay_channel:(必填)
 * act_cd、launch_link_id、launch_plan_id、product_id、product_name、product_value:(选填)
 */
class YRejlxkc constructor(var amount: String, var pay_channel: RejlxkcTypeId) {
    var act_cd: String? = ""
    var launch_link_id: String? = ""
    var launch_plan_id: String? = ""
    var product_id:String? = ""
    var product_name: String? = ""
    var product_value: String? = ""
    var desc: String? = ""
    var biz_id: String? = ""
}
