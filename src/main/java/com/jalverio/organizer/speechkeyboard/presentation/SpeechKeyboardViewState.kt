/*
 * Moxy view state for SpeechKeyboardView. Each method wraps its call in a command, records it in
 * the command queue under that command's strategy, then forwards it to every attached view.
 */
package com.jalverio.organizer.speechkeyboard.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SpeechKeyboardView$$State` : MvpViewState<SpeechKeyboardView>(), SpeechKeyboardView {
	override fun showKeyboard() {
		val command = ShowKeyboardCommand()
		// Queues the command first, so it is kept even when no view is attached.
		viewCommands.beforeApply(command)

		// With no view attached, the method returns here and the command waits in the queue for a
		// view to attach.
		if (hasNotView()) return

		for (view in views) {
			view.showKeyboard()
		}

		// Called only after delivery, so a one-execution command can be dropped once it has been
		// shown.
		viewCommands.afterApply(command)
	}

	inner class ShowKeyboardCommand : ViewCommand<SpeechKeyboardView>(
		"showKeyboard",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: SpeechKeyboardView) {
			view.showKeyboard()
		}
	}

	override fun showRecognitionError() {
		val command = ShowRecognitionErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showRecognitionError()
		}

		viewCommands.afterApply(command)
	}

	inner class ShowRecognitionErrorCommand : ViewCommand<SpeechKeyboardView>(
		"showRecognitionError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: SpeechKeyboardView) {
			view.showRecognitionError()
		}
	}

	override fun showRecord(show: Boolean) {
		val command = ShowRecordCommand(show)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) {
			view.showRecord(show)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Keeps the show value so a replay applies the same argument.
	 */
	inner class ShowRecordCommand(val show: Boolean) : ViewCommand<SpeechKeyboardView>(
		"showRecord",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: SpeechKeyboardView) {
			view.showRecord(show)
		}
	}

}
