/*
 * Shows one line of placeholder text, chosen by a string resource, as a Groupie list row.
 */
package com.jalverio.organizer.tasksflow.ui.old

import androidx.annotation.StringRes
import com.jalverio.organizer.tasksflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_task_list_placeholder.view.*

class PlaceholderItem(@StringRes private val placeholderRes: Int) : Item() {

    override fun getLayout() = R.layout.item_task_list_placeholder

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = viewHolder.itemView.run {
        placeholderTV.setText(placeholderRes)
    }

    // Any two placeholders count as the same row, so swapping one message for another is diffed as
    // a content change of that row rather than a removal and an insertion.
    override fun isSameAs(other: com.xwray.groupie.Item<*>)= other is PlaceholderItem

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>) =
        other is PlaceholderItem && other.placeholderRes == placeholderRes
}
