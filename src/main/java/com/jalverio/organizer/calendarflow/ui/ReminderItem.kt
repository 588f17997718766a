/*
 * Groupie list row for one reminder. When the reminder has an affair, bind shows the affair's
 * title in affairColor; otherwise it shows the reminder's own content in reminderColor, next to
 * the reminder's local time.
 */
package com.jalverio.organizer.calendarflow.ui

import com.jalverio.organizer.calendarflow.R
import com.jalverio.organizer.calendarflow.presentation.Reminder
import com.jalverio.organizer.common.format
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.calendar_item_reminder.view.*

class ReminderItem(
    val reminder: Reminder,
    private val reminderColor: Int,
    private val affairColor: Int,
) : Item(reminder.id) {

    override fun getLayout() = R.layout.calendar_item_reminder

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Example: with affair set, the pair is (affair title, affairColor); with affair null, the
        // elvis branch gives (content, reminderColor).
        val (title, color) = with(reminder) {
            affair?.let { it.title to affairColor } ?: (content to reminderColor)
        }
        viewHolder.containerView.indicatorView.setBackgroundColor(color)
        viewHolder.containerView.titleTV.text = title
        viewHolder.containerView.timeTV.text = reminder.dateTime.toLocalTime().format()
    }

    // Equality and hashCode depend only on the wrapped reminder, so two items with equal reminders
    // but different colors count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ReminderItem
        if (reminder != other.reminder) return false
        return true
    }

    override fun hashCode(): Int {
        return reminder.hashCode()
    }
}
