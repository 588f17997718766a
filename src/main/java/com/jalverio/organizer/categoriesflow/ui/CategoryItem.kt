/*
 * Renders one Category as a list row showing its name. For Groupie's diffing, two rows count as
 * the same item when their category ids match. A row counts as unchanged when the Category objects
 * are equal, so a rename updates the row in place.
 */
package com.jalverio.organizer.categoriesflow.ui

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoriesflow.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_category.view.*

class CategoryItem(val category: Category) : Item() {
    override fun getLayout() = R.layout.item_category

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.categoryTV.text = category.name
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>) =
        other is CategoryItem && category.id == other.category.id

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>) =
        other is CategoryItem && category == other.category
}
