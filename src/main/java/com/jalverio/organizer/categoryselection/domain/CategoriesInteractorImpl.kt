/*
 * Passes both queries straight to the injected CategoriesRepository and adds no caching, filtering
 * or error handling, so its results and failures are exactly the repository's.
 */
package com.jalverio.organizer.categoryselection.domain

import com.jalverio.organizer.categories.domain.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CategoriesInteractorImpl @Inject constructor(
    private val categoriesRepository: CategoriesRepository
) : CategoriesInteractor {

    override fun getCategories(): Flow<List<Category>> {
        return categoriesRepository.getCategories()
    }

    override suspend fun getCategory(categoryId: Long): Category {
        return categoriesRepository.getCategory(categoryId)
    }
}
