/*
 * Pager adapter for the two reminder tabs, each backed by a ReminderListFragment.
 */
package com.jalverio.organizer.remindersflow.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.ui.TwoTabsFragmentAdapter

class FragmentAdapter(
fragmentManager: FragmentManager,
firstTabTitle: String,
secondTabTitle: String): TwoTabsFragmentAdapter(fragmentManager, firstTabTitle, secondTabTitle) {
	override fun getItem(position: Int): Fragment {
		return when(position) {
			// Any position other than 0 falls to the else branch and gets create(1).
			0 -> ReminderListFragment.create(0)
			else -> ReminderListFragment.create(1)
		}
	}
}
