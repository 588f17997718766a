/*
 * Backs a two-tab pager in which both tabs show ContactsFragment. Position 1 creates it with
 * onlyAppUsers true, and any other position with false.
 */
package com.jalverio.organizer.contactsflow.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.ui.TwoTabsFragmentAdapter

class FragmentAdapter(
        fragmentManager: FragmentManager,
        firstTabTitle: String,
        secondTabTitle: String
) : TwoTabsFragmentAdapter(fragmentManager, firstTabTitle, secondTabTitle) {

    override fun getItem(position: Int): Fragment {
        val onlyAppUsers = position == 1
        return ContactsFragment.create(onlyAppUsers)
    }
}
