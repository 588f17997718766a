/*
 * Shared holder for a set of selected category ids, which callers can watch as a flow, read,
 * replace, or remove one id from.
 */
package com.jalverio.organizer.categoryselection.presentation

import kotlinx.coroutines.flow.Flow

interface CategoriesHolder {
    fun getCategoriesFlow(): Flow<Set<Long>>
    fun getCategories(): Set<Long>
    fun onCategoriesSelect(categories: Set<Long>)
    fun removeCategory(categoryId: Long)
}
