/*
 * Supplies a separator row for the outbox list, with a fixed layout and nothing to bind.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OutboxTaskItemDivider: Item() {
    override fun getLayout(): Int {
        return R.layout.item_task_outbox_divider
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    /**
     * Both checks return false, so Groupie's diff never matches a divider to an earlier one and
     * replaces it on each update.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return false
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return false
    }

}
