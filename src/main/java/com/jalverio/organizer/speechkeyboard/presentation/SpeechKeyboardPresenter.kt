/*
 * Drives the speech keyboard by passing clicks to TextProcessingInteractor and sending commands
 * through viewState. A listen button state switches between Listen and Mute, and recognition
 * starts only from Listen. While a view is attached, a coroutine on the main dispatcher collects
 * recognition errors. Each error shows a message and switches to the keyboard. attachView starts
 * this collection and detachView cancels it, so the two calls must stay paired.
 */
package com.jalverio.organizer.speechkeyboard.presentation

import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class SpeechKeyboardPresenter(private val textProcessingInteractor: TextProcessingInteractor) :
    BasePresenter<SpeechKeyboardView>(Dispatchers.Main + SupervisorJob()) {

    // region params
    private var recognitionErrorsJob: Job? = null

    /**
     * Starts at Listen, meaning not recording.
     */
    private var listenButtonState: Int = Listen
    // endregion

    override fun attachView(view: SpeechKeyboardView?) {
        super.attachView(view)
        // The job is kept so detachView can stop collecting; otherwise every attach would add
        // another collector.
        recognitionErrorsJob = launch {
            textProcessingInteractor.observeErrors()
                .collect {
                    viewState.showRecognitionError()
                    onKeyboardClick()
                }
        }
    }

    override fun detachView(view: SpeechKeyboardView?) {
        // Cancelled before super.detachView so no error command is sent after the view goes.
        recognitionErrorsJob?.cancel()
        super.detachView(view)
    }

    override fun onBackPressed() {
        // nothing
    }

    // region Listen button click
    fun onListenClick() {
        // Example: from Listen a click calls onStartListen and sets Mute; the next click calls
        // onStopListen and sets Listen.
        if (listenButtonState == Listen) onStartListen() else onStopListen()
    }
    // endregion

    // region Start listen
    fun onStartListen() {
        // This guard keeps a direct call from starting recognition a second time while already in
        // Mute.
        if (listenButtonState == Listen) {
            changeButtonState(Mute)
            textProcessingInteractor.startSpeechRecognition()
        }
    }
    // endregion

    // region Stop listen
    fun onStopListen() {
        // Runs even when not listening; onPause relies on this to reset the state.
        changeButtonState(Listen)
        textProcessingInteractor.stopSpeechRecognition()
    }
    // endregion

    private fun changeButtonState(state: Int) {
        listenButtonState = state
        // The record indicator shows only in the Mute state.
        viewState.showRecord(state == Mute)
    }

    // region Keyboard click
    fun onKeyboardClick() {
        textProcessingInteractor.stopSpeechRecognition()
        viewState.showKeyboard()
    }
    // endregion

    // region Switch letter case click
    fun onLetterCaseClick() {
        textProcessingInteractor.switchLetterCase()
    }
    // endregion

    // region Delete last words click
    fun onDeleteWordsClick() {
        // Each click removes up to seven trailing words.
        textProcessingInteractor.deleteLastNWords(NUMBER_OF_WORDS_TO_DELETE)
    }
    // endregion

    // region Backspace click
    fun onBackspaceClick() {
        textProcessingInteractor.deleteLastChar()
    }
    // endregion

    // region Symbol click
    fun onSymbolClick(symbol: String) {
        textProcessingInteractor.appendString(symbol)
    }
    // endregion

    fun onPause() {
        // Leaving the screen stops recognition and resets the button to Listen.
        onStopListen()
    }

    /**
     * Mute and Listen are only compared for equality; their values carry no other meaning.
     */
    companion object {
        // region params
        private const val NUMBER_OF_WORDS_TO_DELETE = 7

        // Listen button states
        private const val Mute = 0
        private const val Listen = 1
        // endregion
    }
}
