/*
 * Groupie list row for one reminder. bind fills the content text and a period line, then sends row
 * and delete clicks to the two listeners. A one-off reminder shows its formatted date and time. A
 * repeated reminder without an end date shows only its interval label. One with an end date shows
 * a from/to range, the time as HH:mm and either the interval or the week days.
 */
package com.jalverio.organizer.remindersflow.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalverio.organizer.remindersflow.R
import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

/**
 * The Groupie item id is the reminder's id; endDate and daysWeek default to null, which selects
 * the shorter period texts.
 */
class ReminderItem(
val reminder: FilledReminderWithAffairId,
private val dateFormat: DateFormat,
private val timeFormat: DateFormat,
private val onReminderClickListener: OnItemClickListener,
private val intervalStrings: List<Int>,
private val onDeleteClickListener: OnItemClickListener,

private val endDate: Long? = null,
private val daysWeek: LinkedHashSet<String>? = null
): Item(reminder.reminder.id) {
	override fun getLayout(): Int = R.layout.reminder

	override fun bind(viewHolder: GroupieViewHolder, position: Int) {
		val item = viewHolder.itemView
		val contentTV: TextView = item.findViewById(R.id.contentTV)
		contentTV.text = reminder.reminder.content

		val periodTV: TextView = item.findViewById(R.id.timeTV)
		// The endDate null check guards the endDate!! inside all three helper methods.
		val period = if (reminder.reminder.isRepeated) {
			if (endDate != null) {
				// interval 14 is described by the selected week days when there are any
				if (reminder.reminder.repeatInterval != 14) {
					// Example: repeatInterval 3 with an endDate gives the from/to range, time, a
					// comma, then the label at intervalStrings[3].
					periodWithInterval(item, this)
				}else {
					daysWeek?.let {
						periodWithWeek(item, this)
					} ?: periodWithoutInterval(item, this)
				}
			} else {
				// repeatInterval is used directly as an index, so it must be within
				// intervalStrings' bounds.
				item.resources.getString(intervalStrings[reminder.reminder.repeatInterval])
			}
		} else {
			// The date and time strings are joined with no separator between them.
			dateFormat.format(Date(reminder.reminder.date)) + timeFormat.format(Date(reminder.reminder.date))
		}
		periodTV.text = period

		item.findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener {
			// Passes viewHolder.item, the item currently bound, so the listener receives this
			// ReminderItem.
			onReminderClickListener.onItemClick(viewHolder.item, it)
		}

		val deleteButton: ImageView = item.findViewById(R.id.deleteBtn)
		deleteButton.setOnClickListener {
			onDeleteClickListener.onItemClick(viewHolder.item, it)
		}
	}

	/**
	 * Builds the same range-and-time prefix as periodWithoutInterval, adds "; ", then appends the
	 * week days.
	 */
	private fun periodWithWeek(item: View, context: ReminderItem): String {
		var res = item.resources.getString(R.string.period_from) + dateFormat.format(Date(reminder.reminder.date)) +
			item.resources.getString(R.string.period_to) + dateFormat.format(Date(context.endDate!!)) +
			item.resources.getString(R.string.comma) +
			item.resources.getString(R.string.in_) +
			SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(reminder.reminder.date)) +
			"; "
		daysWeek?.apply {
			// Appends every day except the last followed by ", ", then the last alone;
			// {"Mon","Wed","Fri"} gives "Mon, Wed, Fri". LinkedHashSet keeps insertion order, and
			// last() throws on an empty set, so daysWeek must hold at least one entry.
			for (i in 0..size - 2) {
				res += toArray()[i]
				res += ", "
			}
			res += last()
		}
		return  res
	}

	private fun periodWithoutInterval(item: View, context: ReminderItem): String {
		 return item.resources.getString(R.string.period_from) + dateFormat.format(Date(reminder.reminder.date)) +
			item.resources.getString(R.string.period_to) + dateFormat.format(Date(context.endDate!!)) +
			item.resources.getString(R.string.comma) +
			item.resources.getString(R.string.in_) +
			SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(reminder.reminder.date))
	}

	private fun periodWithInterval(item: View, context: ReminderItem): String {
		return item.resources.getString(R.string.period_from) + "${dateFormat.format(Date(reminder.reminder.date))}" +
			item.resources.getString(R.string.period_to) + "${dateFormat.format(Date(context.endDate!!))}" +
			item.resources.getString(R.string.comma) +
			item.resources.getString(R.string.in_) +
			SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(reminder.reminder.date)) +
			item.resources.getString(R.string.comma) +
			item.resources.getString(intervalStrings[reminder.reminder.repeatInterval])
	}

	/**
	 * Equality and hashCode consider only the wrapped reminder, so items that differ only in
	 * formats, listeners, endDate or days compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		return other is ReminderItem &&
			(reminder == other.reminder)
	}

	override fun hashCode(): Int {
		return reminder.hashCode()
	}
}
