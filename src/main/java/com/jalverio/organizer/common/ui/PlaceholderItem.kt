/*
 * Groupie list item that shows one fixed string resource in the placeholder layout.
 */
package com.jalverio.organizer.common.ui

import androidx.annotation.StringRes
import com.jalverio.organizer.common.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_placeholder.view.*

class PlaceholderItem(
    @StringRes private val placeholderRes: Int
) : Item() {

    override fun getLayout() = R.layout.item_placeholder

    override fun bind(
        viewHolder: GroupieViewHolder,
        position: Int
    ) {
        // Set on every bind, because a recycled view may still hold another item's text.
        viewHolder.itemView.placeholderTV.setText(placeholderRes)
    }
}
