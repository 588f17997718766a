/*
 * Keeps the selected id set in a conflated broadcast channel that holds only the latest set and
 * starts empty. Every method reads or replaces that single value.
 */
package com.jalverio.organizer.categoryselection.presentation

import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CategoriesHolderImpl @Inject constructor()
    : CategoriesHolder {

    private val categoriesChannel = ConflatedBroadcastChannel<Set<Long>>(emptySet())

    override fun getCategoriesFlow(): Flow<Set<Long>> {
        // Each collector first gets the current set and then later ones; equal sets in a row are
        // skipped.
        return categoriesChannel.asFlow().distinctUntilChanged()
    }

    override fun getCategories(): Set<Long> {
        return categoriesChannel.value
    }

    override fun onCategoriesSelect(categories: Set<Long>) {
        categoriesChannel.trySend(categories)
    }

    override fun removeCategory(categoryId: Long) {
        // For example, {1, 2, 3} minus 2 gives {1, 3}; removing an absent id gives an equal set
        // that collectors skip.
        categoriesChannel.trySend(getCategories() - categoryId)
    }
}
