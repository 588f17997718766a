/*
 * Renders one outgoing task as a row in a Groupie-backed list. bind fills in the title and a
 * numbering counter. It then switches on the status string to decide which of the agree and reject
 * buttons, the status label (background and text) and the date and time fields are shown. Finally
 * it routes clicks to the callbacks given at construction. isSameAs matches rows by task id and
 * hasSameContentAs compares the displayed fields, so Groupie's diff keeps a row in place and
 * rebinds it only when something shown differs.
 */
package com.jalverio.organizer.taskchatflow.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalverio.organizer.common.formattedLocalDate
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.taskchatflow.R
import com.jalverio.organizer.taskchatflow.domain.ChatTaskItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Each callback may be null, and a click on its view then does nothing. pos and numOfItems come
 * from the caller and feed only the counter text. They are independent of the adapter position
 * that bind receives.
 */
class OutboxTaskItem(
    private val data: ChatTaskItem,
    private val onAgreeClickListener: ((ChatTaskItem) -> Unit)?,
    private val onRejectClickListener: ((ChatTaskItem) -> Unit)?,
    private val onAgreeLabelClickListener: ((View, ChatTaskItem) -> Unit)?,
    private val numOfItems: Int,
    private val pos: Int
) : Item() {
    override fun getLayout(): Int = R.layout.tilt_task_outbox


    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Rows are recycled, so each status branch below sets visibility explicitly instead of
        // relying on the layout's defaults.
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.title_text_view).text = data.text
        // For pos 3 and numOfItems 10 the counter reads "№3/10".
        view.findViewById<TextView>(R.id.item_number_text_view).text = "№" + pos + "/" + numOfItems

        // Status is a plain string compared exactly, so case matters: "done" would match no branch
        // here.
        when (data.status) {

            "CREATED" ->{
                // CREATED removes both buttons entirely (GONE) but only makes the label, date and
                // time INVISIBLE, so those still take up their space and the row keeps its height.
                // The label text is not set, since it is not shown.
                view.findViewById<Button>(R.id.agree_check_box).visibility = View.GONE
                view.findViewById<Button>(R.id.reject_check_box).visibility = View.GONE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).visibility =
                    View.INVISIBLE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label)
                    .setBackgroundResource(R.drawable.agree_back_blue)
                view.findViewById<TextView>(R.id.agree_label_dateO).visibility = View.INVISIBLE
                view.findViewById<TextView>(R.id.timeTV).visibility = View.INVISIBLE
            }
            "AGREED" -> {
                // AGREED removes the buttons and shows the confirmation label on the agree_back
                // background, together with the date and time taken from updated_at.
                view.findViewById<Button>(R.id.agree_check_box).visibility = View.GONE
                view.findViewById<Button>(R.id.reject_check_box).visibility = View.GONE
                view.findViewById<TextView>(R.id.timeTV).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.timeTV).text = data.updated_at.formattedLocalTime()

                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).visibility =
                    View.VISIBLE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label)
                    .setBackgroundResource(R.drawable.agree_back)
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).text =
                    view.context.getString(R.string.task_confirmed)
                view.findViewById<TextView>(R.id.agree_label_dateO).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.agree_label_dateO).text =
                    data.updated_at.formattedLocalDate()
            }
            "DONE" -> {
                // DONE is the only status that shows the agree and reject buttons, so only a
                // finished task can be answered from this row. The label, date and time come from
                // updated_at as for AGREED.
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).visibility =
                    View.VISIBLE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).text =
                    view.context.getString(R.string.task_done)
                view.findViewById<Button>(R.id.agree_check_box).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.reject_check_box).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.agree_label_dateO).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.agree_label_dateO).text =
                    data.updated_at.formattedLocalDate()
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label)
                    .setBackgroundResource(R.drawable.agree_back)
                view.findViewById<TextView>(R.id.timeTV).text =
                    data.updated_at.formattedLocalTime()
                view.findViewById<TextView>(R.id.timeTV).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.timeTV).text =
                    data.updated_at.formattedLocalTime()
            }
            "REJECTED" -> {
                // REJECTED removes the buttons and marks the label with the red background and the
                // canceled text, plus the update date and time.
                view.findViewById<Button>(R.id.agree_check_box).visibility = View.GONE
                view.findViewById<Button>(R.id.reject_check_box).visibility = View.GONE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).visibility =
                    View.VISIBLE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label)
                    .setBackgroundResource(R.drawable.agree_back_red)
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).text =
                    view.context.getString(R.string.task_canceled)
                view.findViewById<TextView>(R.id.agree_label_dateO).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.agree_label_dateO).text =
                    data.updated_at.formattedLocalDate()
                view.findViewById<TextView>(R.id.timeTV).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.timeTV).text =
                    data.updated_at.formattedLocalTime()

            }
            "READ" -> {
                // READ uses the same blue background as CREATED, but here the label is visible,
                // carries the read text and is shown with the update date and time.
                view.findViewById<Button>(R.id.agree_check_box).visibility = View.GONE
                view.findViewById<Button>(R.id.reject_check_box).visibility = View.GONE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).visibility =
                    View.VISIBLE
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label)
                    .setBackgroundResource(R.drawable.agree_back_blue)
                viewHolder.containerView.findViewById<TextView>(R.id.agree_label).text =
                    view.context.getString(R.string.task_read)
                view.findViewById<TextView>(R.id.agree_label_dateO).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.agree_label_dateO).text =
                    data.updated_at.formattedLocalDate()
                view.findViewById<TextView>(R.id.timeTV).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.timeTV).text =
                    data.updated_at.formattedLocalTime()

            }
        }
        // Listeners are reattached on every bind so that a recycled view calls back with this
        // row's data rather than a previous task's.
        view.findViewById<Button>(R.id.agree_check_box).setOnClickListener {
            onAgreeClickListener?.invoke(data)
        }
        view.findViewById<Button>(R.id.reject_check_box).setOnClickListener {
            onRejectClickListener?.invoke(data)
        }
        // The label only reacts to clicks once the task has been agreed
        view.findViewById<TextView>(R.id.agree_label).setOnClickListener {
            if (data.status == "AGREED") onAgreeLabelClickListener?.invoke(
                it,
                data
            )
        }
    }

    /**
     * Two rows count as the same item whenever their task ids match, even if text, status or
     * numbering changed. hasSameContentAs then decides whether the row is rebound.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is OutboxTaskItem && other.data.id == data.id
    }

    /**
     * Text, status, updated_at, pos and numOfItems decide whether the row is redrawn, so a
     * change in numbering also refreshes the row.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // The id is not compared here, because isSameAs has already paired the rows.
        return other is OutboxTaskItem
                && other.data.text == data.text
                && other.data.status == data.status
                && other.data.updated_at == data.updated_at
                && other.pos == pos
                && other.numOfItems == numOfItems
    }
}
