/*
 * Binds one row per ZSMortgageMonth, showing the period number and four amounts.
 */
package com.dorvonix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvonix.ui.R
import com.dorvonix.ui.bean.ZSMortgageMonth

class ZSMortgageMonthAdapter :
    BaseQuickAdapter<ZSMortgageMonth, BaseViewHolder>(R.layout.item_month) {
    override fun convert(holder: BaseViewHolder, item: ZSMortgageMonth) {
        // The period number is the position plus one, so the first row reads 第1期.
        holder.setText(R.id.tv_num,"第${holder.adapterPosition + 1}期")
        // Each amount is multiplied by 10000 and shown with two decimals, so 0.35 becomes
        // "3500.00". String.format uses the default locale's decimal mark.
        holder.setText(R.id.tv_month_pay, String.format("%.2f", item.monthlyPayment * 10000))
        holder.setText(R.id.tv_local_pay, String.format("%.2f", item.principal * 10000))
        holder.setText(R.id.tv_extra_pay, String.format("%.2f", item.interest * 10000))
        holder.setText(R.id.tv_last_pay, String.format("%.2f", item.remainingLoan * 10000))
    }
}
