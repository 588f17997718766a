/*
 * Fills one list row for an outgoing task from a ChatTaskData: its title, a recipient line built
 * from companionName, its number, and counts of subtasks that are all, completed or agreed. A
 * postpone icon and date are shown only while the task status is WAITING. Views are looked up and
 * filled on every bind. isSameAs pairs rows by task id, and hasSameContentAs decides whether a
 * matched row needs rebinding.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.jalverio.organizer.common.formattedTaskLocalDate
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OutboxTitleTaskItem(
        private val taskData: ChatTaskData,
        private val onMoreClickListener: ((View, ChatTaskData) -> Unit)?,
        private val companionName: String
) : Item() {

    override fun getLayout() = R.layout.item_title_task_outbox


    override fun bind(viewHolder: GroupieViewHolder, position: Int) = with(viewHolder) {
        itemView.findViewById<TextView>(R.id.name_text_view).text = taskData.title
        itemView.findViewById<TextView>(R.id.textView2).text = itemView.context.getString(R.string.for_name, companionName)
        itemView.findViewById<TextView>(R.id.item_number_TV).text = "№${taskData.number}"
        itemView.findViewById<TextView>(R.id.numberOfAllTasksTv).text = (taskData.taskItems.size).toString()
        // AGREED subtasks count here and in the agreed counter. For example, subtasks with
        // statuses DONE, AGREED and NEW give 3 in all, 2 complete and 1 agreed.
        itemView.findViewById<TextView>(R.id.numberOfcompleteTasksTv).text =
            taskData.taskItems.filter { it.status == "DONE" || it.status == "AGREED" }.size.toString()
        itemView.findViewById<TextView>(R.id.numberOfagreedTasks).text =
            taskData.taskItems.filter { it.status == "AGREED" }.size.toString()
        // The listener is set again on each bind, so it always sends the clicked view and the task
        // currently bound. A null listener makes the click do nothing.
        itemView.findViewById<ImageButton>(R.id.imageButton).apply { this.setOnClickListener { v ->
            onMoreClickListener?.invoke(v, taskData)
        } }
        // The icon and the postpone text share one WAITING check, so they appear and hide
        // together.
        itemView.findViewById<ImageView>(R.id.taskScheduledIV).visible(taskData.status == "WAITING")
        itemView.findViewById<TextView>(R.id.postponeTV).visible(taskData.status == "WAITING")
        if (taskData.postpone_until != null) itemView.findViewById<TextView>(R.id.postponeTV).text = taskData.postpone_until.formattedTaskLocalDate()

    }

    /**
     * Identity rests on the id alone, so an edited task keeps its row and is only compared by
     * content.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>) = other is OutboxTitleTaskItem
            && other.taskData.id == taskData.id

    /**
     * Content matches when the title, the three counters, the status and the postpone date set in bind
     * match; the number and companion name are not compared.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is OutboxTitleTaskItem &&
            !(other.taskData.title != taskData.title) &&
            other.taskData.taskItems.size == taskData.taskItems.size &&
            other.taskData.taskItems.filter { it.status == "DONE" || it.status == "AGREED" }.size == taskData.taskItems.filter {
                it.status == "DONE" || it.status == "AGREED"
            }.size &&
            other.taskData.taskItems.filter { it.status == "AGREED" }.size == taskData.taskItems.filter { it.status == "AGREED" }.size &&
            other.taskData.status == taskData.status &&
            other.taskData.postpone_until == taskData.postpone_until
}
