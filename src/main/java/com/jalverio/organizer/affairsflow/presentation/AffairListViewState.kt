/*
 * Records each call made on AffairListView and forwards it to every attached view, keeping a
 * command queue for views that attach later. Each method wraps its arguments in a command and
 * passes it to viewCommands.beforeApply. If no view is attached, it returns there; otherwise it
 * calls every view and then afterApply. Each command's strategy decides what gets replayed: only
 * the latest affair list is kept, a share stays queued until it has been delivered once, and error
 * commands are not recorded at all.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AffairListView$$State` : MvpViewState<AffairListView>(), AffairListView {
    override fun showAffairs(affairs: List<AffairWithItemsAndReminderId>) {
        val command = ShowAffairsCommand(affairs)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves a one-execution command in the queue, so a pending
        // share reaches the next view that attaches.
        if (hasNotView()) return

        views.forEach { it.showAffairs(affairs) }

        viewCommands.afterApply(command)
    }

    override fun showShare(imageFile: File) {
        val command = ShowShareCommand(imageFile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShare(imageFile) }

        viewCommands.afterApply(command)
    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNetworkConnectionError() }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnknownError() }

        viewCommands.afterApply(command)
    }

    inner class ShowAffairsCommand(val affairs: List<AffairWithItemsAndReminderId>)
        : ViewCommand<AffairListView>("showAffairs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AffairListView) = view.showAffairs(affairs)
    }

    inner class ShowShareCommand(val imageFile: File)
        : ViewCommand<AffairListView>("showShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AffairListView) = view.showShare(imageFile)
    }

    /**
     * SkipStrategy keeps no record, so an error raised while no view is attached is lost.
     */
    inner class ShowNetworkConnectionErrorCommand
        : ViewCommand<AffairListView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: AffairListView) = view.showNetworkConnectionError()
    }

    inner class ShowUnknownErrorCommand
        : ViewCommand<AffairListView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: AffairListView) = view.showUnknownError()
    }
}
