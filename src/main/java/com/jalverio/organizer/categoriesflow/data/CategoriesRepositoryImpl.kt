/*
 * Adapts the category DAO to the domain repository, converting database entities to domain
 * Category objects and back. Reads return mapped values, with getCategories re-mapping every list
 * the DAO's flow emits, while saveCategory picks insert or update from the entity id.
 */
package com.jalverio.organizer.categoriesflow.data

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoriesflow.domain.CategoriesRepository
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.mapper.toCategory
import com.jalverio.organizer.database.mapper.toCategoryEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CategoriesRepositoryImpl @Inject constructor(private val categoryDao: CategoryDao) :
    CategoriesRepository {

    override fun getCategories(): Flow<List<Category>> = categoryDao.getCategories().map { categories ->
        categories.map { it.toCategory() }
    }

    override suspend fun getCategory(id: Long): Category = categoryDao.getCategory(id).toCategory()

    override suspend fun deleteCategory(id: Long) {
        categoryDao.deleteCategory(id)
    }

    override suspend fun saveCategory(category: Category) {
        val categoryEntity = category.toCategoryEntity()
        // An id of 0L is inserted as a new row; any other id, such as 7, is sent to updateCategory
        // instead.
        if (categoryEntity.id == 0L) {
            categoryDao.insertCategory(categoryEntity)
        } else {
            categoryDao.updateCategory(categoryEntity)
        }
    }
}
