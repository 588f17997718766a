/*
 * Defines an empty divider row for a Groupie list that shows a fixed layout and binds no data.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class InboxTaskItemDivider() : Item() {
    override fun getLayout() = R.layout.item_task_inbox_divider

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    /**
     * Returning false here and in hasSameContentAs means no divider is ever matched to another
     * during a diff.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return false
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return false
    }
}
