package com.jalverio.organizer.common.ui

import com.jalverio.organizer.common.R
import com.jalverio.organizer.common.visible
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_header.*

class HeaderItem(val stringRes: Int? = null) : Item() {

    override fun getLayout() = R.layout.item_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // With a null stringRes, the text view is cleared and hidden, as the view may be recycled.
        // A given string sets the text and shows it.
        stringRes?.let {
            viewHolder.textView.setText(it)
        } ?: run { viewHolder.textView.text = null }
        viewHolder.textView.visible(stringRes != null)
    }
}
