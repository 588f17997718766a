/*
 * Records view commands for LanguageDialogView so Moxy can replay them. showLanguages wraps its
 * argument in a command, queues it and forwards it to every attached view. The add-to-end-single
 * strategy then keeps only the latest such command for views that attach later.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LanguageDialogView$$State` : MvpViewState<LanguageDialogView>(), LanguageDialogView {

    override fun showLanguages(selectedLanguage: String) {
        val command = ShowLanguagesCommand(selectedLanguage)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) return
        views.forEach { it.showLanguages(selectedLanguage) }

        viewCommands.afterApply(command)
    }

    inner class ShowLanguagesCommand(@JvmField val selectedLanguage: String) :
        ViewCommand<LanguageDialogView>("showLanguages", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LanguageDialogView) {
            view.showLanguages(selectedLanguage)
        }

    }

}
