/*
 * Builds a Groupie row for a task's header: its title, number, sender name and counts of its items
 * by status. Binding fills the text views from the task data and connects the more button to an
 * optional callback. Diffing identifies rows by task id and compares only the title and the three
 * counts.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class InboxTitleTaskItem(
    private val taskData: ChatTaskData,
    private val companionName: String,
    private val onMoreClickListener: ((view: View, taskData: ChatTaskData) -> Unit)?
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.name_text_view).text =
                taskData.title
            findViewById<TextView>(R.id.item_number_TV).text =
                "№" + taskData.number
            findViewById<TextView>(R.id.textView2).text =
                context.getString(R.string.from_name, companionName)
            findViewById<TextView>(R.id.numberOfAllTasksTv).text =
                taskData.taskItems.size.toString()
            // A finished item is one whose status is DONE or AGREED, so AGREED items are counted
            // here and in the agreed total; with statuses DONE, AGREED and NEW the row shows 3
            // total, 2 complete and 1 agreed.
            findViewById<TextView>(R.id.numberOfcompleteTasksTv).text =
                taskData.taskItems.filter { it.status == "DONE" || it.status == "AGREED" }.size.toString()
            findViewById<TextView>(R.id.numberOfagreedTasks).text =
                taskData.taskItems.filter { it.status == "AGREED" }.size.toString()

            // With no listener the button still takes clicks, but nothing happens.
            findViewById<ImageButton>(R.id.imageButton).setOnClickListener { view ->
                onMoreClickListener?.invoke(view, taskData)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_title_task_inbox

    /**
     * Changes to the number, the companion name or statuses other than DONE and AGREED do not
     * count as changed content, so such changes leave the bound row as it is.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return true == (other as? InboxTitleTaskItem)?.let {
            it.taskData.title == taskData.title
                    && it.taskData.taskItems.size == taskData.taskItems.size
                    && it.taskData.taskItems.filter { it.status == "DONE" || it.status == "AGREED" }.size ==
                    taskData.taskItems.filter { it.status == "DONE" || it.status == "AGREED" }.size
                    && it.taskData.taskItems.filter { it.status == "AGREED" }.size ==
                    taskData.taskItems.filter { it.status == "AGREED" }.size
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        // `true ==` turns the null from a failed cast into false.
        return true == (other as? InboxTitleTaskItem)?.let { it.taskData.id == taskData.id }
    }
}
