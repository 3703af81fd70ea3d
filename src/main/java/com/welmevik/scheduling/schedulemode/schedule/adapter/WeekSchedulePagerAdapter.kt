/*
 * Serves a fixed list of fragments to a `ViewPager2`, one page per entry; `fragmentList` must be
 * assigned before the pager asks for its count.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WeekSchedulePagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    lateinit var fragmentList: ArrayList<Fragment>

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment = fragmentList[position]

}
