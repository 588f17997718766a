/*
 * Renders a completed task as a chat row that shows only its number, pinned to the right for the
 * user's own tasks and to the left for others. Groupie calls the identity and content checks below
 * when it diffs lists, to decide which rows to move or rebind.
 */
package com.jalverio.organizer.taskchatflow.ui

import androidx.constraintlayout.widget.ConstraintSet
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_task_completed.view.*

class CompletedTaskItem(
    val taskData: ChatTaskData,
    val isMine: Boolean
) : Item() {

    override fun getLayout(): Int = R.layout.item_task_completed

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.item_number_TV.text = "№${taskData.number}"

        // A fresh ConstraintSet sizes the number label to wrap its text and attaches it to the top
        // and one side of the parent; applyTo then writes these constraints to the layout root.
        val set1 = ConstraintSet()
        set1.constrainHeight(viewHolder.itemView.item_number_TV.id, ConstraintSet.WRAP_CONTENT)
        set1.constrainWidth(viewHolder.itemView.item_number_TV.id, ConstraintSet.WRAP_CONTENT)
        // isMine picks the side. For example, isMine=true connects the label's right edge to the
        // parent's right edge.
        if (!isMine) {
            set1.connect(
                viewHolder.itemView.item_number_TV.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                0
            )
        } else {
            set1.connect(
                viewHolder.itemView.item_number_TV.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                0
            )
        }

        set1.connect(viewHolder.itemView.item_number_TV.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)

        set1.applyTo(viewHolder.itemView.lay)
    }

    // Two rows are the same item only when both are CompletedTaskItem and their task ids match,
    // whatever their content.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is CompletedTaskItem)
            other.taskData.id == taskData.id
        else false
    }

    // Only the title, the number of task items and the counts of items with status "DONE" and
    // "AGREED" are compared. If one item moves from DONE to AGREED and another from AGREED to
    // DONE, both counts are unchanged, so the row is not rebound.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is CompletedTaskItem)
            other.taskData.title == taskData.title && other.taskData.taskItems.size == taskData.taskItems.size &&
                    (other.taskData.taskItems.count { it.status == "DONE" } == taskData.taskItems.count { it.status == "DONE" }) &&
                    (other.taskData.taskItems.count { it.status == "AGREED" } == taskData.taskItems.count { it.status == "AGREED" })
        else false
    }
}
