/*
 * Shows three guide pages in a ViewPager2 under a toolbar that has three tab-like TextViews.
 * Tapping a tab and swiping to a page both end in the same pair of calls: setSubTitle highlights
 * the chosen tab and resets the other two, and setActivityBackGround swaps the full-screen
 * background image. Page 0 is clothes, 1 is outside and 2 is body health, and pages 0 and 2 use
 * the same background.
 */
package com.talleto.realtime.weather.ui.guide

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ktx.statusBarHeight
import com.talrevo.luck.ext.setTitleCardMarginTop
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.GuideViewPageAdapter
import com.talleto.realtime.weather.ext.click
import com.talleto.realtime.weather.ui.base.BaseActivity

class LifeGuideActivity : BaseActivity() {

    private val viewPagerAdapter by lazy { GuideViewPageAdapter(this) }

    override fun setLayoutId(): Int = R.layout.activity_life_guide

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleCardMarginTop(statusBarHeight, findViewById(R.id.title_life_guide))

        setSupportActionBar(findViewById(R.id.title_life_guide))
        supportActionBar?.apply {
            // An empty title leaves only the back indicator visible in the toolbar.
            setTitle("")
            setHomeAsUpIndicator(R.drawable.ic_navigation_back)//替换返回的图标
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<ViewPager2>(R.id.fragment_viewpage).apply {
            adapter = viewPagerAdapter
            isUserInputEnabled = true

            // Keeps up to three pages on each side of the current one alive, so with three pages
            // none is recreated when switching.
            offscreenPageLimit = 3
        }
        setListener()
    }

    private fun setListener() {
        findViewById<Toolbar>(R.id.title_life_guide).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_clothes).click {

            // The smooth scroll also fires onPageSelected, which applies the same highlight and
            // background again.
            findViewById<ViewPager2>(R.id.fragment_viewpage).setCurrentItem(0, true)
            // Only the clothes arguments are passed. The other tabs fall back to the defaults, so
            // this one call also clears any earlier highlight on them.
            setSubTitle(
                clothesBackGround = ContextCompat.getDrawable(this, R.drawable.title_choiced_guide_back_ground),
                clothesTextColor = R.color.white
            )
            setActivityBackGround(R.drawable.bg_clothes_activity)
        }
        findViewById<TextView>(R.id.tv_outside).click {
            findViewById<ViewPager2>(R.id.fragment_viewpage).setCurrentItem(1, true)
            setSubTitle(
                outsideBackGround = ContextCompat.getDrawable(this, R.drawable.title_choiced_guide_back_ground),
                outsideTextColor = R.color.white
            )
            setActivityBackGround(R.drawable.bg_outside_activity)
        }
        findViewById<TextView>(R.id.tv_body_health).click {
            findViewById<ViewPager2>(R.id.fragment_viewpage).setCurrentItem(2, true)

            setSubTitle(
                bodyBackGround = ContextCompat.getDrawable(this, R.drawable.title_choiced_guide_back_ground),
                bodyTextColor = R.color.white
            )
            setActivityBackGround(R.drawable.bg_clothes_activity)
        }

        findViewById<ViewPager2>(R.id.fragment_viewpage).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewPagerAdapter.createFragment(position)
                // Each branch repeats what the matching tab click does, so a swipe and a tap leave
                // the same look. A position outside 0 to 2 changes nothing.
                when (position) {
                    0 -> {
                        setSubTitle(
                            clothesBackGround = ContextCompat.getDrawable(this@LifeGuideActivity, R.drawable.title_choiced_guide_back_ground),
                            clothesTextColor = R.color.white
                        )
                        setActivityBackGround(R.drawable.bg_clothes_activity)
                    }
                    1 -> {
                        setSubTitle(
                            outsideBackGround = ContextCompat.getDrawable(this@LifeGuideActivity, R.drawable.title_choiced_guide_back_ground),
                            outsideTextColor = R.color.white
                        )
                        setActivityBackGround(R.drawable.bg_outside_activity)
                    }
                    2 -> {
                        setSubTitle(
                            bodyBackGround = ContextCompat.getDrawable(this@LifeGuideActivity, R.drawable.title_choiced_guide_back_ground),
                            bodyTextColor = R.color.white
                        )
                        setActivityBackGround(R.drawable.bg_clothes_activity)
                    }
                }
            }
        })
    }

    /**
     * Takes a drawable resource ID and sets it as the ImageView's background, resolved without a
     * theme.
     */
    private fun setActivityBackGround(drawable: Int) {
        findViewById<ImageView>(R.id.iv_background).background =
            ResourcesCompat.getDrawable(resources, drawable, null)
    }

    /**
     * Any tab without arguments gets no background and the E6E6E6 text colour, so every call
     * redraws all three tabs. For example, passing only outsideBackGround and R.color.white makes
     * tv_outside highlighted with white text, while tv_clothes and tv_body_health get a null
     * background and grey text. The colour arguments are resource IDs resolved through
     * ContextCompat.getColor, and an explicit null would throw at the !! unwrap.
     */
    private fun setSubTitle(
        clothesBackGround: Drawable? = null,
        outsideBackGround: Drawable? = null,
        bodyBackGround: Drawable? = null,
        clothesTextColor: Int? = R.color.color_E6E6E6,
        outsideTextColor: Int? = R.color.color_E6E6E6,
        bodyTextColor: Int? = R.color.color_E6E6E6,
    ) {
        findViewById<TextView>(R.id.tv_clothes).apply {
            background = clothesBackGround
            setTextColor(ContextCompat.getColor(this@LifeGuideActivity, clothesTextColor!!))
        }
        findViewById<TextView>(R.id.tv_outside).apply {
            background = outsideBackGround
            setTextColor(ContextCompat.getColor(this@LifeGuideActivity, outsideTextColor!!))
        }
        findViewById<TextView>(R.id.tv_body_health).apply {
            background = bodyBackGround
            setTextColor(ContextCompat.getColor(this@LifeGuideActivity, bodyTextColor!!))
        }
    }

}
