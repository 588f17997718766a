/*
 * Supplies the two tabs of the tasks flow pager, each a TaskListFragment built with a flag that
 * tells the tabs apart.
 */
package com.jalverio.organizer.tasksflow.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.ui.TwoTabsFragmentAdapter

class FragmentAdapter(
    fragmentManager: FragmentManager,
    firstTabTitle: String,
    secondTabTitle: String
) : TwoTabsFragmentAdapter(fragmentManager, firstTabTitle, secondTabTitle) {

    /**
     * Position 0 builds the fragment with true and every other position with false.
     */
    override fun getItem(position: Int): Fragment {
        return TaskListFragment.create(position == 0)
    }

}
