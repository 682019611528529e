/*
 * Shows a set of tool entries and sends taps on them to other screens. The base class is given the
 * layout through setLayoutResId, and initView then finds each entry by id and registers it with
 * RxUtilsSR.doubleClick. Each registration passes an anonymous RxUtilsSR.OnEvent, and the
 * navigating handlers start an activity from onEventClick with an explicit Intent. The mortgage,
 * capitalized-amount and base-conversion entries each open their own activity. Seven unit entries
 * share ZSUnitConversionActivity and differ only in the integer they put under the "type" extra.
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

class MoreToolsFragment : BaseFragment() {

    /**
     * The returned resource is the layout that the base class inflates. Every id looked up in
     * initView has to exist in it, because findViewById returns null for an id it cannot find.
     */
    override fun setLayoutResId(): Int {
        return R.layout.fragment_tools
    }

    override fun initData() {
    }

    private val REQUEST_CODE_GENERAL_BASIC: Int = 100
    private val REQUEST_CODE_SCAN: Int = 101
    private var notificationEnabled: Boolean = false
    private var notificationPending: Boolean = false
    private var manufacturer: String? = null
    val PROTECT: Int = 2
    var clearSize: Double = 1.0
    var wxSize: Double = 46.0
    var deepSize: Double = 1.0
    var builder: NotificationCompat.Builder? = null
    /**
     * Needs both the view and the host activity to exist: requireView and requireActivity throw
     * IllegalStateException otherwise. So this has to run only after the layout from
     * setLayoutResId has been inflated and the fragment is attached.
     */
    override fun initView() {
        val activity = requireActivity()
        // The status-bar helper receives the host activity together with ll_home_top, the top
        // container of this layout.
        BKStatusBarUtil.setPaddingSmart(activity, requireView().findViewById<RelativeLayout>(R.id.ll_home_top))
        // Every entry is wired the same way: the view is looked up from the root view and handed
        // to RxUtilsSR.doubleClick with an OnEvent. Any navigation happens inside onEventClick
        // rather than in a plain click listener set on the view.
        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_mortgage), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // getActivity() is passed here without a null check, whereas the unit entries
                // below use !!. In both cases the host activity serves as the Context of an
                // explicit Intent that names the target class.
                val intent = Intent(getActivity(), ZSMortgageActivity::class.java)
                startActivity(intent)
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
                // The Intent is built inline and carries no extras, the same as for the mortgage
                // and base-conversion entries.
                startActivity(
                        Intent(
                                getActivity(),
                                ZSCapitalizedAmountActivity::class.java
                        )
                )
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_base), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity(),
                                ZSBaseConversionActivity::class.java
                        )
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_length), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                // With !!, the handler throws NullPointerException at once if the fragment is no
                // longer attached to an activity when the tap arrives.
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                // These seven handlers open the same activity and differ only in the integer
                // stored under the "type" key. The values run from 6 for length through 7 area, 8
                // volume, 9 temperature, 10 speed and 11 time to 12 for weight. Whatever reads
                // this extra sees exactly these numbers, so the key string and the values have to
                // stay in step with it.
                intent.putExtra("type", 6)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_area), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 7)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_volume), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 8)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_temperature), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 9)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_speed), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 10)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_time), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 11)
                startActivity(intent)
            }
        })

        RxUtilsSR.doubleClick(requireView().findViewById<LinearLayout>(R.id.con_btn_weight), object : RxUtilsSR.OnEvent {
            override fun onEventClick() {
                val intent =
                        Intent(
                                getActivity()!!,
                                ZSUnitConversionActivity::class.java
                        )
                intent.putExtra("type", 12)
                startActivity(intent)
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
}
