/*
 * Shows the result of a mortgage calculation. A ZSMortgage handed to actionStart is kept in a
 * companion field, and initData reads it to pick one of four calculators. The choice depends on
 * the repayment way and on which of the bus and fund loans are present. Each calculator parses the
 * string amounts (in units of 10,000 yuan) and the annual percentage rates, then fills either the
 * single-loan panel or the combined panel and hides the other. It then hands a month-by-month
 * ZSMortgageMonth list to the adapter. Summary texts are scaled by 10000 into yuan, while list
 * rows keep the 10,000-yuan unit.
 */
package com.dorvonix.ui.convert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvonix.ui.R
import com.dorvonix.ui.adapter.ZSMortgageMonthAdapter
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.bean.ZSMortgage
import com.dorvonix.ui.bean.ZSMortgageMonth
import com.dorvonix.ui.utils.BKStatusBarUtil

import kotlin.math.pow

/**
 * Views and the adapter are set up in initView. initData relies on that adapter and does all the
 * calculation, and each calculator replaces the adapter's whole list through setNewInstance.
 */
class ZSMortgageResultActivity : BaseActivity() {
    companion object {

        /**
         * Shared by every instance of this activity: actionStart writes it and initData reads it,
         * so it must be set before the screen loads its data. It is not carried in the Intent, and
         * it keeps its value until the next actionStart call.
         */
        private var zsMortgage: ZSMortgage? = null
        fun actionStart(activity: Activity, zsMortgage: ZSMortgage) {
            this.zsMortgage = zsMortgage
            // The Intent has no extras, because the data travels only through the companion field
            // set just above.
            val intent = Intent(activity, ZSMortgageResultActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Created in initView and null until then. The calculators reach it with ?., so a null adapter
     * just skips the list update.
     */
    private var zsMortgageMonthAdapter: ZSMortgageMonthAdapter? = null

    override fun setLayoutId() = R.layout.activity_mortgage_result

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).setText("计算结果")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // The month list is shown in full inside the page, so it doesn't scroll on its own
        val layoutManager = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rcv_month).layoutManager = layoutManager
        zsMortgageMonthAdapter = ZSMortgageMonthAdapter()
        findViewById<RecyclerView>(R.id.rcv_month).adapter = zsMortgageMonthAdapter
    }

    override fun initData() {
        // The way picks the formula. Exactly one non-null amount picks the single-loan calculator
        // with that loan's rate, and any other mix goes to the combined one, whose !! needs both
        // amounts and both rates. A way matching neither string computes nothing, leaving both
        // panels as the layout defines them and the list empty.
        if (zsMortgage?.way == "等额本息") {
            if (zsMortgage?.busAmount != null && zsMortgage?.fundAmount == null) {
                toBXResult(zsMortgage?.busAmount!!, zsMortgage?.busRate!!)
            } else if (zsMortgage?.busAmount == null && zsMortgage?.fundAmount != null) {
                toBXResult(zsMortgage?.fundAmount!!, zsMortgage?.fundRate!!)
            } else {
                toBXComResult(
                    zsMortgage?.busAmount!!,
                    zsMortgage?.busRate!!,
                    zsMortgage?.fundAmount!!,
                    zsMortgage?.fundRate!!
                )
            }
        } else if (zsMortgage?.way == "等额本金") {
            // Same dispatch as above, for the equal-principal way.
            if (zsMortgage?.busAmount != null && zsMortgage?.fundAmount == null) {
                toBJResult(zsMortgage?.busAmount!!, zsMortgage?.busRate!!)
            } else if (zsMortgage?.busAmount == null && zsMortgage?.fundAmount != null) {
                toBJResult(zsMortgage?.fundAmount!!, zsMortgage?.fundRate!!)
            } else {
                toBJComResult(
                    zsMortgage?.busAmount!!,
                    zsMortgage?.busRate!!,
                    zsMortgage?.fundAmount!!,
                    zsMortgage?.fundRate!!
                )
            }
        }
    }

