/*
 * Shows a list of categories where several can be checked, and tracks which ids are checked. The
 * list is loaded once, on the first view attach, and kept; every later attach draws it again from
 * that copy with the current selection. Toggling a checkbox only edits the in-memory id set, and
 * onCancel hands that set to the view.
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
class CategoriesDialogPresenter @Inject constructor(
    selectedCategoryIds: LongArray,
    foregroundContext: CoroutineContext,
    private val categoriesInteractor: CategoriesInteractor
) : BasePresenter<CategoriesDialogView>(foregroundContext) {

    /**
     * Copies the array into a mutable set, so duplicate ids collapse into one; the view receives
     * this same set object, not a copy.
     */
    private val selectedCategoryIds = selectedCategoryIds.toHashSet()
    private var categories: List<Category>? = null

    override fun attachView(view: CategoriesDialogView) {
        super.attachView(view)
        // Draws again on each attach, such as after the view is recreated, so the current checks
        // are restored.
        showCategories()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launch {
            // first() takes only the first emitted list, so repository changes after that are not
            // shown while this presenter lives.
            categories = categoriesInteractor.getCategories().first()
            showCategories()
        }
    }

    override fun onBackPressed() {

    }

    private fun showCategories() {
        // Does nothing until the load finishes, for example when a view attaches before first()
        // returns.
        categories?.let { categories ->
            viewState.showCategories(categories, selectedCategoryIds)
        }
    }

    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    fun onCategoryCheckedChanged(categoryId: Long, checked: Boolean) {
        if (checked) {
            selectedCategoryIds.add(categoryId)
        } else {
            selectedCategoryIds.remove(categoryId)
        }
    }

    fun onCancel() {
        viewState.cancel(selectedCategoryIds)
    }
}
