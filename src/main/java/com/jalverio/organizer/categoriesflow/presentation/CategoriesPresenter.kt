/*
 * Drives the category list screen: on first attach it streams categories from the interactor into
 * the view state, clicks open the new or edit dialog, and back exits through the router.
 */
package com.jalverio.organizer.categoriesflow.presentation

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@PerFlow
@InjectViewState
class CategoriesPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val categoriesInteractor: CategoriesInteractor
) : BasePresenter<CategoriesView>(foregroundContext) {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Collected in the presenter's own coroutine scope; each emitted list replaces the one
        // shown.
        categoriesInteractor.getCategories().onEach {
            viewState.showCategories(it)
        }.launchIn(this)
    }

    fun onAddClick() {
        viewState.showNewCategoryDialog()
    }

    fun onCategoryClick(id: Long) {
        viewState.showEditCategoryDialog(id)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
