/*
 * View contract for the language dialog; the class-level strategy keeps only the latest
 * showLanguages call for replay.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LanguageDialogView : MvpView {
    fun showLanguages(selectedLanguage: String)
}
