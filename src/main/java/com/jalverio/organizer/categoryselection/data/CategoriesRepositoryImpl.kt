/*
 * Exposes stored categories as domain Category objects, either as a live stream of whole lists
 * from the DAO or as one suspending lookup by id.
 */
package com.jalverio.organizer.categoryselection.data

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.mapper.toCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CategoriesRepositoryImpl @Inject constructor(
    private val categoryDao: CategoryDao
) : CategoriesRepository {

    override fun getCategories(): Flow<List<Category>> {
        // The outer map runs once per emitted list and the inner map converts each row, so an
        // empty list stays empty.
        return categoryDao.getCategories().map { list -> list.map { it.toCategory() } }
    }

    override suspend fun getCategory(categoryId: Long): Category {
        val category = categoryDao.getCategory(categoryId)
        return category.toCategory()
    }
}
