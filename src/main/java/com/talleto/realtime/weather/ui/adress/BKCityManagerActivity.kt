/*
 * Lists the cities stored by BKCityUtils in a swipe list where the user can set a default, delete,
 * reorder or pick a city, and also links to settings, feedback and a version check. Each edit goes
 * to BKCityUtils first and, if it succeeds, setData reloads the whole list from there into the
 * adapter, so storage stays the source of truth. Leaving by back or by picking a city posts a
 * UserInfo event on EventBus 100 ms later, after finish has been called. The flags change and
 * isDefoultChange, set by edit mode and by default changes, decide which event back sends. The
 * update check runs as a single coroutine job kept in launch1 and cancelled in onDestroy.
 */
package com.talleto.realtime.weather.ui.adress

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.api.BKRetrofitClient
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.bean.BKUpdateInfoBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.ext.showXN
import com.talleto.realtime.weather.ui.base.BaseVMActivity
import com.talleto.realtime.weather.ui.mine.BKFeedbackActivity
import com.talleto.realtime.weather.ui.mine.BKProtectActivity
import com.talleto.realtime.weather.util.BKAppSizeUtils
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.vm.BKWeatherViewModel
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.event.UserInfo
import app.update.dialog.UpdateDialog
import app.common.base.core.config.ChannelUtils
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener

class BKCityManagerActivity : BaseVMActivity<BKWeatherViewModel>() {

    /**
     * Main-looper handler used to post EventBus events 100 ms after finish(), so they fire once
     * this screen has begun closing.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    /**
     * Set to true after a default-city change succeeds; onBackPressed reads it to choose between
     * sending that city's id and sending the generic change event.
     */
    var isDefoultChange = false

    /**
     * Guards the row tap so only the first tap posts a select event and calls finish; nothing here
     * resets it.
     */
    var isClick = false

    /**
     * Job of the update check, kept so a second tap while it runs is ignored and so onDestroy can
     * cancel it.
     */
    private var launch1: Job? = null

    /**
     * Becomes true when edit mode is entered and is never set back to false, so leaving edit mode
     * with the OK button still counts as a change on back.
     */
    private var change: Boolean = false

    var versionDialog: UpdateDialog? = null

    private val adapter by lazy { BKCityManagerAdapter() }

    /**
     * Posts an event only if edit mode was entered or no city is stored. Example: after entering
     * edit mode and making city 5 the default, back posts UserInfo(5, "city_select"). With no edit
     * but an empty list, it posts UserInfo(-1, "city_select_change"). With no edit and stored
     * cities, nothing is posted.
     */
    override fun onBackPressed() {
        val selectCitys = BKCityUtils.getSelectCitys()
        if (change || selectCitys.isEmpty()) {
            //找到城市管理中，默认的城市
            val firstOrNull = selectCitys.firstOrNull { it.isDefault }
            // A default whose cityId is 0 is handled like no default and falls through to the
            // generic change event.
            if (isDefoultChange && firstOrNull != null && firstOrNull.cityId != 0) {
                mHandler.postDelayed({
                    EventBus.getDefault()
                        .post(UserInfo(firstOrNull.cityId, "city_select"))
                }, 100)
            } else {
                mHandler.postDelayed({
                    EventBus.getDefault().post(UserInfo(-1, "city_select_change"))
                }, 100)
            }
        }
        finish()
    }

    override fun initVM(): BKWeatherViewModel {
        return getViewModel()
    }

    override fun startObserve() {
    }

