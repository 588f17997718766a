/*
 * Passes every call through to the repository, and after a save or delete returns it broadcasts a
 * Unit on the changes channel; reads send no signal.
 */
package com.jalverio.organizer.categoriesflow.domain

import com.jalverio.organizer.categories.domain.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CategoriesInteractorImpl @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val categoriesChangesChannel: CategoriesChangesChannel
) : CategoriesInteractor {
    override fun getCategories(): Flow<List<Category>> = categoriesRepository.getCategories()
    override suspend fun getCategory(id: Long): Category = categoriesRepository.getCategory(id)
    override suspend fun deleteCategory(id: Long) {
        categoriesRepository.deleteCategory(id)
        // Sent only after the delete returns, so a listener that reloads sees the change; if the
        // repository throws, no signal goes out.
        categoriesChangesChannel.send(Unit)
    }

    override suspend fun saveCategory(category: Category) {
        categoriesRepository.saveCategory(category)
        categoriesChangesChannel.send(Unit)
    }
}
