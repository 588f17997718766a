/*
 * Shows one numbered entry as a Groupie list row: bind writes the number with a trailing period
 * into one text view (3 becomes "3.") and the text into the other.
 */
package com.jalverio.organizer.listimage.ui

import com.jalverio.organizer.listimage.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_numbered_data.view.*

/**
 * A row "number. text" of a list image.
 */
class NumberedDataItem(private val number: Int, private val text: String) : Item() {

    override fun getLayout() = R.layout.item_numbered_data

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.numberTV.text = "$number."
        viewHolder.itemView.textTV.text = text
    }
}
