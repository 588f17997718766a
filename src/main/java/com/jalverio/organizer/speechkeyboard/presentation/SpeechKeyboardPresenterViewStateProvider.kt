package com.jalverio.organizer.speechkeyboard.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" class name suffix
class `SpeechKeyboardPresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Each call returns a new State, which records view commands for replay.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SpeechKeyboardView$$State`()
}
