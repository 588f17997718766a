/*
 * Holds an affair's editable fields and items. init fills it, and toAffairWithItems converts it
 * back.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairs.domain.AffairWithItems

data class AffairViewModel(
    var title: String = "",
    var categoryId: Long? = null,
    var backgroundIndex: Int = -1,
    val items: MutableList<AffairItemViewModel> = mutableListOf()
) {

    /**
     * Appends to items rather than replacing them. Returns false when the affair has no items to
     * add.
     */
    fun init(affairWithItems: AffairWithItems): Boolean {
        title = affairWithItems.affair.title
        categoryId = affairWithItems.affair.categoryId
        backgroundIndex = affairWithItems.affair.backgroundIndex

        return items.addAll(affairWithItems.items.map { AffairItemViewModel(it.id, it.text, it.checked) })
    }
}
