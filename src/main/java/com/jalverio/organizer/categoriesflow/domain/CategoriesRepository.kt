/*
 * Data-layer contract the interactor delegates to: a category list stream, lookup by id, save, and
 * delete by id.
 */
package com.jalverio.organizer.categoriesflow.domain

import com.jalverio.organizer.categories.domain.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesRepository {
    fun getCategories(): Flow<List<Category>>
    suspend fun getCategory(id: Long): Category
    suspend fun saveCategory(category: Category)
    suspend fun deleteCategory(id: Long)
}
