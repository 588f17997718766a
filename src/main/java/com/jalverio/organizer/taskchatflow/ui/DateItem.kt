/*
 * Renders a day separator that shows a date through DAY_MONTH_FORMATTER. Groupie treats two
 * separators as the same item with the same content exactly when their dates are equal.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.common.DAY_MONTH_FORMATTER
import com.jalverio.organizer.taskchatflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_date.view.*
import org.threeten.bp.LocalDate

class DateItem(private val date: LocalDate) : Item() {

    override fun getLayout(): Int = R.layout.item_date

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.dateTV.text = date.format(DAY_MONTH_FORMATTER)
    }

    /**
     * Identity and content use the same date equality, so a separator is never rebound in place. A
     * different date counts as a different item.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is DateItem && date == other.date
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is DateItem && date == other.date
    }
}
