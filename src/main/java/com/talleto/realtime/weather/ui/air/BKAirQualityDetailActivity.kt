/*
 * Shows a detail screen for one air pollutant, with a label for its value placed along a
 * six-segment scale. The pollutant data is passed through a companion field that actionStart sets
 * before starting the activity, not through the Intent. initView waits for the first global layout
 * so the six bar widths are known, stores them in fields and only then calls init. init chooses
 * thresholds and texts by the pollutant type and passes the thresholds to airAualityIndex, which
 * sizes the bars and shifts the label. A null bean or an unmatched type leaves the layout's own
 * content unchanged.
 */
package com.talleto.realtime.weather.ui.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import base.common.ext.ext.number.NumberUtils
import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKQualityParameterBean
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.util.BKWeatherTools

class BKAirQualityDetailActivity : BaseActivity() {
    /**
     * Pixel widths of the six scale bars. They stay 0 until onGlobalLayout copies them in, and
     * airAualityIndex adds them up to find the label's horizontal offset.
     */
    private var width_1: Int = 0
    private var width_2: Int = 0
    private var width_3: Int = 0
    private var width_4: Int = 0
    private var width_5: Int = 0
    private var width_6: Int = 0

    /**
     * Returns the layout resource this activity shows.
     */
    override fun setLayoutId(): Int = R.layout.activity_air_quality_detail

