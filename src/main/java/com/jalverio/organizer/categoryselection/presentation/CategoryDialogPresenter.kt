/*
 * Single-select counterpart of CategoriesDialogPresenter. It loads the category list once on first
 * attach, keeps it, and draws it again with the current id on every attach.
 * onSelectedCategoryChanged only overwrites the held id, and nothing leaves the presenter until
 * onCancel passes that id to the view.
 */
package com.jalverio.organizer.categoryselection.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
@PerFragment
class CategoryDialogPresenter @Inject constructor(
    selectedCategoryId: Long,
    foregroundContext: CoroutineContext,
    private val categoriesInteractor: CategoriesInteractor
) : BasePresenter<CategoryDialogView>(foregroundContext) {

    /**
     * Mutable copy of the injected id; each selection overwrites it, and it is the value that
     * attach and onCancel report.
     */
    private var selectedCategoryId = selectedCategoryId
    private var categories: List<Category>? = null

    override fun attachView(view: CategoryDialogView) {
        super.attachView(view)
        showCategories()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launch {
            // Only the first emitted list is used, so later changes to the categories do not reach
            // this dialog.
            categories = categoriesInteractor.getCategories().first()
            showCategories()
        }
    }

    override fun onBackPressed() {

    }

    private fun showCategories() {
        // Stays null until the load in onFirstViewAttach finishes, so an earlier attach shows
        // nothing.
        categories?.let { categories ->
            viewState.showCategories(categories, selectedCategoryId)
        }
    }

    fun onSelectedCategoryChanged(categoryId: Long) {
        selectedCategoryId = categoryId
    }

    fun onCancel() {
        viewState.cancel(selectedCategoryId)
    }
}
