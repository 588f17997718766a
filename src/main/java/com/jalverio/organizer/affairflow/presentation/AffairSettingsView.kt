/*
 * Declares the commands a presenter sends to the affair settings screen. Each command's Moxy
 * strategy decides whether it is kept and replayed to a view that attaches later. The category
 * pair and the reminder pair each share a tag, so the later call of a pair replaces the earlier
 * one. showBackgroundName and showBlockingProgress keep only their latest call.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import java.io.File
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for methods without their own annotation, so showCategories and
 * showBackgrounds run once and are not replayed after the view re-attaches.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface AffairSettingsView : BaseView {
    fun showCategories(selectedCategoryId: Long)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CATEGORY_TAG)
    fun showCategory(categoryName: String)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = CATEGORY_TAG)
    fun showNoneCategory()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBackgroundName(backgroundIndex: Int)

    fun showBackgrounds(selectedBackgroundIndex: Int)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = REMINDER_TAG)
    fun showReminderContent(content: String)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = REMINDER_TAG)
    fun showNoReminder()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShare(imageFile: File)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlockingProgress(show: Boolean)

    companion object {
        // The state class repeats these tag strings as literals, and its command tags are what the
        // strategy compares, so the two spellings must stay equal.
        private const val CATEGORY_TAG = "category_tag"
        private const val REMINDER_TAG = "reminder_tag"
    }
}
