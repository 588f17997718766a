/*
 * Drives the outbox task editor. It loads an existing task or starts a blank one, and keeps an
 * in-memory list of checklist items in step with the view. It also tracks an optional postpone
 * date and time. On save it either sends the task through the interactor and routes to chat or the
 * task list, or renders the task to a shareable image. All handlers read and change one
 * OutboxTaskEditViewModel. The view must set currentItemPosition before text or enter callbacks,
 * because those index the item list with it. Failures from saving and sharing are turned into view
 * messages in one place.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import android.content.Context

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.data.ContactsManager
import com.jalverio.organizer.outboxtaskflow.domain.EmptyTaskItemException
import com.jalverio.organizer.outboxtaskflow.domain.EmptyTaskTitleException
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasks.domain.User

import java.io.IOException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import moxy.InjectViewState

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@InjectViewState
@PerFragment
class OutboxTaskEditPresenter @Inject constructor(
        private val taskIds: OutboxTaskIds,
        foregroundContext: CoroutineContext,
        private val flowRouter: FlowRouter,
        private val outboxTaskInteractor: OutboxTaskInteractor,
        private val defaultErrorHandler: DefaultErrorHandler,
        private val screens: OutboxTaskFlowReachableScreens,
        private val contactChannel: ContactChannel,
        private val context: Context,
        private val outboxTaskImageGenerationUseCase: OutboxTaskImageGenerationUseCase
) : BasePresenter<OutboxTaskEditView>(foregroundContext) {

    /**
     * Holds the title, items, assignee and schedule that every handler reads and changes.
     */
    private val viewModel = OutboxTaskEditViewModel()
    private val contactsManager = ContactsManager(context)
    /**
     * Index of the item the view reports as focused. It stays -1 until the view sets it, so
     * onItemTextChanged and onEnterClick depend on the view setting it first.
     */
    var currentItemPosition = -1
    /**
     * When true, a successful save that returns a task opens that task's chat flow; when false,
     * the flow only finishes.
     */
    var needOpenAfter = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initTask()
        listenContactChannel()
    }

    private fun initTask() = launch {
        // A publicId of 0 marks a task that is not stored yet, so one blank item is created
        // instead of loading.
        if (taskIds.publicId == 0L) initNewTask() else initExistTask()
        // Runs after either branch, even after a load error has been handled, so the view always
        // gets the current item list.
        viewState.updateItems(viewModel.items)
    }

    private fun initNewTask() {
        viewModel.addEmptyTaskItem()
        viewState.showCreation()
    }

    private suspend fun initExistTask() {
        try {
            val entity = outboxTaskInteractor.getOutboxTaskWithItems(taskIds.publicId)
            viewModel.init(entity)
            viewState.initTitle(viewModel.title)
            viewState.showEditing()
            viewModel.selectedDateTime?.let {
                viewState.showDateTimePostpone(it)
            }
        } catch (e: Exception) {
            defaultErrorHandler.proceed(e, viewState)
        }
    }

    private fun listenContactChannel() = launch {
        // Suspends for each contact info sent on the channel; the loop ends only when the channel
        // closes or the coroutine is cancelled.
        for (info in contactChannel) {
            println("pisz")
            viewModel.assignee = User(info.userEmail!!, info.name,
                    info.publicId)
            viewState.showAssignee(viewModel.assignee!!.name, info.photoThumbnailUri)
            // Postponing is offered only when the assignee's email is not the string "null", the
            // same test onSaveClick uses to choose sharing over saving.
            viewState.showPutOffUntill(viewModel.assignee?.email != "null")
        }
    }

    fun onItemTextChanged(text: String) {
        viewModel.items[currentItemPosition].text = text
    }

    fun onEnterClick() {
        // A new item goes right below the focused one only if that one has text and no empty item
        // exists; otherwise focus moves to the first empty item. For example, with items [a, "",
        // c] and focus at 2, focus jumps to 1 and nothing is added.
        if (viewModel.items[currentItemPosition].text.isNotEmpty() && !focusOnEmptyItem()) {
            val item = TaskItemEditViewModel()
            val itemPosition = currentItemPosition + 1
            viewModel.items.add(itemPosition, item)
            viewState.addItem(itemPosition, item)
        }
    }

    private fun focusOnEmptyItem(): Boolean {
        val emptyItemPosition = viewModel.items.indexOfFirst { it.text.isEmpty() }
        return if (emptyItemPosition != -1) {
            viewState.focusOnItem(emptyItemPosition)
            true
        } else {
            false
        }
    }

    fun onDeleteClick(position: Int, hasFocus: Boolean) {
        // The last remaining item is never removed, so the list always keeps at least one entry.
        if (viewModel.items.size > 1) {
            viewModel.items.removeAt(position)
            viewState.removeItem(position)
            if (hasFocus) {
                // Reform the focus, delete of focused item
                val newPosition = if (position > 0) position - 1 else 0
                viewState.focusOnItem(newPosition)
            } else {
                // Removing a row above the focused one shifts that row up by one, so the index is
                // lowered to keep pointing at the same item.
                if (position < currentItemPosition) currentItemPosition-- // Delete of item before
            }
        }
    }

    fun onSaveClick(title: String) {
        // Saving stops while a chosen postpone time is not in the future. With no time chosen the
        // comparison is null rather than false, so saving goes on.
        if (viewModel.selectedDateTime?.isAfter(ZonedDateTime.now()) == false) return
        viewModel.title = title
        if (viewModel.assignee?.email == "null") {
            share()
        } else {
            launch {
                try {
                    viewState.showBlockingProgress(true)
                    val entity = viewModel.toOutboxTaskWithItems(taskIds.localId)
                    val outboxTask = outboxTaskInteractor.saveTask(
                            entity,
                            viewModel.assignee!!.id,
                            outboxTaskImageGenerationUseCase.profileId,
                            viewModel.selectedDateTime)
                    viewState.showBlockingProgress(false)

                    // A new task for which the interactor returns no id goes back to the task
                    // list. Otherwise the flow finishes and, if needOpenAfter is set and a task
                    // came back, the chat for that task with the assignee starts.
                    if (taskIds.publicId == 0L &&
                            outboxTask?.id == null) {
                        flowRouter.backTo(screens.tasksFlow())
                    } else if (needOpenAfter && outboxTask != null) {
                        flowRouter.finishFlow()
                        flowRouter.startFlow(screens.chatFlow(outboxTask.id, viewModel.assignee!!.id))
                    } else {
                        flowRouter.finishFlow()
                    }

                } catch (e: Exception) {
                    viewState.showBlockingProgress(false)
                    handleSaveException(e)
                }
            }
        }
    }

    private fun share() {
        launch {
            try {
                viewState.showBlockingProgress(true)
                // Validation runs before the image is rendered, so empty title or item failures
                // reach handleSaveException as their own error messages.
                outboxTaskInteractor.checkTask(viewModel.toOutboxTaskWithItems(taskIds.localId))
                val file = outboxTaskImageGenerationUseCase.executeNew(
                        viewModel.toOutboxTaskWithItems(taskIds.localId)
                )

                viewState.showBlockingProgress(false)
                viewState.showShare(file)
                flowRouter.backTo(screens.tasksFlow())
            } catch (e: Exception) {
                viewState.showBlockingProgress(false)
                handleSaveException(e)
            }
        }
    }

    fun dateChoose() = viewState.showDatePickerDialog(viewModel.selectedDate)

    fun timeChoose() = viewState.showTimePickerDialog(viewModel.selectedTime)

    fun onDateSet(date: LocalDate) {
        viewModel.selectedDate = date
        mergeDateTime()
        viewModel.selectedDateTime?.let {
            viewState.showDateTimePostpone(it)
        }
    }

    fun onTimeSet(time: LocalTime) {
        viewModel.selectedTime = time
        mergeDateTime()
        viewModel.selectedDateTime?.let {
            viewState.showDateTimePostpone(it)
        }
    }

    private fun mergeDateTime() {
        // Joins the picked date and time and pins the result to the device's default time zone.
        viewModel.selectedDateTime = LocalDateTime.of(viewModel.selectedDate, viewModel.selectedTime)
                .atZone(ZoneId.systemDefault())
        // The warning shows whenever the merged moment is now or earlier, for example today's date
        // with a time that has already passed.
        viewState.showSelectTimeInFutureMessage(viewModel.selectedDateTime!!.isAfter(ZonedDateTime.now()) == false)
    }

    fun onCheckBoxClick() {
        throwSelectedDateTime()
        // The chosen moment becomes the current instant. Because that instant is past by the time
        // onSaveClick runs, saving stops until a later date or time is set.
        viewModel.selectedDateTime = ZonedDateTime.now()
        viewModel.selectedDateTime?.let {
            viewState.showDateTimePostpone(it)
        }
    }

    fun throwSelectedDateTime() {
        viewModel.selectedDateTime = null
    }

    private fun isTimeSelectedInFuture(millis: Long) = millis > System.currentTimeMillis()

    private fun handleSaveException(exception: Exception) {
        // Empty title, empty item and IO failures get specific messages; anything else goes to the
        // shared error handler.
        when (exception) {
            is EmptyTaskTitleException -> viewState.showEmptyTitleError()
            is EmptyTaskItemException -> viewState.showEmptyTaskItemError()
            is IOException -> viewState.showConnectionErrorWhileSaving()
            else -> defaultErrorHandler.proceed(exception, viewState)
        }
    }

    fun onConnectionErrorOkClick() =
            flowRouter.exit()

    override fun onBackPressed() =
            flowRouter.exit()

}
