/*
 * Stands in for NavigationDrawerView between the presenter and the real views. Each method wraps
 * its arguments in a command and hands it to viewCommands, whose strategy decides what stays
 * queued. If views are attached, it then forwards the call to every one of them. A view that
 * attaches later is brought up to date by replaying the queued commands. This means a presenter
 * can call these methods safely before any view exists.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class `NavigationDrawerView$$State` : MvpViewState<NavigationDrawerView>(), NavigationDrawerView {
    override fun initNotSignedIn() {
        val command = InitNotSignedInCommand()
        // The command is queued before the view check, so it is kept for later replay even when no
        // view is attached yet.
        viewCommands.beforeApply(command)
        // With no view attached there is nothing to forward to, so the queued command waits for
        // the next attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initNotSignedIn()
        }

        // Lets the command's strategy act again now that the attached views have run the call.
        viewCommands.afterApply(command)
    }

    /**
     * The three strings travel inside the command, so a replay shows the same name and phone that
     * were passed here.
     */
    override fun initSignedIn(firstName: String, lastName: String, phone: String) {
        val command = InitSignedInCommand(firstName, lastName, phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initSignedIn(firstName, lastName, phone)
        }

        viewCommands.afterApply(command)
    }

    override fun showCurrentLanguage(language: String) {
        val command = ShowCurrentLanguageCommand(language)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCurrentLanguage(language)
        }

        viewCommands.afterApply(command)
    }

    override fun showBackground(backgroundIndex: Int) {
        val command = ShowBackgroundCommand(backgroundIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBackground(backgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and showUnknownError come from BaseView and are forwarded the same way. Their
     * commands use SkipStrategy, so they are never queued: the error reaches only the views
     * attached at that moment.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The "auth_tag" tag matches AUTH_TAG in NavigationDrawerView. AddToEndSingleTagStrategy
     * removes any queued command with the same tag before adding this one.
     */
    inner class InitNotSignedInCommand : ViewCommand<NavigationDrawerView>("auth_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.initNotSignedIn()
        }
    }
    inner class InitSignedInCommand(val firstName: String, val lastName: String, val phone: String) : ViewCommand<NavigationDrawerView>("auth_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.initSignedIn(firstName, lastName, phone)
        }
    }
    /**
     * AddToEndSingleStrategy keeps one command of this class. For example, calling
     * showCurrentLanguage twice leaves only the second language to replay.
     */
    inner class ShowCurrentLanguageCommand(val language: String) : ViewCommand<NavigationDrawerView>("showCurrentLanguage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.showCurrentLanguage(language)
        }
    }
    inner class ShowBackgroundCommand(val backgroundIndex: Int) : ViewCommand<NavigationDrawerView>("showBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.showBackground(backgroundIndex)
        }
    }
    inner class ShowNetworkConnectionErrorCommand : ViewCommand<NavigationDrawerView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.showNetworkConnectionError()
        }
    }
    inner class ShowUnknownErrorCommand : ViewCommand<NavigationDrawerView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: NavigationDrawerView) {
            view.showUnknownError()
        }
    }
}
