/*
 * Records each call the presenter makes on the edit screen as a command object and forwards it to
 * the attached views, so a view that attaches later can be brought up to date. Each method builds
 * a command holding its arguments and lets the inherited queue apply that command's strategy. It
 * then calls every attached view and tells the queue the command has run. The inner command
 * classes keep the arguments and a strategy class, and their apply repeats the call on a given
 * view. All methods share one queue, so replay follows the order in which commands sit in it.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import android.net.Uri

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

/**
 * Implements the view interface itself, so the presenter can call it as if it were the screen.
 * Views attach and detach through the inherited MvpViewState members.
 */
class `OutboxTaskEditView$$State` : MvpViewState<OutboxTaskEditView>(), OutboxTaskEditView {


    override fun showCreation() {
        // A command is built on every call, even with no view attached, because the queue may need
        // to keep it for later.
        val command =
            ShowCreationCommand()
        // beforeApply runs the strategy against the queue first. For AddToEndSingleStrategy this
        // drops any earlier ShowCreationCommand and appends this one, so only the most recent is
        // replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply and the command stays in the
        // queue. A one-execution command therefore waits until a view attaches and runs it.
        if (hasNotView()) return

        // Every attached view receives the call directly. The queue is not read here.
        for (view in views) {
            view.showCreation()
        }

        // afterApply lets the strategy react to delivery. A one-execution command is removed here,
        // while an add-to-end-single command stays for future attaches.
        viewCommands.afterApply(command)
    }


    /**
     * ShowEditingCommand and ShowCreationCommand are different types, so issuing one does not
     * remove the other. Both can stay queued and replay in the order they were called.
     */
    override fun showEditing() {
        val command =
            ShowEditingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEditing()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Under the one-execution strategy the title is delivered once, so a view recreated after
     * delivery does not get it set again from this state.
     */
    override fun initTitle(title: String) {
        val command =
            InitTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initTitle(title)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Example with no view attached: updateItems([a, b]) then addItem(1, c) leaves the queue as
     * [UpdateItems, AddItem]. A further updateItems(list) removes the first UpdateItems and
     * appends the new one, giving [AddItem, UpdateItems(list)]. On attach the pending add
     * therefore runs before the full list.
     */
    override fun updateItems(items: List<TaskItemEditViewModel>) {
        val command =
            UpdateItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateItems(items)
        }

        viewCommands.afterApply(command)
    }


    /**
     * position and item are stored unchanged, with no bounds check. The position is applied to
     * whatever item list the view holds when the command finally runs.
     */
    override fun addItem(position: Int, item: TaskItemEditViewModel) {
        val command =
            AddItemCommand(
                position,
                item
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addItem(position, item)
        }

        viewCommands.afterApply(command)
    }


    override fun removeItem(position: Int) {
        val command =
            RemoveItemCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.removeItem(position)
        }

        viewCommands.afterApply(command)
    }


    override fun focusOnItem(position: Int) {
        val command =
            FocusOnItemCommand(
                position
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.focusOnItem(position)
        }

        viewCommands.afterApply(command)
    }


    override fun showEmptyTitleError() {
        val command =
            ShowEmptyTitleErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyTitleError()
        }

