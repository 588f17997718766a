/*
 * Converts the editing model back into a domain AffairWithItems under the given affair id.
 */
@file:JvmName("AffairViewModelKt")

package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.affairs.domain.AffairWithItems

fun AffairViewModel.toAffairWithItems(affairId: Long): AffairWithItems {
    // Items with empty text are dropped; positions of the rest start at 1
    val trimmedItems = items.filter { it.text.isNotEmpty() }

    // Example: items a (checked), an empty one (unchecked) and b (checked) give positions 1 and 2,
    // and false for the fourth Affair argument, because only non-empty items are checked for any
    // unchecked one. No items also gives false.
    return AffairWithItems(
        Affair(
            affairId,
            title,
            categoryId,
            trimmedItems.any { !it.checked },
            backgroundIndex
        ),
        trimmedItems.mapIndexed { index, viewModel ->
            AffairItem(
                viewModel.id,
                viewModel.text,
                viewModel.checked,
                index + 1
            )
        }
    )
}
