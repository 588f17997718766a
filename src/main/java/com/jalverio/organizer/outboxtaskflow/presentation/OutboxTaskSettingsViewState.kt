/*
 * Implements the settings view as a Moxy view state that turns each call into a command, forwards
 * it to every attached view and replays the stored commands to views that attach later. Each
 * public method builds its command and hands it to beforeApply, so the strategy can store or drop
 * it. It then returns early when no view is attached; otherwise it calls the views directly and
 * finishes with afterApply. Each inner command class carries the call's arguments and a strategy.
 * The two category commands both use the name "category_tag", which matches the interface's
 * constant, so they displace each other in the queue.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OutboxTaskSettingsView$$State` : MvpViewState<OutboxTaskSettingsView>(), OutboxTaskSettingsView {

    override fun showCategories(selectedCategoryId: Long) {
        val command = ShowCategoriesCommand(selectedCategoryId)
        // beforeApply runs before the attachment check, so the strategy decides whether to store
        // the command even when no view is attached; a once-only command like this one then waits
        // for the next attach.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so a command that the strategy removes
        // only after it has run stays queued for the next view.
        if (hasNotView()) return

        for (view in views) {
            view.showCategories(selectedCategoryId)
        }

        // Under OneExecutionStateStrategy, afterApply drops the command once it has run, so a view
        // attaching later does not receive showCategories again.
        viewCommands.afterApply(command)
    }

    override fun showCategory(categoryName: String) {
        val command = ShowCategoryCommand(categoryName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCategory(categoryName)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoneCategory() {
        val command = ShowNoneCategoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoneCategory()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest background-name command: calling with index 2
     * and then 5 leaves one command holding 5 for replay.
     */
    override fun showBackgroundName(backgroundIndex: Int) {
        val command = ShowBackgroundNameCommand(backgroundIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBackgroundName(backgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun showBackgrounds(selectedBackgroundIndex: Int) {
        val command = ShowBackgroundsCommand(selectedBackgroundIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBackgrounds(selectedBackgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the command keeps this File reference until the next attach delivers
     * it once.
     */
    override fun showShare(imageFile: File) {
        val command = ShowShareCommand(imageFile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showShare(imageFile)
        }

        viewCommands.afterApply(command)
    }

    override fun showBlockingProgress(show: Boolean) {
        val command = ShowBlockingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBlockingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error methods come from BaseView and use SkipStrategy, which never stores the command,
     * so an error raised while no view is attached is not shown later.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<OutboxTaskSettingsView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showUnknownError()
        }
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<OutboxTaskSettingsView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showNetworkConnectionError()
        }
    }

    /**
     * Only the latest progress flag is replayed: after show = true and then show = false, a newly
     * attached view gets just false.
     */
    inner class ShowBlockingProgressCommand(val show: Boolean) :
        ViewCommand<OutboxTaskSettingsView>("showBlockingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showBlockingProgress(show)
        }
    }

    inner class ShowShareCommand(val imageFile: File) :
        ViewCommand<OutboxTaskSettingsView>("showShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showShare(imageFile)
        }
    }

    inner class ShowBackgroundsCommand(val selectedBackgroundIndex: Int) :
        ViewCommand<OutboxTaskSettingsView>("showBackgrounds", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showBackgrounds(selectedBackgroundIndex)
        }
    }

    inner class ShowBackgroundNameCommand(val backgroundIndex: Int) :
        ViewCommand<OutboxTaskSettingsView>("showBackgroundName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showBackgroundName(backgroundIndex)
        }
    }

    /**
     * Uses "category_tag" instead of its method name, the same name as ShowCategoryCommand.
     * AddToEndSingleTagStrategy removes queued commands with that tag, so after
     * showCategory("Work") and then showNoneCategory() only this command remains for replay.
     */
    inner class ShowNoneCategoryCommand :
        ViewCommand<OutboxTaskSettingsView>("category_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showNoneCategory()
        }
    }

    /**
     * Shares the category tag, so it likewise replaces a queued ShowNoneCategoryCommand and leaves
     * a single category label for replay.
     */
    inner class ShowCategoryCommand(val categoryName: String) :
        ViewCommand<OutboxTaskSettingsView>("category_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showCategory(categoryName)
        }
    }

    /**
     * Delivered once: if queued while detached, it runs on the next attach and is then discarded.
     */
    inner class ShowCategoriesCommand(val selectedCategoryId: Long) :
        ViewCommand<OutboxTaskSettingsView>("showCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutboxTaskSettingsView) {
            view.showCategories(selectedCategoryId)
        }
    }

}