        viewCommands.afterApply(command)
    }


    override fun showEmptyTaskItemError() {
        val command =
            ShowEmptyTaskItemErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyTaskItemError()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Only the latest flag is kept, so a view recreated during a save shows or hides the blocking
     * progress as the last call set it.
     */
    override fun showBlockingProgress(show: Boolean) {
        val command =
            ShowBlockingProgressCommand(
                show
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBlockingProgress(show)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Callers typed as this class must pass photoUri explicitly, since an override cannot
     * redeclare a default. Calls through the interface type still get null.
     */
    override fun showAssignee(name: String, photoUri: Uri?) {
        val command =
            ShowAssigneeCommand(
                name,
                photoUri
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAssignee(name, photoUri)
        }

        viewCommands.afterApply(command)
    }


    override fun showSelectTimeInFutureMessage(show: Boolean) {
        val command =
            ShowSelectTimeInFutureMessageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectTimeInFutureMessage(show)
        }

        viewCommands.afterApply(command)
    }


    /**
     * A false call replaces an earlier true one, so the hidden state is what replays.
     */
    override fun showPutOffUntill(show: Boolean) {
        val command =
            ShowPutOffUntillCommand(
                show
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPutOffUntill(show)
        }

        viewCommands.afterApply(command)
    }


    override fun showConnectionErrorWhileSaving() {
        val command =
            ShowConnectionErrorWhileSavingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showConnectionErrorWhileSaving()
        }

        viewCommands.afterApply(command)
    }


    /**
     * The File is held by reference until delivered. With no view attached, the share is shown
     * once on the next attach.
     */
    override fun showShare(imageFile: File) {
        val command =
            ShowShareCommand(imageFile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showShare(imageFile)
        }

        viewCommands.afterApply(command)
    }


    override fun showDatePickerDialog(initialDate: LocalDate) {
        val command =
            ShowDatePickerDialogCommand(
                initialDate
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDatePickerDialog(initialDate)
        }

        viewCommands.afterApply(command)
    }


    override fun showTimePickerDialog(initialTime: LocalTime) {
        val command =
            ShowTimePickerDialogCommand(
                initialTime
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTimePickerDialog(initialTime)
        }

        viewCommands.afterApply(command)
    }


    override fun showDateTimePostpone(dateTime: ZonedDateTime) {
        val command =
            ShowDateTimePostponeCommand(dateTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDateTimePostpone(dateTime)
        }

        viewCommands.afterApply(command)
    }


    /**
     * showNetworkConnectionError and showUnknownError come from BaseView. Their commands use
     * SkipStrategy, so with no view attached the error is dropped rather than queued.
     */
    override fun showNetworkConnectionError() {
        val command =
            ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }


    override fun showUnknownError() {
        val command =
            ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnknownError()
        }

        viewCommands.afterApply(command)
    }


    /**
     * The tag string names the view method. The queue applies the strategy class passed here, not
     * the interface annotation.
     */
    inner class ShowUnknownErrorCommand :
        ViewCommand<OutboxTaskEditView>("showUnknownError",
            SkipStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showUnknownError()
    }


    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<OutboxTaskEditView>("showNetworkConnectionError",
            SkipStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showNetworkConnectionError()
    }


    inner class ShowDateTimePostponeCommand(val dateTime: ZonedDateTime) :
        ViewCommand<OutboxTaskEditView>("showDateTimePostpone",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showDateTimePostpone(dateTime)
    }


    inner class ShowTimePickerDialogCommand(val initialTime: LocalTime) :
        ViewCommand<OutboxTaskEditView>("showTimePickerDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showTimePickerDialog(initialTime)
    }


    inner class ShowDatePickerDialogCommand(val initialDate: LocalDate) :
        ViewCommand<OutboxTaskEditView>("showDatePickerDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showDatePickerDialog(initialDate)
    }


    inner class ShowShareCommand(val imageFile: File) :
        ViewCommand<OutboxTaskEditView>("showShare",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showShare(imageFile)
    }


    inner class ShowConnectionErrorWhileSavingCommand :
        ViewCommand<OutboxTaskEditView>("showConnectionErrorWhileSaving",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showConnectionErrorWhileSaving()
    }


    /**
     * Add-to-end-single commands like this stay queued after delivery, so each new attach replays
     * the last flag value.
     */
    inner class ShowPutOffUntillCommand(val show: Boolean) :
        ViewCommand<OutboxTaskEditView>("showPutOffUntill",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showPutOffUntill(show)
    }


    inner class ShowSelectTimeInFutureMessageCommand(val show: Boolean) :
        ViewCommand<OutboxTaskEditView>("showSelectTimeInFutureMessage",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showSelectTimeInFutureMessage(show)
    }


    /**
     * Keeps the nullable photoUri so a replay passes null through exactly as the presenter did.
     */
    inner class ShowAssigneeCommand(val name: String, val photoUri: Uri?) :
        ViewCommand<OutboxTaskEditView>("showAssignee",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showAssignee(name, photoUri)
    }


    inner class ShowBlockingProgressCommand(val show: Boolean) :
        ViewCommand<OutboxTaskEditView>("showBlockingProgress",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showBlockingProgress(show)
    }


    inner class ShowEmptyTaskItemErrorCommand :
        ViewCommand<OutboxTaskEditView>("showEmptyTaskItemError",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showEmptyTaskItemError()
    }


    inner class ShowEmptyTitleErrorCommand :
        ViewCommand<OutboxTaskEditView>("showEmptyTitleError",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showEmptyTitleError()
    }


    inner class FocusOnItemCommand(val position: Int) :
        ViewCommand<OutboxTaskEditView>("focusOnItem",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.focusOnItem(position)
    }


    /**
     * A delivered removal is never replayed, so a recreated view gets its list only from the
     * retained UpdateItemsCommand.
     */
    inner class RemoveItemCommand(val position: Int) :
        ViewCommand<OutboxTaskEditView>("removeItem",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.removeItem(position)
    }


    inner class AddItemCommand(val position: Int, val item: TaskItemEditViewModel) :
        ViewCommand<OutboxTaskEditView>("addItem",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.addItem(position, item)
    }


    /**
     * The list reference is stored as given, and the view receives that same list object on every
     * replay.
     */
    inner class UpdateItemsCommand(val items: List<TaskItemEditViewModel>) :
        ViewCommand<OutboxTaskEditView>("updateItems",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.updateItems(items)
    }


    inner class InitTitleCommand(val title: String) :
        ViewCommand<OutboxTaskEditView>("initTitle",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.initTitle(title)
    }


    inner class ShowEditingCommand :
        ViewCommand<OutboxTaskEditView>("showEditing",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showEditing()
    }


    /**
     * apply repeats showCreation on the given view, and the strategy keeps the command for every
     * later attach.
     */
    inner class ShowCreationCommand :
        ViewCommand<OutboxTaskEditView>("showCreation",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: OutboxTaskEditView) =
            view.showCreation()
    }
}
