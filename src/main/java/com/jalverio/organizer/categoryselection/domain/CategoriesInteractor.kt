/*
 * Gives category selection dialogs their categories, either as a flow of the full list or as one
 * category looked up by id.
 */
package com.jalverio.organizer.categoryselection.domain

import com.jalverio.organizer.categories.domain.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesInteractor {
    fun getCategories(): Flow<List<Category>>
    suspend fun getCategory(categoryId: Long): Category
}
