/*
 * Stands between a presenter and its attached chat views: each ChatView call is wrapped in a
 * command object, handed to the shared viewCommands queue, and then delivered to every attached
 * view. When no view is attached, the call is not delivered, and only commands whose strategy kept
 * them in the queue reach a view once one attaches. The inner command classes record each call's
 * arguments and the tag and strategy that decide whether the call replaces an earlier one, is
 * kept, or is dropped. The order matters: the queue is updated before the views receive the call.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.Message
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDateTime
import java.io.File

/**
 * Implements every ChatView method, including the two error methods that ChatView inherits from
 * BaseView, each with the same four steps, so a new method in ChatView needs both an override here
 * and a matching command class.
 */
class `ChatView$$State`: MvpViewState<ChatView>(), ChatView {


	/**
	 * All overrides follow this pattern: build the command, let its strategy update the queue,
	 * stop if no view is attached, deliver the call to every attached view, then run the
	 * strategy's after-delivery step.
	 */
	override fun showTitle(title: String) {
		val viewCommand = ShowTitleCommand(title)
		// beforeApply must run before the hasNotView check: this is how an AddToEndSingle call
		// made while no view is attached still reaches the view when it attaches.
		viewCommands.beforeApply(viewCommand)

		// An early return skips afterApply too, which leaves the queue exactly as beforeApply left
		// it.
		if (hasNotView()) return

		// views holds every attached view, so each of them receives the same call.
		for (view in views) view.showTitle(title)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * Loading, for example: showLoading(true) then showLoading(false) with no view attached leaves
	 * only ShowLoadingCommand(false) queued, so the view attaches with loading hidden.
	 */
	override fun showLoading(show: Boolean) {
		val viewCommand = ShowLoadingCommand(show)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showLoading(show)

		viewCommands.afterApply(viewCommand)
	}

	override fun showConnectionError(show: Boolean) {
		val viewCommand = ShowConnectionErrorCommand(show)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showConnectionError(show)

		viewCommands.afterApply(viewCommand)
	}

	override fun showInfoText(text: String) {
		val viewCommand = ShowInfoTextCommand(text)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showInfoText(text)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * Kotlin does not allow an override to redeclare a default value, so the false default for
	 * isNewMsgAvailable comes from ChatView.
	 */
	override fun showChat(isNewMsgAvailable: Boolean) {
		val viewCommand = ShowChatCommand(isNewMsgAvailable)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showChat(isNewMsgAvailable)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * Uses ShowChat1Command, because two command classes cannot both be named ShowChatCommand; the
	 * two still share the "showChat" tag.
	 */
	override fun showChat() {
		val viewCommand = ShowChat1Command()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showChat()

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * With SkipStrategy this dialog is shown only if a view is attached now, and nothing is queued
	 * for later.
	 */
	override fun showDialogForReceivedMessage(message: Message) {
		val viewCommand = ShowDialogForReceivedMessageCommand(message)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showDialogForReceivedMessage(message)

		viewCommands.afterApply(viewCommand)
	}

	override fun updateAdapterList() {
		val viewCommand = UpdateAdapterListCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.updateAdapterList()

		viewCommands.afterApply(viewCommand)
	}

	override fun showDialogForSentMessage(message: Message) {
		val viewCommand = ShowDialogForSentMessageCommand(message)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showDialogForSentMessage(message)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * The command holds the caller's list object itself, with no copy made here.
	 */
	override fun onMessagesSelect(messages: List<Message>, force: Boolean) {
		val viewCommand = OnMessagesSelectCommand(messages, force)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.onMessagesSelect(messages, force)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * The index is passed through unchecked; it is up to the view to handle an out-of-range
	 * position.
	 */
	override fun scrollToMessage(index: Int) {
		val viewCommand = ScrollToMessageCommand(index)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.scrollToMessage(index)

		viewCommands.afterApply(viewCommand)
	}

	override fun dismissAttachLay() {
		val viewCommand = DismissAttachLayCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.dismissAttachLay()

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * This command and the next two share one tag, so the queue keeps whichever of related,
	 * editing or cleared was called last.
	 */
	override fun initRelatedMessage(relatedMessage: Message) {
		val viewCommand = InitRelatedMessageCommand(relatedMessage)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.initRelatedMessage(relatedMessage)

		viewCommands.afterApply(viewCommand)
	}

	override fun initEditMessage(editingMessage: Message) {
		val viewCommand = InitEditMessageCommand(editingMessage)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.initEditMessage(editingMessage)

		viewCommands.afterApply(viewCommand)
	}

	override fun clearRelatedMessage() {
		val viewCommand = ClearRelatedMessageCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.clearRelatedMessage()

		viewCommands.afterApply(viewCommand)
	}

	override fun showReconnect(show: Boolean) {
		val viewCommand = ShowReconnectCommand(show)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showReconnect(show)

		viewCommands.afterApply(viewCommand)
	}

	override fun showReconnectionError(show: Boolean) {
		val viewCommand = ShowReconnectionErrorCommand(show)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showReconnectionError(show)

		viewCommands.afterApply(viewCommand)
	}

	override fun scrollToEnd() {
		val viewCommand = ScrollToEndCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.scrollToEnd()

		viewCommands.afterApply(viewCommand)
	}

	override fun openFile(file: File) {
		val viewCommand = OpenFileCommand(file)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.openFile(file)

		viewCommands.afterApply(viewCommand)
	}

	override fun requestPermissions() {
		val viewCommand = RequestPermissionsCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.requestPermissions()

		viewCommands.afterApply(viewCommand)
	}

	override fun showDatePickerDialog(initialDate: LocalDateTime) {
		val viewCommand = ShowDatePickerDialogCommand(initialDate)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showDatePickerDialog(initialDate)

		viewCommands.afterApply(viewCommand)
	}

	override fun showTimePickerDialog(initialTime: LocalDateTime) {
		val viewCommand = ShowTimePickerDialogCommand(initialTime)
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showTimePickerDialog(initialTime)

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * Overrides a BaseView member. Its command below uses SkipStrategy, so the error is not shown
	 * again on reattach.
	 */
	override fun showNetworkConnectionError() {
		val viewCommand = ShowNetworkConnectionErrorCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showNetworkConnectionError()

		viewCommands.afterApply(viewCommand)
	}

	override fun showUnknownError() {
		val viewCommand = ShowUnknownErrorCommand()
		viewCommands.beforeApply(viewCommand)

		if (hasNotView()) return

		for (view in views) view.showUnknownError()

		viewCommands.afterApply(viewCommand)
	}

	/**
	 * Each command stores the call's arguments and reapplies them through apply when the queue
	 * replays to a view. The first constructor argument is the tag that strategies use to find
	 * earlier commands to replace.
	 */
	inner class ShowTitleCommand(val title: String) : ViewCommand<ChatView>("showTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showTitle(title)
		}
	}

	inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<ChatView>("showLoading", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showLoading(show)
		}
	}

	inner class ShowConnectionErrorCommand(val show: Boolean) : ViewCommand<ChatView>("showConnectionError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showConnectionError(show)
		}
	}

	inner class ShowInfoTextCommand(val text: String) : ViewCommand<ChatView>("showInfoText", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showInfoText(text)
		}
	}

	inner class ShowChatCommand(val isNewMsgAvailable: Boolean) : ViewCommand<ChatView>("showChat", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showChat(isNewMsgAvailable)
		}
	}

	/**
	 * The tag is "showChat", the same as ShowChatCommand, so an AddToEndSingle replacement treats
	 * both overloads as one command.
	 */
	inner class ShowChat1Command : ViewCommand<ChatView>("showChat", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showChat()
		}
	}

	/**
	 * SkipStrategy commands are never kept for replay, so their apply runs only when the call is
	 * made.
	 */
	inner class ShowDialogForReceivedMessageCommand(val message: Message) : ViewCommand<ChatView>("showDialogForReceivedMessage", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showDialogForReceivedMessage(message)
		}
	}

	inner class UpdateAdapterListCommand : ViewCommand<ChatView>("updateAdapterList", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.updateAdapterList()
		}
	}

