/*
 * Renders one task row: its text, its position in the list, a status label with a checkbox, and
 * the last update's date and time. The status string decides the label's text and background, and
 * whether the checkbox is shown and checked. Checkbox clicks are passed to an optional callback.
 * For diffing, two rows are the same when the task ids match. Their content is the same when the
 * position, the count, the text, the status and the update time all match.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import com.jalverio.organizer.common.formattedLocalDate
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.tilt_task_inbox.view.*

class InboxTaskItem(
    private val data: ChatTaskItem,
    private val onAgreeCheckBoxClickListener: ((View, ChatTaskItem, Boolean) -> Unit)?,
    private val numOfItems: Int,
    private val pos: Int
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.title_text_viewI.text = data.text
        // Uses the pos given at construction, not the adapter position argument; pos 3 with
        // numOfItems 10 displays "№3/10".
        viewHolder.itemView.item_number_text_viewI.text = "\u2116${pos}/${numOfItems}"

        // A status that matches none of these strings runs no branch, so the label and checkbox
        // keep whatever state the view last had.
        when (data.status){
            "AGREED" ->
            {
                viewHolder.containerView.agree_labelI.visibility = View.VISIBLE
                viewHolder.containerView.agree_labelI.text = viewHolder.itemView.context.getString(R.string.task_confirmed)
                viewHolder.containerView.agree_labelI.setBackgroundResource(R.drawable.agree_back)
                // An agreed task shows only the confirmed label; its checkbox is hidden, so it
                // cannot be clicked.
                viewHolder.itemView.agree_check_boxI.visibility = View.GONE
            }
            "DONE" ->
            {
                viewHolder.containerView.agree_labelI.visibility = View.VISIBLE
                viewHolder.containerView.agree_labelI.text = viewHolder.itemView.context.getString(R.string.task_done)
                viewHolder.containerView.agree_labelI.setBackgroundResource(R.drawable.agree_back)
                // Done and rejected both show a checked box and a label; they differ in the label
                // text and in the background.
                viewHolder.itemView.agree_check_boxI.isChecked = true
                viewHolder.itemView.agree_check_boxI.visibility = View.VISIBLE
            }
            "REJECTED" ->
            {
                viewHolder.containerView.agree_labelI.visibility = View.VISIBLE
                viewHolder.containerView.agree_labelI.text = viewHolder.itemView.context.getString(R.string.task_canceled)
                viewHolder.itemView.agree_check_boxI.isChecked = true
                viewHolder.itemView.agree_check_boxI.visibility = View.VISIBLE
                // Rejected is the only status that uses the red background.
                viewHolder.containerView.agree_labelI.setBackgroundResource(R.drawable.agree_back_red)
            }
            "CREATED","READ" -> {
                // New or read tasks hide the label and offer an unchecked box.
                viewHolder.containerView.agree_labelI.visibility = View.GONE
                viewHolder.itemView.agree_check_boxI.isChecked = false
                viewHolder.itemView.agree_check_boxI.visibility = View.VISIBLE
            }


        }
        // Date and time are shown for every status, and both come from updated_at through the
        // shared formatting extensions.
        viewHolder.itemView.agree_label_dateI.visibility = View.VISIBLE
        viewHolder.itemView.agree_label_dateI.text = data.updated_at.formattedLocalDate()
        viewHolder.itemView.timeTVI.visibility = View.VISIBLE
        viewHolder.itemView.timeTVI.text = data.updated_at.formattedLocalTime()

        // The third argument is always false. The callback receives the checkbox view, so it can
        // read the new checked state. If the callback is null, the click still toggles the box but
        // is not reported.
        viewHolder.itemView.agree_check_boxI.setOnClickListener {
            onAgreeCheckBoxClickListener?.invoke(it,data, false)
        }

    }

    override fun getLayout(): Int = R.layout.tilt_task_inbox
    // Identity uses only the task id, so a change of position or status for the same task is
    // treated as a content update of this row.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxTaskItem && other.data.id == data.id
    // pos and numOfItems are compared too, so a change to them alone is a content change.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is InboxTaskItem
            && other.pos == pos
            && other.numOfItems == numOfItems
            && other.data.text == data.text
            && other.data.status == data.status
            && other.data.updated_at == data.updated_at


}
