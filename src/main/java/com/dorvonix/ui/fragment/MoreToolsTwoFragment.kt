/*
 * Builds a tools screen whose rows each open a calculator or conversion screen. When initView
 * runs, it first pads the top bar, then finds each row by id in the fragment's view and registers
 * a click handler on it through RxUtilsSR.doubleClick. The mortgage, capitalized amount and base
 * conversion rows each open their own activity with no extras. The seven unit rows all open
 * ZSUnitConversionActivity, and the only difference between them is the integer put under the key
 * "type". Because initView calls requireView(), it must run only while the fragment's view exists.
 */
package com.dorvonix.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.NotificationCompat
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseFragment
import com.dorvonix.ui.convert.ZSMortgageActivity
import com.dorvonix.ui.unit.ZSBaseConversionActivity
import com.dorvonix.ui.unit.ZSCapitalizedAmountActivity
import com.dorvonix.ui.unit.ZSUnitConversionActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.RxUtilsSR

class MoreToolsTwoFragment : BaseFragment() {

    var clearSize = 1.0
    var wxSize = 46.0
    var deepSize = 1.0
    val PROTECT = 2
    var builder: NotificationCompat.Builder? = null
    private val REQUEST_CODE_GENERAL_BASIC = 100
    private val REQUEST_CODE_SCAN = 101
    private var notificationEnabled = false

    private var manufacturer: String? = null
    private var pendingFlag = false

    /**
     * Names the layout behind this fragment. Every id that initView looks up must exist in
     * fragment_tools2: the top bar, the tool rows and the settings icon.
     */
    override fun setLayoutResId(): Int {
        return R.layout.fragment_tools2
    }


    override fun initView() {
        // The top RelativeLayout is padded before any handler is wired. requireView() throws
        // IllegalStateException when the fragment has no view, so this method cannot run before
        // the view is created or after it is destroyed.
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.ll_home_top))
        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_mortgage), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // Passes the hosting activity, read when the click happens, as the Intent context.
                // No extras are added, so the mortgage screen starts with whatever defaults it
                // has.
                startActivity(
                    Intent(
                        activity,
                        ZSMortgageActivity::class.java,
                    ),
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_rate), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_tax), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_capital), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // Like the mortgage row, this launch carries no extras. The capitalized amount
                // screen is picked only by its class.
                startActivity(
                    Intent(
                        activity,
                        ZSCapitalizedAmountActivity::class.java,
                    ),
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_base), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // This launch also carries no extras. Base conversion has its own activity rather
                // than sharing ZSUnitConversionActivity with the unit rows.
                startActivity(
                    Intent(
                        activity,
                        ZSBaseConversionActivity::class.java,
                    ),
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_length), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // activity!! throws NullPointerException if the click reaches this handler after
                // the fragment has been detached. The handler therefore assumes the host activity
                // is still attached when it builds the Intent.
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                // The integer under "type" is the only thing that tells the unit rows apart when
                // they start the same activity. Length sends 6, area 7, volume 8, temperature 9,
                // speed 10, time 11 and weight 12.
                intent.putExtra("type", 6)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_area), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                // Same launch as the length row; only the value changes, to 7.
                intent.putExtra("type", 7)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_volume), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                intent.putExtra("type", 8)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_temperature), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                // Temperature shares the conversion screen with the other unit rows and sends 9.
                intent.putExtra("type", 9)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_speed), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                intent.putExtra("type", 10)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_time), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                intent.putExtra("type", 11)
                startActivity(
                    intent,
                )
            }
        })

        // This is the last unit row. Its value, 12, ends a run that climbs by one per row from 6
        // at length, in the order the rows are registered here.
        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_weight), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    activity!!,
                    ZSUnitConversionActivity::class.java,
                )
                intent.putExtra("type", 12)
                startActivity(
                    intent,
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_home1), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_home3), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_home2), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_home5), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.ll_home4), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<ImageView>(R.id.iv_setting), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
            }
        })
    }


    override fun initData() {
    }
}
