/*
 * Draws one module as a card in the grid, setting item_card's name text and image from the
 * resource ids given at construction. Two cards count as the same item, with the same content,
 * whenever they hold the same Module. Cards can be dragged up, down, left or right.
 */
package com.jalverio.organizer.mainflow.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.UP
import com.jalverio.organizer.mainflow.R
import com.jalverio.organizer.mainflow.domain.Module
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_card.*

class ModuleCardItem(
    val module: Module,
    @StringRes private val moduleNameRes: Int,
    @DrawableRes private val moduleImageRes: Int
) : Item() {

    override fun getLayout() = R.layout.item_card

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.moduleNameTV.setText(moduleNameRes)
        viewHolder.moduleIV.setImageResource(moduleImageRes)
    }

    // Integer division gives half the span count: with MainFragment's span count of 2 this is 1,
    // so two cards share a row.
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 2

    override fun isSameAs(other: com.xwray.groupie.Item<*>) =
        other is ModuleCardItem && this.module == other.module

    // The resource ids are not compared, so a new list that gives the same module a different name
    // or image is treated as unchanged.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>) =
        other is ModuleCardItem && this.module == other.module

    override fun getDragDirs() = (UP or DOWN or LEFT or RIGHT)
}
