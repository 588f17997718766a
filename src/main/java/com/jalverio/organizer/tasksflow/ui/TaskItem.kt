/*
 * Renders one task row for a Groupie list and tells the list differ when two rows are the same
 * task and when a row must be rebound. bind fills the title, user line, counters, date and number,
 * then styles the row orange-red for REPORTER and blue otherwise. A true isDeleted hides the
 * notification dot. Identity goes by publicId, while content equality compares the fields listed
 * above hasSameContentAs.
 */
package com.jalverio.organizer.tasksflow.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jalverio.organizer.common.formattedTaskLocalDate
import com.jalverio.organizer.common.invisible
import com.jalverio.organizer.tasksflow.R
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.domain.TypeUser
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_task_my.*

class TaskItem(val taskItem: TaskForList,
               val context: Context,
               val isDeleted: Boolean = false) : Item(taskItem.id) {
    override fun getLayout(): Int = R.layout.item_task_my

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.titleTV.text = taskItem.title
        // ASSIGNEE uses the for_name string and any other typeUser uses from_name, and both get
        // the username as their argument.
        viewHolder.userTV.text = if (taskItem.typeUser == TypeUser.ASSIGNEE)
            viewHolder.userTV.resources.getString(R.string.for_name, taskItem.user.username)
        else
            viewHolder.userTV.resources.getString(R.string.from_name, taskItem.user.username)
        viewHolder.notificationDotView.invisible(taskItem.hasNewMessages)
        viewHolder.numberOfAllTasksTv.text = taskItem.numOfItems.toString()
        viewHolder.numberOfcompleteTasksTv.text = taskItem.numOfCompleteItems.toString()
        viewHolder.numberOfagreedTasks.text = taskItem.numOfAgreedItems.toString()
        // Runs after the invisible call above, so a deleted row always ends with its dot GONE
        // whatever hasNewMessages holds.
        if (isDeleted) {
            viewHolder.notificationDotView.visibility = View.GONE
        }
        viewHolder.dateTv.text = taskItem.date.formattedTaskLocalDate()
        // The num resource serves as a format pattern with the task number as its single argument.
        viewHolder.numberTv.text = String.format(viewHolder.numberTv.resources.getString(R.string.num), taskItem.number)
        // Only REPORTER gets the orange-red styling, and ASSIGNEE or any other value falls through
        // to blue.
        if (taskItem.typeUser == TypeUser.REPORTER) changeBackgroundColorToOrange(viewHolder) else changeBackgroundColorToBlue(viewHolder)

    }

    // Both colour helpers set the same seven properties, so a recycled row that was last bound
    // with the other colour is fully repainted.
    private fun changeBackgroundColorToOrange(viewHolder: GroupieViewHolder) {
        viewHolder.layout.background = ContextCompat.getDrawable(context, R.drawable.item_task_background_red)
        viewHolder.small_layout.background = ContextCompat.getDrawable(context, R.drawable.item_task_background_red)
        viewHolder.numberOfAllTasksTv.setBackgroundColor(ContextCompat.getColor(context, R.color.secondary))
        viewHolder.numberTv.setBackgroundColor(ContextCompat.getColor(context, R.color.secondary))
        viewHolder.numberOfcompleteTasksTv.setTextColor(ContextCompat.getColor(context, R.color.secondary))
        viewHolder.dateTv.setTextColor(ContextCompat.getColor(context, R.color.secondary))
        viewHolder.notificationDotView.background = ContextCompat.getDrawable(context, R.drawable.notif_doted_red)
    }

    // Mirrors the orange helper property for property with the primary colour and the blue
    // drawables.
    private fun changeBackgroundColorToBlue(viewHolder: GroupieViewHolder) {
        viewHolder.layout.background = ContextCompat.getDrawable(context, R.drawable.item_task_background_blue)
        viewHolder.small_layout.background = ContextCompat.getDrawable(context, R.drawable.item_task_background_blue)
        viewHolder.numberOfAllTasksTv.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        viewHolder.numberTv.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        viewHolder.numberOfcompleteTasksTv.setTextColor(ContextCompat.getColor(context, R.color.primary))
        viewHolder.dateTv.setTextColor(ContextCompat.getColor(context, R.color.primary))
        viewHolder.notificationDotView.background = ContextCompat.getDrawable(context, R.drawable.notif_doted_blue)
    }

    // Rows count as the same when publicId matches, even though the Item id given to the
    // constructor is taskItem.id. A non-TaskItem never matches.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is TaskItem -> other.taskItem.publicId == this.taskItem.publicId
            else -> false
        }
    }

    // Title, date, the three counters, user, typeUser, hasNewMessages, number and isDeleted
    // are compared, so a change in any of them makes the diff rebind the row.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is TaskItem -> {
                when {
                    other.taskItem.title != this.taskItem.title -> false
                    other.taskItem.date != this.taskItem.date -> false
                    other.taskItem.numOfAgreedItems != this.taskItem.numOfAgreedItems -> false
                    other.taskItem.numOfCompleteItems != this.taskItem.numOfCompleteItems -> false
                    other.taskItem.numOfItems != this.taskItem.numOfItems -> false
                    // Only the username of user is compared, so a change to another user field on
                    // its own does not rebind the row.
                    other.taskItem.user.username != this.taskItem.user.username -> false
                    other.taskItem.typeUser != this.taskItem.typeUser -> false
                    other.taskItem.hasNewMessages != this.taskItem.hasNewMessages -> false
                    other.taskItem.number != this.taskItem.number -> false
                    // isDeleted belongs to the item rather than the task, so flipping it rebinds
                    // the row even when the task data is unchanged.
                    other.isDeleted != this.isDeleted -> false
                    else -> true
                }
            }
            else -> false
        }
    }

}