	inner class ShowDialogForSentMessageCommand(val message: Message) : ViewCommand<ChatView>("showDialogForSentMessage", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showDialogForSentMessage(message)
		}
	}

	inner class OnMessagesSelectCommand(val messages: List<Message>, val force: Boolean) : ViewCommand<ChatView>("onMessagesSelect", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.onMessagesSelect(messages, force)
		}
	}

	inner class ScrollToMessageCommand(val index: Int) : ViewCommand<ChatView>("scrollToMessage", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.scrollToMessage(index)
		}
	}

	inner class DismissAttachLayCommand : ViewCommand<ChatView>("dismissAttachLay", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.dismissAttachLay()
		}
	}

	/**
	 * The literal must equal TAG_RELATED_MESSAGE in ChatView.kt, which is private there. If the
	 * two drift apart, the three related-message commands no longer replace one another.
	 */
	inner class InitRelatedMessageCommand(val relatedMessage: Message) : ViewCommand<ChatView>("related_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.initRelatedMessage(relatedMessage)
		}
	}

	inner class InitEditMessageCommand(val editingMessage: Message) : ViewCommand<ChatView>("related_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.initEditMessage(editingMessage)
		}
	}

	/**
	 * A queued clear replaces any earlier init command under this tag, so a reattached view starts
	 * with no related or editing message.
	 */
	inner class ClearRelatedMessageCommand : ViewCommand<ChatView>("related_message", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.clearRelatedMessage()
		}
	}

	inner class ShowReconnectCommand(val show: Boolean) : ViewCommand<ChatView>("showReconnect", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showReconnect(show)
		}
	}

	inner class ShowReconnectionErrorCommand(val show: Boolean) : ViewCommand<ChatView>("showReconnectionError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showReconnectionError(show)
		}
	}

	inner class ScrollToEndCommand : ViewCommand<ChatView>("scrollToEnd", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.scrollToEnd()
		}
	}

	inner class OpenFileCommand(val file: File) : ViewCommand<ChatView>("openFile", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.openFile(file)
		}
	}

	/**
	 * The latest permission request stays queued and is applied again whenever a view attaches.
	 */
	inner class RequestPermissionsCommand : ViewCommand<ChatView>("requestPermissions", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.requestPermissions()
		}
	}

	/**
	 * Holds the LocalDateTime given by the caller, and replays it as the picker's initial date.
	 */
	inner class ShowDatePickerDialogCommand(val initialDate: LocalDateTime) : ViewCommand<ChatView>("showDatePickerDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showDatePickerDialog(initialDate)
		}
	}

	inner class ShowTimePickerDialogCommand(val initialTime: LocalDateTime) : ViewCommand<ChatView>("showTimePickerDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showTimePickerDialog(initialTime)
		}
	}

	/**
	 * Matches the tag to the method name under SkipStrategy, so it only reaches views attached at
	 * call time.
	 */
	inner class ShowNetworkConnectionErrorCommand : ViewCommand<ChatView>("showNetworkConnectionError", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showNetworkConnectionError()
		}
	}

	/**
	 * Like the network error command, this is delivered only to views attached at call time and is
	 * never replayed.
	 */
	inner class ShowUnknownErrorCommand : ViewCommand<ChatView>("showUnknownError", SkipStrategy::class.java) {
		override fun apply(view: ChatView) {
			view.showUnknownError()
		}
	}
}
