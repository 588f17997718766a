/*
 * A list row that shows a category name in a checkable text view, with the checked state kept on
 * the item. A full bind writes both the name and the check state. A change carrying the TOGGLE
 * payload only flips the state and the check mark.
 */
package com.jalverio.organizer.categoryselection.ui

import com.jalverio.organizer.categoryselection.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_category_checkable.view.*

class CategoryCheckableItem(
    categoryId: Long,
    private val categoryName: String,
    var checked: Boolean = false
) : Item(categoryId) {

    companion object {
        const val TOGGLE = "toggle"
    }

    override fun getLayout(): Int = R.layout.item_category_checkable

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            categoryCTV.text = categoryName
            categoryCTV.isChecked = checked
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any other payload, or none, falls back to a full rebind.
        if (payloads.contains(TOGGLE)) {
            toggle(holder)
        } else {
            super.bind(holder, position, payloads)
        }
    }

    private fun toggle(viewHolder: GroupieViewHolder) {
        // The flag is flipped before it is drawn, so a later full rebind of a recycled view shows
        // the same state.
        checked = !checked
        with(viewHolder.itemView) {
            categoryCTV.isChecked = checked
        }
    }
}
