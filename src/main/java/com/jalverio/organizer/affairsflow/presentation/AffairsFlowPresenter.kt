/*
 * Drives the affairs flow screen: it shows the chosen category filters, publishes search text, and
 * routes either to a new affair or back out of the flow. On first attach it combines all
 * categories with the selected ids from CategoriesHolder and pushes the filtered list to the view
 * for as long as the presenter's scope lives. Selections and removals go back through
 * CategoriesHolder, which feeds that same combined flow, so the view updates without any further
 * calls.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categories.domain.CategoryNone
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState

@PerFlow
@InjectViewState
class AffairsFlowPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val dispatchersProvider: DispatchersProvider,
    private val flowRouter: FlowRouter,
    private val screens: AffairsFlowReachableScreens,
    private val searchChannel: SearchChannel,
    private val categoriesInteractor: CategoriesInteractor,
    private val categoriesHolder: CategoriesHolder
) : BasePresenter<AffairsFlowView>(foregroundContext) {
    private var searchJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        categoriesInteractor.getCategories().combine(categoriesHolder.getCategoriesFlow(),
            this::filterCategories).onEach {
            viewState.showSelectedCategories(it)
        }.launchIn(this)
    }

    internal suspend fun filterCategories(categories: List<Category>,
                                          selectedCategoryIds: Set<Long>): List<Category> {
        return withContext(dispatchersProvider.computation()) {
            val selectedCategories = categories.filter { selectedCategoryIds.contains(it.id) }
            // Id 0 adds a CategoryNone in front, and the other entries keep the order of
            // categories; for example, categories 1, 2, 3 with a selection of {0, 3} give
            // [CategoryNone, category 3].
            if (selectedCategoryIds.contains(0L)) listOf(CategoryNone()) + selectedCategories
            else selectedCategories
        }
    }

    fun onNewAffairClick() {
        flowRouter.startFlow(screens.affairFlow(0))
    }

    fun onFilterClick() {
        viewState.showCategories(categoriesHolder.getCategories())
    }

    fun onQueryTextChange(searchText: String) {
        // The previous job is cancelled inside the new coroutine, so text typed within 100 ms
        // replaces the pending text. Typing a and then ab 50 ms apart sends only ab to the search
        // channel.
        val oldJob = searchJob
        searchJob = launch {
            oldJob?.cancel()
            // debounce typing before publishing the query
            delay(100L)
            searchChannel.send(searchText)
        }
    }

    fun onCategoriesSelect(categoryIds: Set<Long>) {
        categoriesHolder.onCategoriesSelect(categoryIds.toSet())
    }

    fun onCategoryRemoved(id: Long) {
        categoriesHolder.removeCategory(id)
    }

    override fun onBackPressed() {
        flowRouter.finishFlow()
    }
}
