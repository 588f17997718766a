/*
 * Domain contract for categories: a live list stream, lookup by id, and saving or deleting a
 * category.
 */
package com.jalverio.organizer.categoriesflow.domain

import com.jalverio.organizer.categories.domain.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesInteractor {
    fun getCategories(): Flow<List<Category>>
    suspend fun getCategory(id: Long): Category
    suspend fun saveCategory(category: Category)
    suspend fun deleteCategory(id: Long)
}
