/*
 * Supplies the pages for the two tabs. Position 0 gets AffairListFragment.create(true) and any
 * other position gets create(false), while the base adapter keeps the titles.
 */
package com.jalverio.organizer.affairsflow.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.ui.TwoTabsFragmentAdapter

class FragmentAdapter(fragmentManager: FragmentManager, firstTabTitle: String, secondTabTitle: String) :
    TwoTabsFragmentAdapter(fragmentManager, firstTabTitle, secondTabTitle) {

    override fun getItem(position: Int): Fragment = AffairListFragment.create(position == 0)
}
