/*
 * Shows a swipeable pager with one weather page per city from BKCityUtils.getSelectCitys(), plus a
 * toolbar that names the current city and a dot indicator when there are two or more cities. The
 * city list sits in a mutable field that the pager adapter reads directly. Every reload replaces
 * that list, calls notifyDataSetChanged, then sets the header text from the new list. Reloads come
 * from EventBus UserInfo events and from location updates sent by the BKLocationUtils singleton;
 * ItemHolder events and onResume refresh the permission icon. Public methods change, setTrans and
 * hidden let other code recolor or hide the toolbar and turn pager swiping on or off.
 */
package com.talleto.realtime.weather.ui.home

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talrevo.base.vmbase.applicationViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.app.BKMyApplication
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.bean.CheckPermissionEvent
import com.talleto.realtime.weather.ext.sp
import com.talleto.realtime.weather.ext.checkMinePermission
import com.talleto.realtime.weather.ext.yIsShow
import com.talleto.realtime.weather.ui.adress.BKCityManagerActivity
import com.talleto.realtime.weather.ui.base.BaseFragment
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.BKLocationUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.view.BKCustomViewPager
import com.talleto.realtime.weather.vm.BKWeatherViewModel
import app.event.ItemHolder
import app.event.UserInfo
import app.permissions.core.PermissionGroup
import app.permissions.core.PermissionUtils
import me.relex.circleindicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Observer
import kotlin.math.min

class BKHomeFragment : BaseFragment() {

    /**
     * Stays null until initView fills it, and the adapter and handlers dereference it with !!, so
     * nothing may read it before initView runs; each reload assigns a fresh list.
     */
    private var cities: MutableList<BKAdressManagerBean>? = null
    private lateinit var viewpagerAdapter: MyViewPagerAdapter
    private val weatherVM: BKWeatherViewModel by applicationViewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Index of the last page selected by the user; only onPageSelected updates it, so a jump made
     * by setCurrentItem in code still counts only if the pager reports it as selected.
     */
    private var mPosition: Int = 0
    // RGB part only; the alpha byte is set in change()
    var color: Int = ContextCompat.getColor(BKMyApplication.CONTEXT, R.color.weather_color) and 0x00ffffff
    fun getCurrentCity() {
    }
    override fun setLayoutResId(): Int {
        return R.layout.bk_home_fragment
    }

