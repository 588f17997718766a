/*
 * Base pager adapter fixed at two pages, where only the visible fragment is resumed; subclasses
 * supply the fragments.
 */
package com.jalverio.organizer.common.ui

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class TwoTabsFragmentAdapter(
    fragmentManager: FragmentManager,
    private val firstTabTitle: String,
    private val secondTabTitle: String
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Any position other than 0 gets the second title; for example, position 1 returns
     * secondTabTitle.
     */
    final override fun getPageTitle(position: Int): String = when (position) {
        0 -> firstTabTitle
        else -> secondTabTitle
    }

    final override fun getCount(): Int = 2
}
