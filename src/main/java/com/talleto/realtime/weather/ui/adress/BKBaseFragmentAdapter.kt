/*
 * Hands a fixed list of fragment instances to a ViewPager2 and returns the stored fragment for
 * each position. The four-argument constructor also keeps the titles. Through setFragments it
 * removes the fragments the adapter currently lists from the given FragmentManager, then installs
 * the new list and notifies the pager.
 */
package com.talleto.realtime.weather.ui.adress

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class BKBaseFragmentAdapter : FragmentStateAdapter {
    private var mTitles: List<String>? = null
    private var fragmentList: List<Fragment> = ArrayList()

    constructor(ac: FragmentActivity, fm: FragmentManager, fragmentList: List<Fragment>) : super(ac) {
        this.fragmentList = fragmentList
    }

    constructor(ac: FragmentActivity, fm: FragmentManager, fragmentList: List<Fragment>, mTitles: List<String>) : super(ac) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)
    }
    @SuppressLint("CommitTransaction")
    private fun setFragments(fm: FragmentManager, fragments: List<Fragment>, mTitles: List<String>) {
        this.mTitles = mTitles
        val ft = fm.beginTransaction()
        for (f in fragmentList) {
            ft.remove(f)
        }
        // commitAllowingStateLoss lets the removal go through even after state is saved, and
        // executePendingTransactions applies it before the list is swapped.
        ft.commitAllowingStateLoss()
        fm.executePendingTransactions()
        fragmentList = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]

    }
}
