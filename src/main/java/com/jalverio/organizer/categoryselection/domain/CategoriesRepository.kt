/*
 * Source the interactor delegates to: a category list as a flow, and a suspending lookup of one
 * category by id.
 */
package com.jalverio.organizer.categoryselection.domain

import com.jalverio.organizer.categories.domain.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesRepository {
    fun getCategories(): Flow<List<Category>>
    suspend fun getCategory(categoryId: Long): Category
}
