/*
 * Runs the category edit screen through CategoriesInteractor. On first attach it either loads an
 * existing category or sets up a blank one. Save and delete both end by telling the view to
 * cancel. Work runs in coroutines started with the foregroundContext handed to BasePresenter.
 */
package com.jalverio.organizer.categoriesflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor
import com.jalverio.organizer.common.presentation.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import kotlin.coroutines.CoroutineContext

@InjectViewState
class EditCategoryPresenter(foregroundContext: CoroutineContext, private val categoryId: Long, private val categoriesInteractor: CategoriesInteractor) : BasePresenter<EditCategoryView>(foregroundContext) {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A categoryId of 0 means there is no stored category, so nothing is loaded and the
        // new-category setup is shown.
        if(categoryId != 0L) {
            launch {
                // Edit mode is set before the load is awaited, so the name fills in only after
                // getCategory returns.
                viewState.initEditCategory()
                val category = categoriesInteractor.getCategory(categoryId)
                viewState.initCategoryName(category.name)
            }
        } else {
            viewState.initNewCategory()
        }
    }

    override fun onBackPressed() {}

    fun onDeleteClick(): Job = launch {
        categoriesInteractor.deleteCategory(categoryId)
        viewState.cancel()
    }

    fun onSaveClick(name: String) {
        // Only the empty string is rejected, so a name of spaces such as " " is still saved.
        if(name.isEmpty())
            viewState.showEmptyNameMessage()
        else
            launch {
                // The same categoryId is kept, so a new category reaches saveCategory with id 0.
                val category = Category(categoryId, name)
                categoriesInteractor.saveCategory(category)
                viewState.cancel()
            }
    }
}
