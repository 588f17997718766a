/*
 * Presents the task info screen. It calls the view's test method with 0 on first attach and with 1
 * on delete. Deleting removes the task from the shown list at once, then asks the chat interactor
 * in a coroutine to set its status to DELETED. Back presses exit through the router.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@PerFragment
@InjectViewState
class TaskInfoPresenter @Inject constructor(

    foregroundContext: CoroutineContext,

    private val router: Router,
    private val chatInteractor: ChatInteractor,
    internal val defaultErrorHandler: DefaultErrorHandler

) : BasePresenter<TaskView>(foregroundContext) {

    override val coroutineContext: CoroutineContext =
        foregroundContext + TaskInfoPresenterCoroutineExceptionHandler(
            CoroutineExceptionHandler, this
        )

    var companionId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.test(0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onDeleteClick(taskData: ChatTaskData) {
        viewState.test(1)
        // The row is removed before the server call, so the list changes without waiting on the
        // network.
        viewState.removeTaskFromList(taskData)
        launch {
            try {
                chatInteractor.updateTask(taskData.id, "DELETED")
            } catch (e: Exception) {
                // Caught here, so a failed update goes straight to the error handler instead of
                // reaching the coroutine exception handler.
                defaultErrorHandler.proceed(e, viewState)
            }
        }
    }

    override fun onBackPressed() {
        router.exit()
    }
}
