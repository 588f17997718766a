/*
 * Drives the settings screen of one outbox task. On the first view attach it loads the task by
 * public id, caches its category id and background index, and pushes both to the view. Selection
 * callbacks write a changed value through the interactor by local id, then update the cache and
 * redraw after the write returns. Share renders the task to a file behind a blocking progress
 * indicator, and delete removes the task and ends the flow; failures in both go to the default
 * error handler. Each action runs in a coroutine started by launch on the presenter.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@PerFragment
@InjectViewState
class OutboxTaskSettingsPresenter @Inject constructor(
    private val taskIds: OutboxTaskIds,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val outboxTaskInteractor: OutboxTaskInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val outboxTaskImageGenerationUseCase: OutboxTaskImageGenerationUseCase,
    private val defaultErrorHandler: DefaultErrorHandler
) : BasePresenter<OutboxTaskSettingsView>(foregroundContext) {

    /**
     * Cached category of the task, where null means no category; the view and onCategorySelect use
     * 0L for that same case.
     */
    private var categoryId: Long? = null
    /**
     * Stays -1 until the task loads, then mirrors the stored background index.
     */
    private var backgroundIndex = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initSettings()
    }

    private fun initSettings() = launch {
        val outboxTask = outboxTaskInteractor.getTask(taskIds.publicId)
        this@OutboxTaskSettingsPresenter.categoryId = outboxTask.categoryId
        this@OutboxTaskSettingsPresenter.backgroundIndex = outboxTask.backgroundIndex
        updateCategory()
        updateBackground()
    }

    private suspend fun updateCategory() {
        // getCategory runs only when an id is cached, so a task without a category never queries
        // the categories interactor.
        categoryId
            ?.let { categoryId ->
                val category = categoriesInteractor.getCategory(categoryId)
                viewState.showCategory(category.name)
            }
            ?: viewState.showNoneCategory()
    }

    private fun updateBackground() {
        viewState.showBackgroundName(backgroundIndex)
    }

    fun onCategoryClick() {
        // Passes 0L when no category is set, matching the sentinel that onCategorySelect turns
        // back into null, e.g. null -> 0L.
        viewState.showCategories(categoryId ?: 0L)
    }

    fun onCategorySelect(categoryId: Long) {
        // Skips the write when the chosen id equals the cached one.
        if (this.categoryId != categoryId) {
            launch {
                // 0 stands for "no category"
                outboxTaskInteractor.updateCategory(taskIds.localId, if (categoryId == 0L) null else categoryId)
                // The cache changes only after the interactor call returns, so a failed write
                // leaves the previous category cached and shown.
                this@OutboxTaskSettingsPresenter.categoryId = if (categoryId == 0L) null else categoryId

                updateCategory()
            }
        }
    }

    fun onBackgroundClick() {
        viewState.showBackgrounds(backgroundIndex)
    }

    fun onBackgroundSelect(backgroundIndex: Int) {
        // Same rule as categories: no write for an unchanged index, and the cache and label update
        // only after the write succeeds.
        if (this.backgroundIndex != backgroundIndex) {
            launch {
                outboxTaskInteractor.updateBackgroundIndex(taskIds.localId, backgroundIndex)
                this@OutboxTaskSettingsPresenter.backgroundIndex = backgroundIndex
                updateBackground()
            }
        }
    }

    fun onShareClick() {
        launch {
            try {
                viewState.showBlockingProgress(true)
                val file = outboxTaskImageGenerationUseCase.execute(taskIds.localId)
                viewState.showBlockingProgress(false)
                viewState.showShare(file)
            } catch (exception: Exception) {
                // Progress is cleared on the failure path too, so an error from image generation
                // does not leave the screen blocked.
                viewState.showBlockingProgress(false)
                defaultErrorHandler.proceed(exception, viewState)
            }
        }
    }

    fun onDeleteClick() {
        launch {
            try {
                // Deletion takes the full id pair while updates use only the local id; the flow
                // finishes only if deletion succeeds.
                outboxTaskInteractor.deleteTask(taskIds)
                flowRouter.finishFlow()
            } catch (exception: Exception) {
                defaultErrorHandler.proceed(exception, viewState)
            }
        }
    }

    override fun onBackPressed() {
        // Back leaves the flow through the router without deleting or saving anything further.
        flowRouter.exit()
    }

}
