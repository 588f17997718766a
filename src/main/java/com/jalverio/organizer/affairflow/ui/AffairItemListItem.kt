/*
 * Shows one read-only checklist entry from an AffairItem: checkbox, text and a card colored by the
 * checked flag. Toggling the box recolors the card at once and reports the item with its new state
 * through onCheckedChangeListener. The Groupie item id comes from affairItem.id, and equality
 * compares only the wrapped AffairItem.
 */
package com.jalverio.organizer.affairflow.ui

import androidx.cardview.widget.CardView
import com.jalverio.organizer.affairflow.R
import com.jalverio.organizer.affairs.domain.AffairItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.list_item_affair_item.*

class AffairItemListItem(
    private val affairItem: AffairItem,
    private val checkedColor: Int,
    private val uncheckedColor: Int,
    private val onCheckedChangeListener: (AffairItem, Boolean) -> Unit
) : Item(affairItem.id) {

    override fun getLayout(): Int = R.layout.list_item_affair_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Set before the listener is attached below; unbind has already cleared any earlier
        // listener, so this does not report a change.
        viewHolder.checkbox.isChecked = affairItem.checked
        viewHolder.cardView.changeBackgroundColor(affairItem.checked)
        viewHolder.textView.text = affairItem.text
        viewHolder.checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewHolder.cardView.changeBackgroundColor(isChecked)
            onCheckedChangeListener(affairItem, isChecked)
        }
    }

    private fun CardView.changeBackgroundColor(isChecked: Boolean) {
        setCardBackgroundColor(if (isChecked) checkedColor else uncheckedColor)
    }

    override fun unbind(holder: GroupieViewHolder) {
        super.unbind(holder)
        // Cleared so a recycled checkbox does not call back with this row's affairItem when the
        // next row sets isChecked.
        holder.checkbox.setOnCheckedChangeListener(null)
    }

    // Colors and the callback are ignored, so rows wrapping equal AffairItems compare equal even
    // when built with different listeners.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AffairItemListItem
        return affairItem == other.affairItem
    }

    override fun hashCode(): Int {
        return affairItem.hashCode()
    }
}
