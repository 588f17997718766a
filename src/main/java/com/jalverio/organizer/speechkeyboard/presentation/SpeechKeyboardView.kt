/*
 * Commands the speech keyboard presenter sends to its view. By default each command runs once and
 * is not replayed.
 */
package com.jalverio.organizer.speechkeyboard.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SpeechKeyboardView: MvpView {
    fun showKeyboard()
    fun showRecognitionError()

    /**
     * The latest showRecord value is kept and replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecord(show: Boolean)
}
