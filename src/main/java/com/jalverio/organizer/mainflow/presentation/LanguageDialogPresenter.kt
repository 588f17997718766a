/*
 * Presenter for the language dialog, scoped per fragment. When the first view attaches, it pushes
 * the current language from the interactor into the view state. When the user changes language, it
 * fires a Unit signal on the shared language-change channel without waiting for receivers.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel
import com.jalverio.organizer.mainflow.domain.LanguageInteractor

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import moxy.InjectViewState

@InjectViewState
@PerFragment
class LanguageDialogPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val languageInteractor: LanguageInteractor,
    private val languageChangeChannel: LanguageChangeChannel
) : BasePresenter<LanguageDialogView>(foregroundContext) {

    /**
     * Empty body, so a back press reaches this presenter and does nothing.
     */
    override fun onBackPressed() {}

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not on every reattach; the view state replays this command to
        // views that attach later.
        viewState.showLanguages(languageInteractor.getCurrentLanguage())
    }

    fun onLanguageChanged() {
        // trySend does not suspend, so this works outside a coroutine.
        languageChangeChannel.trySend(Unit)
    }

}
