/*
 * Implements AffairSettingsView by recording each call as a ViewCommand in viewCommands and
 * forwarding it to every attached view. Calls made while no view is attached can then be replayed
 * later. Each command class carries a tag and a strategy: most use the method name as the tag,
 * while the category pair and the reminder pair use the shared category_tag and reminder_tag.
 * beforeApply must come before the forwarding and afterApply after it, because the strategy queues
 * the command in the first call and may drop it in the second.
 */
package com.jalverio.organizer.affairflow.presentation

import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The views collection holds every currently attached view. hasNotView is true when it is empty.
 */
class `AffairSettingsView$$State` : MvpViewState<AffairSettingsView>(), AffairSettingsView {
    /**
     * With the one-execution strategy, the command is queued in beforeApply and removed in
     * afterApply once the views have run it. If no view is attached, it stays queued until one
     * attaches and then runs exactly once.
     */
    inner class ShowCategoriesCommand(val selectedCategoryId: Long) :
        ViewCommand<AffairSettingsView>("showCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showCategories(selectedCategoryId)
        }
    }

    /**
     * Uses the tag "category_tag" instead of the method name, so this command and
     * ShowNoneCategoryCommand evict each other. For example, showCategory("Work") followed by
     * showNoneCategory() leaves only the none command to replay.
     */
    inner class ShowCategoryCommand(val categoryName: String) :
        ViewCommand<AffairSettingsView>("category_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showCategory(categoryName)
        }
    }

    inner class ShowNoneCategoryCommand :
        ViewCommand<AffairSettingsView>("category_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showNoneCategory()
        }
    }

    /**
     * The tag is the method name, so only the latest index survives. After showBackgroundName(1)
     * then showBackgroundName(3), a re-attaching view sees only index 3.
     */
    inner class ShowBackgroundNameCommand(val backgroundIndex: Int) :
        ViewCommand<AffairSettingsView>("showBackgroundName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showBackgroundName(backgroundIndex)
        }
    }

    inner class ShowBackgroundsCommand(val selectedBackgroundIndex: Int) :
        ViewCommand<AffairSettingsView>("showBackgrounds", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showBackgrounds(selectedBackgroundIndex)
        }
    }

    /**
     * Shares "reminder_tag" with ShowNoReminderCommand, so whichever of the two was called last is
     * the one replayed.
     */
    inner class ShowReminderContentCommand(val content: String) :
        ViewCommand<AffairSettingsView>("reminder_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showReminderContent(content)
        }
    }

    inner class ShowNoReminderCommand :
        ViewCommand<AffairSettingsView>("reminder_tag", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showNoReminder()
        }
    }

    inner class ShowShareCommand(val imageFile: File) :
        ViewCommand<AffairSettingsView>("showShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showShare(imageFile)
        }
    }

    /**
     * The last call wins. After showBlockingProgress(true) and then showBlockingProgress(false), a
     * re-attaching view receives only false.
     */
    inner class ShowBlockingProgressCommand(val show: Boolean) :
        ViewCommand<AffairSettingsView>("showBlockingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showBlockingProgress(show)
        }
    }

    /**
     * With the skip strategy the command is never stored. An error raised while no view is
     * attached is lost rather than shown later.
     */
    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<AffairSettingsView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<AffairSettingsView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: AffairSettingsView) {
            view.showUnknownError()
        }
    }

    /**
     * Every override follows this order. beforeApply records the command first, so it survives
     * when no view is attached. The early return leaves it queued. afterApply runs only after all
     * views received the call, and that is where one-shot commands are dropped.
     */
    override fun showCategories(selectedCategoryId: Long) {
        val command = ShowCategoriesCommand(selectedCategoryId)
        viewCommands.beforeApply(command)

        // For queued strategies a detached call is not lost: it waits in viewCommands and is
        // applied when the next view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCategories(selectedCategoryId)
        }

        viewCommands.afterApply(command)
    }

    override fun showCategory(categoryName: String) {
        val command = ShowCategoryCommand(categoryName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCategory(categoryName)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoneCategory() {
        val command = ShowNoneCategoryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNoneCategory()
        }

        viewCommands.afterApply(command)
    }

    override fun showBackgroundName(backgroundIndex: Int) {
        val command = ShowBackgroundNameCommand(backgroundIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBackgroundName(backgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun showBackgrounds(selectedBackgroundIndex: Int) {
        val command = ShowBackgroundsCommand(selectedBackgroundIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBackgrounds(selectedBackgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun showReminderContent(content: String) {
        val command = ShowReminderContentCommand(content)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showReminderContent(content)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoReminder() {
        val command = ShowNoReminderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNoReminder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Being one-shot, the share for this File is handed to views once and is not reopened when a
     * view re-attaches.
     */
    override fun showShare(imageFile: File) {
        val command = ShowShareCommand(imageFile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showShare(imageFile)
        }

        viewCommands.afterApply(command)
    }

    override fun showBlockingProgress(show: Boolean) {
        val command = ShowBlockingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBlockingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip commands are not kept by beforeApply, so returning early here discards the error
     * entirely.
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
}
