/*
 * A row of the single-choice category list whose highlight follows the selected flag. A full bind
 * sets the name and then colours the row from that flag. The "select" and "unselect" payloads sent
 * by CategoryBottomDialogFragment repaint only the colours and update the flag, without resetting
 * the text.
 */
package com.jalverio.organizer.categoryselection.ui

import android.graphics.Color
import com.jalverio.organizer.categoryselection.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_category_selectable.view.*

class CategorySelectableItem(
    categoryId: Long,
    private val categoryName: String,
    var selected: Boolean,
    private val selectedBackgroundColor: Int
) : Item(categoryId) {

    override fun getLayout(): Int = R.layout.item_category_selectable

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.containerView) {
            categoryNameTV.text = categoryName
        }

        if (selected)
            makeSelected(viewHolder)
        else
            makeUnselected(viewHolder)
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // "select" is tested first, so if both payloads reach one row in the same bind, it
            // ends up selected.
            payloads.contains("select") -> makeSelected(holder)
            payloads.contains("unselect") -> makeUnselected(holder)
            else -> super.bind(holder, position, payloads)
        }
    }

    private fun makeSelected(viewHolder: GroupieViewHolder) {
        // Keeping the flag in step means a later full bind, such as after view recycling, draws
        // the same highlight.
        selected = true
        viewHolder.itemView.setBackgroundColor(selectedBackgroundColor)
        viewHolder.containerView.categoryNameTV.setTextColor(Color.WHITE)
    }

    private fun makeUnselected(viewHolder: GroupieViewHolder) {
        selected = false
        // Unselected rows return to black text on white, the opposite of white text on the
        // selected colour.
        viewHolder.itemView.setBackgroundColor(Color.WHITE)
        viewHolder.containerView.categoryNameTV.setTextColor(Color.BLACK)
    }
}
