/*
 * Drives the tasks flow screen: it opens the new-task flow, passes search text and category
 * filters to shared channels, and restores or deletes outbox tasks through TasksInteractor.
 * Categories are loaded once on first attach so that selected ids can be turned into Category
 * objects for the view. Each filter change updates selectedCategoryIds, sends the set on
 * categoriesChannel and re-renders the chips at once, while the send itself runs in a coroutine.
 * Restoring or deleting a task signals Unit on outboxTasksChangesChannel once the interactor call
 * returns.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.categories.domain.CategoryNone
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.domain.TasksInteractor

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import moxy.InjectViewState

@PerFlow
@InjectViewState
class TasksFlowPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val searchChannel: SearchChannel,
    private val tasksInteractor: TasksInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val categoriesChannel: CategoriesChannel,
    private val screens: TasksFlowReachableScreens,
    val outboxTasksChangesChannel: OutboxTasksChangesChannel,
) : BasePresenter<TasksFlowView>(foregroundContext) {

    /**
     * Filled asynchronously on first attach; until then getSelectedCategories finds no category
     * but CategoryNone.
     */
    private var categories: List<Category> = emptyList()
    /**
     * Holds the pending debounced search so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * Starts empty and is replaced wholesale on bulk selection but mutated in place on single
     * removal.
     */
    private var selectedCategoryIds = mutableSetOf<Long>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            categories = categoriesInteractor.getCategories().first()
        }
    }

    fun onNewTaskClick() {
        flowRouter.startFlow(screens.contactsTaskFlow())
    }

    fun onFilterClick() {
        viewState.showCategories(selectedCategoryIds)
    }

    /**
     * Debounces search. Each call cancels the previous job and waits 100 ms before sending. For
     * example, if "a" and then "ab" arrive within 100 ms, only "ab" reaches searchChannel.
     */
    fun onQueryTextChange(searchText: String) {
        val previousSearchJob = searchJob

        searchJob = launch {
            previousSearchJob?.cancel()
            delay(100)
            searchChannel.send(searchText)
        }
    }

    fun onCategoriesSelect(categoryIds: Set<Long>) {
        // Copied so that later removals do not change the caller's set.
        selectedCategoryIds = categoryIds.toMutableSet()
        launch {
            categoriesChannel.send(selectedCategoryIds)
        }
        viewState.showSelectedCategories(getSelectedCategories())
    }

    fun onCategoryRemoved(id: Long) {
        selectedCategoryIds.remove(id)
        launch {
            categoriesChannel.send(selectedCategoryIds)
        }
        viewState.showSelectedCategories(getSelectedCategories())
    }

    /**
     * publicId must be non-null, or !! throws inside the coroutine.
     */
    fun onTaskRestoreClick(task: TaskForList) {
        launch {
            // The task is restored as "ENDING" only when every item is "AGREED", and otherwise as
            // "ACTIVE". With 3 items of which 2 are agreed it becomes ACTIVE, and an empty item
            // list counts as all agreed.
            when {
                task.items.count { it.status == "AGREED" } == task.items.size ->
                    tasksInteractor.restoreDeletedTask(task.publicId!!, "ENDING")
                task.items.count { it.status == "AGREED" } != task.items.size  ->
                    tasksInteractor.restoreDeletedTask(task.publicId!!, "ACTIVE")
            }
            outboxTasksChangesChannel.offer(Unit)
        }
    }

    fun onTaskDeleteClick(task: TaskForList) {
        launch {
            tasksInteractor.deleteOutboxTask(task.publicId!!)
            outboxTasksChangesChannel.offer(Unit)
        }
    }

    private fun getSelectedCategories(): List<Category> {
        val selectedCategories = categories
            .filter { it.id in selectedCategoryIds }
            .toMutableList()
        // Id 0 selects the CategoryNone pseudo-category, which is put first. With selected ids {0,
        // 5} and loaded ids 5 and 7, the result is [CategoryNone, category 5].
        if (0L in selectedCategoryIds) {
            selectedCategories.add(0, CategoryNone())
        }
        return selectedCategories
    }

    override fun onBackPressed() {
        flowRouter.finishFlow()
    }
}
