/*
 * Presenter for the affair list screen: it keeps the view showing the stored affairs, filtered by
 * search text and selected categories, and hands each row action to the interactor, router or a
 * use case. On first attach it combines three flows and re-filters on every emission. Action
 * handlers run as coroutines launched on the presenter itself, which `launchIn(this)` shows is a
 * coroutine scope.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import moxy.InjectViewState

@InjectViewState
@PerFragment
class AffairListPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val dispatchersProvider: DispatchersProvider,
    private val flowRouter: FlowRouter,
    private val affairsInteractor: AffairsInteractor,
    private val active: Boolean,
    private val screens: AffairsFlowReachableScreens,
    private val searchChannel: SearchChannel,
    private val categoriesHolder: CategoriesHolder,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val affairImageGenerationUseCase: AffairImageGenerationUseCase
) : BasePresenter<AffairListView>(
    foregroundContext
) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // `combine` emits only after each of the three flows has emitted once, then again whenever
        // any of them emits, using the latest values. Repeated identical search text is dropped
        // before filtering, and an unchanged result list is dropped before the view is updated.
        combine(
            affairsInteractor.getAffairs(active),
            searchChannel.asFlow().distinctUntilChanged(),
            categoriesHolder.getCategoriesFlow()
        ) { affairs, searchText, categories -> filterAffairs(affairs, searchText, categories) }
            .distinctUntilChanged()
            .onEach { viewState.showAffairs(it) }
            .launchIn(this)
    }

    /**
     * Back presses are deliberately ignored here.
     */
    override fun onBackPressed() = Unit

    internal suspend fun filterAffairs(
        affairs: List<AffairWithItemsAndReminderId>,
        searchText: String,
        categories: Set<Long>
    ): List<AffairWithItemsAndReminderId> {
        // Filtering runs on the computation dispatcher so large lists are not scanned on the
        // foreground context.
        return withContext(dispatchersProvider.computation()) {
            // With no search text and no categories, the list is returned as is, skipping the
            // scan.
            if (searchText.isEmpty() && categories.isEmpty()) {
                affairs
            } else {
                // An affair must pass both tests. Empty search text matches everything, because
                // `contains("")` is true, so only categories then apply. For example, "milk"
                // matches the title "Buy Milk" or an item "MILK".
                affairs.filter { hasSearchText(it, searchText) && matchesToCategories(it.affair, categories) }
            }
        }
    }

    private fun hasSearchText(affair: AffairWithItemsAndReminderId, searchText: String): Boolean =
        affair.affair.title.contains(searchText, true) || affair.items.containsText(searchText)

    /**
     * Stops at the first item whose text contains the search text, ignoring case; an empty list
     * gives false.
     */
    private fun List<AffairItem>.containsText(text: String): Boolean {
        for (item in this) {
            if (item.text.contains(text, true)) {
                return true
            }
        }
        return false
    }

    // An affair without a category is matched as category 0
    private fun matchesToCategories(affair: Affair, categories: Set<Long>): Boolean =
        categories.isEmpty() || (affair.categoryId ?: 0L) in categories

    fun onAffairClick(id: Long) {
        flowRouter.startFlow(screens.affairFlow(id))
    }

    fun onCopyClick(id: Long) = launch {
        affairsInteractor.copyAffair(id)
    }

    fun onShareClick(id: Long) {
        launch {
            val file = affairImageGenerationUseCase.execute(id)
            viewState.showShare(file)
        }
    }

    fun onCompleteClick(id: Long) = launch {
        affairsInteractor.completeAffair(id)
    }

    /**
     * A linked reminder is resolved and deleted before the affair; if either step throws, the
     * coroutine ends and the affair is not deleted.
     */
    fun onDeleteClick(id: Long, affairReminderId: Long?) = launch {
        if (affairReminderId != null) {
            val reminderId = affairsInteractor.getReminderId(affairReminderId)
            deleteReminderUseCase.execute(reminderId, true)
        }
        affairsInteractor.deleteAffair(id)
    }
}
