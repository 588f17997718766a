/*
 * Renders one incoming task as a Groupie list row in the item_task layout, keyed by the task id
 * passed to Item. bind fills the title, the reporter line and the update dot from the wrapped
 * InboxTask, and hands the more button's clicks to the listener supplied by the owner.
 */
package com.jalverio.organizer.tasksflow.ui.old

import android.graphics.Color
import android.view.View
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasksflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_task.*

class InboxTaskItem(
    private val inboxTask: InboxTask,
    private val onMoreClickListener: (View, InboxTask) -> Unit
) : Item(inboxTask.id) {

    override fun getLayout() = R.layout.item_task

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.titleTV.run {
            text = inboxTask.title
            // Inactive tasks get a gray title so they stand apart from active ones in black.
            setTextColor(if (inboxTask.isActive) Color.BLACK else Color.GRAY)
        }
        viewHolder.userTV.run {
            text = resources.getString(R.string.from_name, inboxTask.reporter.name)
            visible(true)
        }

        val showDot = inboxTask.hasUpdates || inboxTask.hasNewMessages
        viewHolder.notificationDotView.visible(showDot)

        viewHolder.moreButton.setOnClickListener { onMoreClickListener(it, inboxTask) }
    }

    // Equality and hashCode depend only on the wrapped task, so two items with equal tasks compare
    // equal even when their click listeners differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InboxTaskItem
        return inboxTask == other.inboxTask
    }

    override fun hashCode() = inboxTask.hashCode()
}
