package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Class responsible for initialize rv progress item that displays loading when loading data
 */
class ProgressItem : Item() {
    override fun getLayout() = R.layout.item_progress

    /**
     * No view here depends on data, so bind has nothing to set.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