    override fun setLayoutId(): Int {
        return R.layout.bk_activity_city_manager
    }
    /**
     * 初始化控件
     */
    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.ll_top))
        // Starts in view mode with the add and edit buttons shown and OK hidden; the edit and OK
        // handlers swap these three.
        findViewById<ImageView>(R.id.iv_city_add).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_city_edit).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_city_edit_ok).visibility = View.GONE
        findViewById<SwipeRecyclerView>(R.id.recycler_city).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeRecyclerView>(R.id.recycler_city).adapter = adapter

        val defaultItemAnimator = DefaultItemAnimator()
        // Insert and remove animations last 1000 ms each.
        defaultItemAnimator.addDuration = 1000
        defaultItemAnimator.removeDuration = 1000
        findViewById<SwipeRecyclerView>(R.id.recycler_city).itemAnimator = defaultItemAnimator
        // Layout the adapter shows when the list passed in by setData is empty.
        adapter.setEmptyView(R.layout.bk_layout_empty_city)

        // One listener handles every child click; the row's bean is looked up by position in the
        // adapter's current data.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val bean = adapter1.data[position] as BKAdressManagerBean
            when (view.id) {
                R.id.tv_set_default -> {
                    // updateCity returns whether storage changed; only then is the flag set and
                    // the list reloaded, so a failed update leaves the screen unchanged.
                    BKCityUtils.updateCity(bean).apply {
                        if (this) {
                            isDefoultChange = true
                            setData()
                        }
                    }
                }
                // Deletion is refused, in this order, for the location city, the default city and
                // the last remaining city; each refusal shows a toast and returns.
                R.id.ib_delete_city -> {
                    if (bean.isLocation) {
                        ToastUtils.showLong("不能删除定位城市")
                        return@setOnItemChildClickListener
                    }
                    if (bean.isDefault) {
                        ToastUtils.showLong("不能删除默认城市")
                        return@setOnItemChildClickListener
                    }
                    // Counts the stored list rather than the adapter, so the check matches what
                    // setData would reload.
                    if (BKCityUtils.getSelectCitys().size == 1) {
                        ToastUtils.showLong("城市不能为空")
                        return@setOnItemChildClickListener
                    }
                    BKCityUtils.deleteCity(bean).apply {
                        if (this)
                            setData()
                    }
                }
                // Tapping a row selects its city unless edit mode is on or a tap is already being
                // handled; the event is posted after finish.
                R.id.obsCity -> {
                    if (adapter.getEdit()) return@setOnItemChildClickListener
                    if (isClick) return@setOnItemChildClickListener
                    isClick = true
                    mHandler.postDelayed({
                        EventBus.getDefault().post(UserInfo(bean.cityId, "city_select"))
                    }, 100)
                    finish()
                }
            }

        }
        findViewById<SwipeRecyclerView>(R.id.recycler_city).setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder?) {

            }

            // Row 0 is pinned, so a move from or onto the first row returns false. Example:
            // dragging row 2 onto row 1 swaps and saves them, while dragging row 2 onto row 0 does
            // nothing.
            override fun onItemMove(srcHolder: RecyclerView.ViewHolder?, targetHolder: RecyclerView.ViewHolder?): Boolean {
                val fromPosition = srcHolder!!.adapterPosition
                val targetposition = targetHolder!!.adapterPosition
                if (fromPosition != 0 && targetposition != 0) {
                    // Swaps inside the adapter's list, then saves that list through setCitys so
                    // the new order is stored before the view is told of the move.
                    Collections.swap(adapter.data, fromPosition, targetposition);
                    BKCityUtils.setCitys(adapter.data)
                    adapter.notifyItemMoved(fromPosition, targetposition)
                    return true
                }
                return false
            }
        })

        // The back button runs the same path as system back, so its event rules apply.
        BKRxUtils.doubleClick(findViewById<ImageButton>(R.id.ibn_back), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                onBackPressed()
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_search), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // Opens city selection with argument 1 and closes this screen; the add button
                // takes the same path and also logs an event.
                BKCitySelectActivity.show(this@BKCityManagerActivity, 1)
                finish()
            }
        })

        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_city_add), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "bktq_tjcs")
                BKCitySelectActivity.show(this@BKCityManagerActivity, 1)
                finish()
            }
        })


        // Enters edit mode: marks change, redraws rows in edit state, swaps the header buttons and
        // enables long-press drag, which is what lets onItemMove run.
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_city_edit), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "bktq_bjcs")
                change = true
                adapter.isEdit(true)
                adapter.notifyDataSetChanged()
                findViewById<ImageView>(R.id.iv_city_add).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_city_edit).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_city_edit_ok).visibility = View.VISIBLE
                findViewById<SwipeRecyclerView>(R.id.recycler_city).setLongPressDragEnabled(true)
            }
        })

        // Leaves edit mode by reversing the same steps, except that change stays true.
        BKRxUtils.doubleClick(findViewById<ImageView>(R.id.iv_city_edit_ok), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                adapter.isEdit(false)
                adapter.notifyDataSetChanged()
                findViewById<ImageView>(R.id.iv_city_add).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_city_edit).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_city_edit_ok).visibility = View.GONE
                findViewById<SwipeRecyclerView>(R.id.recycler_city).setLongPressDragEnabled(false)
            }
        })





        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_setting), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "setting")
                startActivity(Intent(this@BKCityManagerActivity, BKProtectActivity::class.java))
            }
        })
        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_feedback), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "yjfk")
                startActivity<BKFeedbackActivity>()
            }
        })

        BKRxUtils.doubleClick(findViewById<LinearLayout>(R.id.ll_updateVersion), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKCityManagerActivity, "jcgx")
                updateVervion()
            }
        })

        // First load of the list; later loads happen only after a successful default change or
        // delete.
        setData()
        // 广告
        showXN(this, findViewById<FrameLayout>(R.id.fl_ad_container))

    }

    /**
     * Replaces the adapter's rows with a fresh read from BKCityUtils, discarding any unsaved state
     * in the adapter.
     */
    private fun setData() {
        //适配器 刷新 最新数据
        val selectCitys = BKCityUtils.getSelectCitys()
        adapter.setNewInstance(selectCitys)
    }


    override fun initData() {
    }


    /**
     * Requests the "version_message_info" config and shows UpdateDialog only when every check
     * passes. Any other outcome shows the same up-to-date toast, except a missing bean or
     * versionId, which returns silently.
     */
    fun updateVervion() {
        val parmas = BKUpdateRequest().apply {
            configKey = "version_message_info"
            appSource = "bktq"
            channelName = ChannelUtils.getChannel(this@BKCityManagerActivity)
        }
        // A tap while a check still runs is ignored; otherwise a new job starts on the main
        // dispatcher. The network call is a suspend call made from there.
        if (launch1?.isActive == true) return
        launch1 = CoroutineScope(Dispatchers.Main).launch {
            try {
                val apiService = BKRetrofitClient(2).service
                val jsonObject = apiService.getUpdate(parmas)
                // Requires code 200, non-null data and a non-empty configValue; configValue is a
                // JSON string that the next lines parse with Gson into BKUpdateInfoBean.
                val bool = jsonObject.code == 200 && jsonObject.data != null && !jsonObject.data!!.configValue.isNullOrEmpty()
                if (!bool) {
                    ToastUtils.showShort("您已是最新版本")
                    return@launch
                }
                val value1 = jsonObject.data!!.configValue
                val bean1 = Gson().fromJson(value1, BKUpdateInfoBean::class.java)
                // Status must be 1; otherwise the parsed bean is not used.
                if (jsonObject.data!!.status != 1) {
                    ToastUtils.showShort("您已是最新版本")
                    return@launch
                }
                if (bean1 == null || bean1.versionId == null) return@launch
                // Compares the installed version name with versionId through
                // BKAppSizeUtils.isUpdata; false means no newer version is offered.
                val bool1 = BKAppSizeUtils.isUpdata(AppUtils.getAppVersionName(), bean1.versionId!!)
                if (!bool1) {
                    ToastUtils.showShort("您已是最新版本")
                    return@launch
                }
                // The non-null asserts on body, URL and mustUpdate throw if any field is missing,
                // and the catch below then shows the up-to-date toast.
                versionDialog = UpdateDialog(this@BKCityManagerActivity, bean1.versionId!!,
                        bean1.versionBody!!, bean1.downloadUrl!!, bean1.mustUpdate!!)
                versionDialog!!.show()
            } catch (e: Exception) {
                ToastUtils.showShort("您已是最新版本")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a check still in progress, so its suspended network call does not resume into a
        // dialog for a destroyed activity.
        launch1?.cancel()
    }

}
