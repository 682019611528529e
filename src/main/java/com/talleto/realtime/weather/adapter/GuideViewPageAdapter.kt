/*
 * Feeds a ViewPager2 one fragment per entry of TITLES. Each page gets its index through a
 * "position" argument and shows that title as centered text. Because the index travels in the
 * arguments Bundle, a page the FragmentManager rebuilds after recreation still finds its title.
 */
package com.talleto.realtime.weather.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The life guide's three pages, in tab order: clothes, outside, body health. */
class GuideViewPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = TITLES.size

    /**
     * The page count and the title lookup both come from TITLES, so every position handed out here
     * is a valid index.
     */
    public override fun createFragment(position: Int): Fragment =
        GuidePageFragment().apply { arguments = Bundle().apply { putInt("position", position) } }

    /** One guide page: its topic. */
    class GuidePageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 48, 0, 0)
                textSize = 18f
                // requireArguments throws if the fragment was created without the Bundle that
                // createFragment sets.
                text = TITLES[requireArguments().getInt("position")]
            }
    }

    companion object {
        val TITLES = arrayOf("穿衣指南", "出行指南", "健康指南")
    }
}