    /**
     * Registration comes first, so a UserInfo or ItemHolder event posted while the rest of the
     * view is being set up is already delivered here.
     */
    override fun initView() {
        // Registered here and unregistered in onDestroyView(), so events arrive only while the
        // view exists.
        EventBus.getDefault().register(this)
        cities = BKCityUtils.getSelectCitys()
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.toolbar))
        viewpagerAdapter = MyViewPagerAdapter(childFragmentManager)
        requireView().findViewById<BKCustomViewPager>(R.id.viewpager).adapter = viewpagerAdapter
        requireView().findViewById<CircleIndicator>(R.id.indicator).setViewPager(requireView().findViewById<BKCustomViewPager>(R.id.viewpager))
        requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        setIndicatorVisibility()
        // With no cities saved, the error layout and the app name are shown and no location
        // request starts; the location observer is only attached when at least one city exists.
        if (cities!!.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).setText(getString(R.string.app_name) ?: "")
        } else {
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
            requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setOffscreenPageLimit(1)
            // Header text falls back from district to city to province, and finally "" when
            // province is null; for example an empty district and city "Paris" shows "Paris",
            // because isEmpty treats null and "" alike.
            requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).text = if (!TextUtils.isEmpty(cities!![0].district)) cities!![0].district else if (!TextUtils.isEmpty(cities!![0].city)) cities!![0].city else cities!![0].province ?: ""
            requestLocation()
        }
        // Hooks the indicator to the adapter so its dots follow page-count changes after each
        // notifyDataSetChanged.
        viewpagerAdapter.registerDataSetObserver(requireView().findViewById<CircleIndicator>(R.id.indicator).dataSetObserver)
        requireView().findViewById<BKCustomViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mPosition = position
                requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).text =
                        if (!TextUtils.isEmpty(cities!![position].district)) cities!![position].district else if (!TextUtils.isEmpty(cities!![position].city)) cities!![position].city else cities!![position].province ?: ""
                // Tells other subscribers which city is now showing; this fragment also receives
                // the event, but its UserInfo handler ignores the "up" value.
                EventBus.getDefault().post(UserInfo(cities!![position].cityId,"up"))


            }
        })
        // Both the add icon and the address area open the city manager through toCityManager.
        BKRxUtils.doubleClick(requireView().findViewById(R.id.ivHomeAddAddress), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                toCityManager()

            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.llAddress), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
               toCityManager()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.iv_apply_permission), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireContext(),ApplyPermissionActivity::class.java))
            }

        })
    }

    /**
     * When yIsShow is false, the icon is always hidden; otherwise it shows until both permission
     * checks pass.
     */
    private fun checkApplyPermission() {
        if (!yIsShow) {
            requireView().findViewById<ImageView>(R.id.iv_apply_permission).visibility = View.GONE
            return
        }
        // The icon stays visible until the notification permissions and checkMinePermission() both
        // pass.
        if (
            PermissionUtils.hasPermissions(requireContext(), PermissionGroup.Notification.permissions) &&
            checkMinePermission()
        ) {
            requireView().findViewById<ImageView>(R.id.iv_apply_permission).visibility = View.GONE
            return
        } else {
            requireView().findViewById<ImageView>(R.id.iv_apply_permission).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        checkApplyPermission()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemHolder) {
        checkApplyPermission()
    }

    override fun initData() {

    }

    /**
     * getItem stores the page's city name under "current_city" and sets weatherVM.addressBean, so
     * these hold the last page the pager built, which with an offscreen limit of 1 can be a
     * neighbor of the visible page.
     */
    inner class MyViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            sp.put("current_city",cities!![position].city)
            var flag = false
            // Only the first page gets true as the second argument to getInstance.
            if (position == 0) {
                flag = true
            }
            weatherVM.addressBean = cities!![position]
            return BKHomeCityWeatherFragment.getInstance(1, flag, cities!![position])
        }

        override fun getCount(): Int {
            return cities!!.size
        }

        // Forces all pages to be recreated on notifyDataSetChanged()
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfo) {
        // "city_select" moves to the city whose id is in code; "city_select_change" reloads and
        // returns to the first page; other values do nothing here.
        when(event.login) {
            "city_select" -> {
                showWeatherUI(event.code)
                EventBus.getDefault().post(CheckPermissionEvent())
            }
            "city_select_change" -> {
                Log.i("HomeFragment", "===city_select_change")
                cities = ArrayList()
                cities = BKCityUtils.getSelectCitys()
                viewpagerAdapter.notifyDataSetChanged()
                requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setOffscreenPageLimit(1)
                // 切换到第一个
                requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(0)
                // Reads cities[0], so this branch needs the reloaded list to hold at least one
                // city, or indexing throws.
                requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).text =
                    if (!TextUtils.isEmpty(cities!![0].district)) cities!![0].district else if (!TextUtils.isEmpty(cities!![0].city)) cities!![0].city else cities!![0].province ?: ""
                setIndicatorVisibility()
            }

        }
    }
    /**
     * Reloads the list, then scans for a cityId equal to code; for ids [10, 20, 30] and code 20,
     * startPosition becomes 1 and the pager jumps there without animation. If ids repeat, the last
     * match wins; with no match the pager is not moved and the header uses index 0.
     */
    private fun showWeatherUI(code: Int) {
        Log.i("HomeFragment", "===$code")
        cities = ArrayList()
        cities = BKCityUtils.getSelectCitys()
        viewpagerAdapter.notifyDataSetChanged()
        requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setOffscreenPageLimit(1)
        var startPosition = 0
        cities!!.forEach {
            if (it.cityId == code){
                startPosition = cities!!.indexOf(it)
                requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(startPosition, false)
                // The toolbar is painted with the opaque primary color only when a match is found,
                // which overrides any alpha set by change().
                requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.colorPrimary))
                Log.i("HomeFragment", "===to${cities!!.indexOf(it)}")
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).text =
            if (!TextUtils.isEmpty(cities!![startPosition].district)) cities!![startPosition].district else if (!TextUtils.isEmpty(cities!![startPosition].city)) cities!![startPosition].city else cities!![startPosition].province ?: ""
        setIndicatorVisibility()

    }
    /**
     * The error layout is only hidden here, never shown. The indicator appears only with two or
     * more cities, so a single city gets no dot.
     */
    private fun setIndicatorVisibility() {
        if (cities!!.size > 0) {
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
        }
        if (cities!!.size == 0 || cities!!.size == 1) {
            requireView().findViewById<CircleIndicator>(R.id.indicator).visibility = View.GONE
        } else {
            requireView().findViewById<CircleIndicator>(R.id.indicator).visibility = View.VISIBLE
        }
    }

    // Kept so that onDestroy can take it off the location singleton again.
    private var locationObserver: Observer? = null

    /**
     * The observer reacts only when the location state is 1 and BKCityUtils.updateLocation reports
     * 1; then it reloads the list, goes to the first page and refreshes the header and indicator.
     */
    private fun requestLocation() {
        val observer = Observer { o, _ ->
            val cityBean = (o as BKLocationUtils).city
            if (cityBean.state != null && cityBean.state!!.toInt() == 1) {
                if (BKCityUtils.updateLocation(cityBean) == 1) {
                    cities = ArrayList()
                    cities = BKCityUtils.getSelectCitys()
                    viewpagerAdapter.notifyDataSetChanged()
                    requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setOffscreenPageLimit(1)
                    // 切换到第一个
                    requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setCurrentItem(0)
                    requireView().findViewById<AppCompatTextView>(R.id.tvHeadAddress).text =
                        if (!TextUtils.isEmpty(cities!![0].district)) cities!![0].district else if (!TextUtils.isEmpty(cities!![0].city)) cities!![0].city else cities!![0].province ?: ""
                    setIndicatorVisibility()
                }

            }
        }
        // Kept in the field before registering so onDestroy can remove this same instance from the
        // singleton.
        locationObserver = observer
        BKLocationUtils.getInstance().setObserver(observer)
        BKLocationUtils.getInstance().startLocation()
    }

    /**
     * Before opening the manager, the visible city is passed to updateCityBean with true; this is
     * skipped when the list is null or mPosition is past its end, for example mPosition 3 after
     * the list shrank to 2 entries.
     */
    private fun toCityManager() {
        if (cities != null){
            if (cities!!.size > mPosition){
                BKCityUtils.updateCityBean(cities!![mPosition], true)
            }

        }

        startActivity(Intent(activity!!, BKCityManagerActivity::class.java))
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationObserver?.let { BKLocationUtils.getInstance().deleteObserver(it) }
    }

    /**
     * Clamps scrollY to h, then puts scrollY*255/h into the alpha byte over the RGB in color;
     * h=200, scrollY=100 gives alpha 127, and scrollY=500 is clamped to 200, giving 255. h must be
     * above zero, or the division throws.
     */
    fun change(h: Int, scrollY: Int) {
        var mScrollY = scrollY
        mScrollY = min(h, mScrollY)
        mScrollY = if (mScrollY > h) h else mScrollY
        // Toolbar alpha grows with the scroll offset, up to fully opaque at h
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(mScrollY * 255 / h shl 24 or color)
    }

    /**
     * True while hidden(true) has the toolbar gone and pager swiping off.
     */
    var isTop = false
    /**
     * Sets the opaque primary color and replaces any alpha set by change().
     */
    fun setTrans() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(  resources.getColor(R.color.colorPrimary))
    }

    /**
     * true hides the toolbar and stops page swiping through setScroll(false); false restores both,
     * and isTop follows the argument.
     */
    fun hidden(boolean: Boolean) {
        if (boolean){
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            isTop = true

            requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setScroll(false)
        }else{
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            requireView().findViewById<BKCustomViewPager>(R.id.viewpager).setScroll(true)
            isTop = false
        }

    }
}
