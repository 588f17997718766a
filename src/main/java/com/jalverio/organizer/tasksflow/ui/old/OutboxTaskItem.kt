/*
 * Renders one outgoing task as a Groupie row in the same item_task layout as the inbox row, keyed
 * by the task id. It differs by naming the assignee instead of the reporter, and it exposes the
 * task publicly.
 */
package com.jalverio.organizer.tasksflow.ui.old

import android.graphics.Color
import android.view.View
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasksflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_task.*

class OutboxTaskItem(
    val outboxTask: OutboxTask,
    private val onMoreClickListener: (View, OutboxTask) -> Unit
) : Item(outboxTask.id) {

    override fun getLayout() = R.layout.item_task

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.titleTV.run {
            text = outboxTask.title
            setTextColor(if (outboxTask.isActive) Color.BLACK else Color.GRAY)
        }
        viewHolder.userTV.run {
            // With no assignee the text is left unset and false is passed to visible for the user
            // line instead.
            outboxTask.assignee?.let {
                text = resources.getString(R.string.for_name, it.name)
                visible(true)
            } ?: visible(false)
        }

        // The dot depends on either flag, so a task with both pending updates and new messages is
        // shown the same as one with only one of them.
        val showDot = outboxTask.hasUpdates || outboxTask.hasNewMessages
        viewHolder.notificationDotView.visible(showDot)

        viewHolder.moreButton.setOnClickListener { onMoreClickListener(it, outboxTask) }
    }

    // Equality and hashCode use only the task, never the click listener.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OutboxTaskItem
        return outboxTask == other.outboxTask
    }

    override fun hashCode() = outboxTask.hashCode()
}