    // Equal monthly installments; amounts are in units of 10,000 yuan
    private fun toBXResult(intotal: String, rate: String) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.GONE
        val data = mutableListOf<ZSMortgageMonth>()
        // Amount and rate strings must parse as numbers. The rate is a percent, so "4.9" becomes
        // 0.049.
        val total = intotal.toDouble()
        val interestRate = rate.toDouble() * 0.01
        // Term in months from whole years, e.g. year 30 gives 360 payments.
        val month = zsMortgage?.year!!.toInt() * 12
        val monthRate = interestRate / 12
        // Annuity payment P·r·(1+r)^n/((1+r)^n−1). Example: total 12, rate 12, year 1 gives r =
        // 0.01 and (1.01)^12 ≈ 1.126825, so pertime ≈ 1.066185, shown as 10661.85.
        val pertime =
            total * monthRate * (1 + monthRate).pow(month) / ((1 + monthRate).pow(month) - 1)
        // Totals follow from the fixed payment. In the example backtotal ≈ 12.794226 and extra ≈
        // 0.794226, shown as 7942.26 yuan.
        val backtotal = pertime * month
        val extra = backtotal - total
        findViewById<TextView>(R.id.tv_type).setText("每月月供")
        findViewById<TextView>(R.id.tv_first_pay).setText(String.format("%.2f", pertime * 10000))
        // Amount and rate are echoed as entered, not reformatted.
        findViewById<TextView>(R.id.tv_amount).setText("${intotal}万元")
        findViewById<TextView>(R.id.tv_rate).setText("${rate}%")
        findViewById<TextView>(R.id.tv_time).setText("${zsMortgage?.year}年")
        findViewById<TextView>(R.id.tv_extra).setText(
            "累计利息(元)：${
                String.format(
                    "%.2f",
                    extra * 10000
                )
            }"
        )
        findViewById<TextView>(R.id.tv_backtotal).setText(
            "累计还款金额(元)：${
                String.format(
                    "%.2f",
                    backtotal * 10000
                )
            }"
        )
        // Running balance, reduced by each month's principal part. The principal parts sum to
        // total, so it ends near zero.
        var remainingLoan = total
        // month1 is zero-based, so row k uses (1+r)^k for its principal part. Principal grows and
        // interest shrinks while their sum stays equal to pertime. In the example, row 0 has
        // principal ≈ 0.946185 and interest 0.12.
        for (month1 in 0 until month) {
            val principal =
                total * monthRate * (1 + monthRate).pow(month1) / ((1 + monthRate).pow(month) - 1)
            val interest =
                total * monthRate * ((1 + monthRate).pow(month) - (1 + monthRate).pow(month1)) / ((1 + monthRate).pow(
                    month
                ) - 1)
            remainingLoan -= principal
            // Every row carries the same fixed payment, unlike the equal-principal rows.
            data.add(ZSMortgageMonth(pertime, principal, interest, remainingLoan))
        }
        // Replaces any list the adapter held before.
        zsMortgageMonthAdapter?.setNewInstance(data)
    }

    /**
     * Combined equal-installment case: each loan gets its own annuity over the same term, and
     * every total and row adds the two parts.
     */
    private fun toBXComResult(
        busAmount: String,
        busRate: String,
        fundAmount: String,
        fundRate: String
    ) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.VISIBLE
        val data = mutableListOf<ZSMortgageMonth>()
        val busTotal = busAmount.toDouble()
        val fundTotal = fundAmount.toDouble()
        val busInterestRate = busRate.toDouble() * 0.01
        val fundInterestRate = fundRate.toDouble() * 0.01
        val month = zsMortgage?.year!!.toInt() * 12
        val busMonthRate = busInterestRate / 12
        val fundMonthRate = fundInterestRate / 12
        val busPertime =
            busTotal * busMonthRate * (1 + busMonthRate).pow(month) / ((1 + busMonthRate).pow(month) - 1)
        val fundPertime =
            fundTotal * fundMonthRate * (1 + fundMonthRate).pow(month) / ((1 + fundMonthRate).pow(
                month
            ) - 1)
        // The two annuities share the term, so their sum is a fixed monthly payment too.
        val pertime = busPertime + fundPertime
        val backtotal = pertime * month
        val extra = backtotal - (busTotal + fundTotal)
        findViewById<TextView>(R.id.tv_com_type).setText("每月月供")
        findViewById<TextView>(R.id.tv_first_com_pay).setText(
            String.format(
                "%.2f",
                pertime * 10000
            )
        )
        findViewById<TextView>(R.id.tv_com_fund_amount).setText("${fundAmount}万元")
        findViewById<TextView>(R.id.tv_com_fund_rate).setText("${fundRate}%")
        findViewById<TextView>(R.id.tv_com_fund_time).setText("${zsMortgage?.year}年")
        findViewById<TextView>(R.id.tv_com_bus_amount).setText("${busAmount}万元")
        findViewById<TextView>(R.id.tv_com_bus_rate).setText("${busRate}%")
        findViewById<TextView>(R.id.tv_com_bus_time).setText("${zsMortgage?.year}年")

        findViewById<TextView>(R.id.tv_com_extra).setText(
            "累计利息(元)：${
                String.format(
                    "%.2f",
                    extra * 10000
                )
            }"
        )
        findViewById<TextView>(R.id.tv_com_backtotal).setText(
            "累计还款金额(元)：${
                String.format(
                    "%.2f",
                    backtotal * 10000
                )
            }"
        )
        // The balance starts at the combined principal and drops by both loans' principal parts
        // each month.
        var remainingLoan = busTotal + fundTotal
        for (month1 in 0 until month) {
            val busPrincipal =
                busTotal * busMonthRate * (1 + busMonthRate).pow(month1) / ((1 + busMonthRate).pow(
                    month
                ) - 1)
            val fundPrincipal =
                fundTotal * fundMonthRate * (1 + fundMonthRate).pow(month1) / ((1 + fundMonthRate).pow(
                    month
                ) - 1)
            val principal = busPrincipal + fundPrincipal
            // Each loan's interest uses its own rate with the same zero-based month index as its
            // principal.
            val busInterest =
                busTotal * busMonthRate * ((1 + busMonthRate).pow(month) - (1 + busMonthRate).pow(
                    month1
                )) / ((1 + busMonthRate).pow(
                    month
                ) - 1)
            val fundInterest =
                fundTotal * fundMonthRate * ((1 + fundMonthRate).pow(month) - (1 + fundMonthRate).pow(
                    month1
                )) / ((1 + fundMonthRate).pow(
                    month
                ) - 1)
            val interest = busInterest + fundInterest
            remainingLoan -= principal
            // Rows hold combined figures only; the two loans are not listed separately.
            data.add(ZSMortgageMonth(pertime, principal, interest, remainingLoan))
        }
        zsMortgageMonthAdapter?.setNewInstance(data)
    }


    // Equal principal each month, interest on the remaining loan
    private fun toBJResult(intotal: String, rate: String) {
        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.GONE
        val data = mutableListOf<ZSMortgageMonth>()
        val total = intotal.toDouble()
        val interestRate = rate.toDouble() * 0.01
        val month = zsMortgage?.year!!.toInt() * 12
        val monthRate = interestRate / 12
        // Fixed principal share per month, e.g. total 12 over 12 months gives 1.
        val principal = total / month
        val pertime = mutableListOf<Double>()
        var remainingLoan = total
        var backtotal = 0.0
        for (i in 0 until month) {
            // Payment is the fixed principal plus interest on the balance before month i. With
            // total 12, rate 12, year 1, month 0 pays 1 + 12·0.01 = 1.12 and month 11 pays 1 +
            // 1·0.01 = 1.01.
            val single = total / month + (total - i * principal) * monthRate
            pertime.add(single)
            val interest = (total - i * principal) * monthRate
            remainingLoan -= principal
            // backtotal sums all payments. In the example it reaches 12 + 0.01·78 = 12.78, so
            // extra is 0.78, shown as 7800 yuan.
            backtotal += single
            data.add(ZSMortgageMonth(single, principal, interest, remainingLoan))
        }
        val extra = backtotal - total
        // Payments fall each month, so the headline shows the first one, pertime[0]. This needs at
        // least one month in the term.
        findViewById<TextView>(R.id.tv_type).setText("首月月供")
        findViewById<TextView>(R.id.tv_first_pay).setText(
            String.format(
                "%.2f",
                pertime[0] * 10000
            )
        )
        findViewById<TextView>(R.id.tv_amount).setText("${intotal}万元")
        findViewById<TextView>(R.id.tv_rate).setText("${rate}%")
        findViewById<TextView>(R.id.tv_time).setText("${zsMortgage?.year}年")
        findViewById<TextView>(R.id.tv_extra).setText(
            "累计利息(元)：${
                String.format(
                    "%.2f",
                    extra * 10000
                )
            }"
        )
        findViewById<TextView>(R.id.tv_backtotal).setText(
            "累计还款金额(元)：${
                String.format(
                    "%.2f",
                    backtotal * 10000
                )
            }"
        )
        // Rows carry a falling payment with a constant principal part.
        zsMortgageMonthAdapter?.setNewInstance(data)
    }

    /**
     * Combined equal-principal case: each loan repays its own share evenly and pays interest on
     * its own balance at its own rate, and rows and totals add both.
     */
    private fun toBJComResult(
        busAmount: String,
        busRate: String,
        fundAmount: String,
        fundRate: String
    ) {

        findViewById<RelativeLayout>(R.id.rl_mortgage_result).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_mortgage_result_com).visibility = View.VISIBLE
        val data = mutableListOf<ZSMortgageMonth>()
        val busTotal = busAmount.toDouble()
        val fundTotal = fundAmount.toDouble()
        val busInterestRate = busRate.toDouble() * 0.01
        val fundInterestRate = fundRate.toDouble() * 0.01
        val month = zsMortgage?.year!!.toInt() * 12
        val busMonthRate = busInterestRate / 12
        val fundMonthRate = fundInterestRate / 12
        val busPrincipal = busTotal / month
        val fundPrincipal = fundTotal / month
        // Combined fixed principal part, used for every row and to reduce the shared balance.
        val principal = busPrincipal + fundPrincipal
        val pertime = mutableListOf<Double>()
        var remainingLoan = busTotal + fundTotal
        var backtotal = 0.0
        for (i in 0 until month) {
            // The month-i payment is both principal shares plus each loan's interest on its
            // balance before month i. It falls each month by busPrincipal·busMonthRate +
            // fundPrincipal·fundMonthRate.
            val single =
                busTotal / month + (busTotal - i * busPrincipal) * busMonthRate + fundTotal / month + (fundTotal - i * fundPrincipal) * fundMonthRate
            pertime.add(single)
            val interest =
                (busTotal - i * busPrincipal) * busMonthRate + (fundTotal - i * fundPrincipal) * fundMonthRate
            remainingLoan -= principal
            backtotal += single
            data.add(ZSMortgageMonth(single, principal, interest, remainingLoan))
        }
        // Interest is total repaid minus both principals, in 10,000-yuan units until scaled below.
        val extra = backtotal - (busTotal + fundTotal)
        // The headline shows the first and largest payment, so at least one month is needed here
        // as well.
        findViewById<TextView>(R.id.tv_com_type).setText("首月月供")
        findViewById<TextView>(R.id.tv_first_com_pay).setText(
            String.format(
                "%.2f",
                pertime[0] * 10000
            )
        )
        findViewById<TextView>(R.id.tv_com_fund_amount).setText("${fundAmount}万元")
        findViewById<TextView>(R.id.tv_com_fund_rate).setText("${fundRate}%")
        findViewById<TextView>(R.id.tv_com_fund_time).setText("${zsMortgage?.year}年")
        findViewById<TextView>(R.id.tv_com_bus_amount).setText("${busAmount}万元")
        findViewById<TextView>(R.id.tv_com_bus_rate).setText("${busRate}%")
        findViewById<TextView>(R.id.tv_com_bus_time).setText("${zsMortgage?.year}年")

        findViewById<TextView>(R.id.tv_com_extra).setText(
            "累计利息(元)：${
                String.format(
                    "%.2f",
                    extra * 10000
                )
            }"
        )
        findViewById<TextView>(R.id.tv_com_backtotal).setText(
            "累计还款金额(元)：${
                String.format(
                    "%.2f",
                    backtotal * 10000
                )
            }"
        )
        // Replaces the adapter's list with the combined rows.
        zsMortgageMonthAdapter?.setNewInstance(data)
    }
}