    override fun initView(savedInstanceState: Bundle?) {
        var rl_air_detail_top = findViewById<RelativeLayout>(R.id.rl_air_detail_top);
        // Pads the top bar so its content clears the status bar.
        BKStatusBarUtil.setPaddingSmart(this,rl_air_detail_top)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The listener is registered on bar 1's observer, but a global layout callback fires after
        // the whole tree has been laid out, so the other five bars already have their widths too.
        var vto: ViewTreeObserver = findViewById<ProgressBar>(R.id.progressBar_air_detail_1).viewTreeObserver
        vto.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                // Segment widths are only known once the bars have been laid out
                override fun onGlobalLayout() {
                    // The listener removes itself first so that init runs only once; otherwise the
                    // label and text changes made in init could trigger more layout passes and run
                    // it again.
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_1).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    width_1 = findViewById<ProgressBar>(R.id.progressBar_air_detail_1).width
                    width_2 = findViewById<ProgressBar>(R.id.progressBar_air_detail_2).width
                    width_3 = findViewById<ProgressBar>(R.id.progressBar_air_detail_3).width
                    width_4 = findViewById<ProgressBar>(R.id.progressBar_air_detail_4).width
                    width_5 = findViewById<ProgressBar>(R.id.progressBar_air_detail_5).width
                    width_6 = findViewById<ProgressBar>(R.id.progressBar_air_detail_6).width
                    // Logs the measured widths of all six bars in pairs at error level, for
                    // diagnostics only.
                    LogUtils.e("air detail 1 ${findViewById<ProgressBar>(R.id.progressBar_air_detail_1).width} ---${findViewById<ProgressBar>(R.id.progressBar_air_detail_2).width}")
                    LogUtils.e("air detail 2 ${findViewById<ProgressBar>(R.id.progressBar_air_detail_3).width} ---${findViewById<ProgressBar>(R.id.progressBar_air_detail_4).width}")
                    LogUtils.e("air detail 3 ${findViewById<ProgressBar>(R.id.progressBar_air_detail_5).width} ---${findViewById<ProgressBar>(R.id.progressBar_air_detail_6).width}")
                    // Runs only after every width field has been filled, because airAualityIndex
                    // multiplies by those widths to position the label.
                    init()
                }
            }
        )
    }
    companion object {
        /**
         * Holds the bean between actionStart and init. It is static, so it must be set before the
         * activity lays out, and a later actionStart call replaces it for every instance.
         */
        private var mQualityParameterBean: BKQualityParameterBean? = null
        /**
         * Stores the bean in the companion field and then starts the activity. A null bean is
         * accepted, and init then matches no branch.
         */
        fun actionStart(context: Context, qualityParameterBean: BKQualityParameterBean?) {
            var intent = Intent(context, BKAirQualityDetailActivity::class.java)
            mQualityParameterBean = qualityParameterBean
            context.startActivity(intent)
        }

    }

    /**
     * Intentionally empty; all data binding happens in init once layout is done.
     */
    override fun initData() {
    }
    /**
     * Every branch follows the same order: title, reference image, source text, health text,
     * threshold scale, then the value text. airAualityIndex also sets the value label's background
     * and offset, so the text is written after the label has been positioned.
     */
    private fun init(){
        when (mQualityParameterBean?.type) {
            "一氧化碳" -> {
                findViewById<TextView>(R.id.tv_title).setText(mQualityParameterBean?.type)
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.co_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.co))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.co_health_impact))
                // Thresholds for the co branch. The value text then joins valueText with the
                // status string returned by BKWeatherTools for the value converted to Int.
                airAualityIndex(intArrayOf(5, 10, 35, 60, 90, 150))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getCOStatus(
                        it.toInt(),1)
                }}"))
            }

            "二氧化硫" -> {
                findViewById<TextView>(R.id.tv_title).setText(mQualityParameterBean?.type)
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.so2_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.so2))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.so2_health_impact))
                airAualityIndex(intArrayOf(50, 150, 475, 800, 1600, 2100))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getSo2Status(
                        it.toInt(),1)
                }}"))
            }

            "二氧化氮" -> {
                findViewById<TextView>(R.id.tv_title).setText(mQualityParameterBean?.type)
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.no2_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.no2))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.no2_health_impact))
                airAualityIndex(intArrayOf(100, 200, 700, 1200, 2340, 3840))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getNo2Status(
                        it.toInt(),1)
                }}"))
            }

            "粗颗粒物" -> {
                // The two particulate branches add name to type in the title. The other branches
                // show type alone.
                findViewById<TextView>(R.id.tv_title).setText("${mQualityParameterBean?.type}${mQualityParameterBean?.name}")
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.pm10_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.pm10))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.pm10_health_impact))
                airAualityIndex(intArrayOf(50, 150, 250, 350, 420, 600))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getPM10Status(
                        it.toInt(),1)
                }}"))
            }

            "细颗粒物" -> {
                // Wrapping the title in String.format makes any percent sign in type or name be
                // read as a format directive.
                findViewById<TextView>(R.id.tv_title).setText("${String.format( "${mQualityParameterBean?.type}${mQualityParameterBean?.name}")}")
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.pm25_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.pm25))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.pm25_health_impact))
                airAualityIndex(intArrayOf(35, 75, 115, 150, 250, 500))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getPM2_5Status(
                        it.toInt(),1)
                }}"))

            }

            "臭氧" -> {
                findViewById<TextView>(R.id.tv_title).setText("${mQualityParameterBean?.type}")
                findViewById<ImageView>(R.id.iv_standard_ld).setImageResource(R.mipmap.o3_standard_ld)
                findViewById<TextView>(R.id.tv_source).setText(resources.getString(R.string.o3))
                findViewById<TextView>(R.id.tv_health_impact).setText(resources.getString(R.string.o3_health_impact))
                airAualityIndex(intArrayOf(160, 200, 300, 400, 800, 1200))
                findViewById<TextView>(R.id.tv_air_value).setText(String.format("${mQualityParameterBean?.valueText}${mQualityParameterBean?.value?.let {
                    BKWeatherTools.getO3Status(
                        it.toInt(),1)
                }}"))
            }
        }

    }

    // Fills in the six level thresholds and moves the value label over the segment the value falls into
    private fun airAualityIndex(indexes: IntArray) {
        // The six labels show the upper bound of each segment.
        findViewById<TextView>(R.id.tv_air_detail_1).setText(indexes[0].toString())
        findViewById<TextView>(R.id.tv_air_detail_2).setText(indexes[1].toString())
        findViewById<TextView>(R.id.tv_air_detail_3).setText(indexes[2].toString())
        findViewById<TextView>(R.id.tv_air_detail_4).setText(indexes[3].toString())
        findViewById<TextView>(R.id.tv_air_detail_5).setText(indexes[4].toString())
        findViewById<TextView>(R.id.tv_air_detail_6).setText(indexes[5].toString())
        // The first bar spans 0 up to indexes[0], and each later bar spans the gap between
        // adjacent thresholds. For the particulate thresholds 35, 75, 115, 150, 250 and 500, the
        // maxima are 35, 40, 40, 35, 100 and 250. Only max is set here; the bars' progress is not
        // touched.
        findViewById<ProgressBar>(R.id.progressBar_air_detail_1).setMax(indexes[0])
        findViewById<ProgressBar>(R.id.progressBar_air_detail_2).setMax(indexes[1] - indexes[0])
        findViewById<ProgressBar>(R.id.progressBar_air_detail_3).setMax(indexes[2] - indexes[1])
        findViewById<ProgressBar>(R.id.progressBar_air_detail_4).setMax(indexes[3] - indexes[2])
        findViewById<ProgressBar>(R.id.progressBar_air_detail_5).setMax(indexes[4] - indexes[3])
        findViewById<ProgressBar>(R.id.progressBar_air_detail_6).setMax(indexes[5] - indexes[4])
        // Segments are tested in order and the bounds are inclusive, so a value equal to a
        // threshold falls in the lower segment. A value at or below zero also lands here. A value
        // above indexes[5] matches no branch and leaves the label's background and offset as they
        // were.
        if (mQualityParameterBean!!.value <= indexes[0]) {
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_1)
            // f1 is the ratio that NumberUtils.ratio returns for the value and the first segment's
            // span. Scaling width_1 by it places the label inside the first bar.
            var f1: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!!,
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_1).max
                )
            LogUtils.e("air detail  rate ${f1}")
            findViewById<TextView>(R.id.tv_air_value).setTranslationX((width_1 * f1).toFloat())
        } else if (indexes[0] <= mQualityParameterBean!!.value && mQualityParameterBean!!.value <= indexes[1]) {
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_2)
            // The offset into the segment is the value minus the segment's lower threshold, so the
            // label starts after the full width of every preceding bar.
            var f2: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!! - indexes[0],
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_2).max
                )
            findViewById<TextView>(R.id.tv_air_value).setTranslationX(width_1.toFloat() + (width_2 * f2).toFloat())
        } else if (indexes[1] <= mQualityParameterBean!!.value && mQualityParameterBean!!.value <= indexes[2]) {
            // Example with the thresholds 35, 75, 115, 150, 250 and 500 and a value of 95: the
            // first two tests fail, so this branch is taken with an offset of 20 over a span of
            // 40. The translation is width_1 + width_2 + width_3 × f3.
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_3)
            var f3: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!! - indexes[1],
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_3).max
                )
            findViewById<TextView>(R.id.tv_air_value).setTranslationX((width_1 + width_2).toFloat() + (width_3 * f3).toFloat())
        } else if (indexes[2] <= mQualityParameterBean!!.value && mQualityParameterBean!!.value <= indexes[3]) {
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_4)
            var f4: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!! - indexes[2],
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_4).max
                )
            findViewById<TextView>(R.id.tv_air_value).setTranslationX((width_1 + width_2 + width_3).toFloat() + (width_4 * f4).toFloat())
        } else if (indexes[3] <= mQualityParameterBean!!.value && mQualityParameterBean!!.value <= indexes[4]) {
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_5)
            var f5: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!! - indexes[3],
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_5).max
                )
            findViewById<TextView>(R.id.tv_air_value).setTranslationX((width_1 + width_2 + width_3 + width_4).toFloat() + (width_5 * f5).toFloat())
        } else if (indexes[4] <= mQualityParameterBean!!.value && mQualityParameterBean!!.value <= indexes[5]) {
            // Last segment, which covers values from indexes[4] up to indexes[5] inclusive.
            findViewById<TextView>(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_bg_6)
            var f6: Double =
                NumberUtils.ratio(
                    mQualityParameterBean?.value!! - indexes[4],
                    findViewById<ProgressBar>(R.id.progressBar_air_detail_6).max
                )
            findViewById<TextView>(R.id.tv_air_value).setTranslationX((width_1 + width_2 + width_3 + width_4 + width_5).toFloat() + (width_6 * f6).toFloat())
        }
    }
}
