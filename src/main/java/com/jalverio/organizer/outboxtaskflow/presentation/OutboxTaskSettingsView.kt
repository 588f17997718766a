/*
 * Declares the outbox task settings screen's commands and how Moxy keeps each one for views that
 * attach later. By default a command runs once. Background name and blocking progress keep only
 * their latest call. The two category-label methods share one tag, so whichever was called last
 * replaces the other.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import java.io.File
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface OutboxTaskSettingsView : BaseView {

    fun showCategories(selectedCategoryId: Long)

    @StateStrategyType(tag = CATEGORY_TAG, value = AddToEndSingleTagStrategy::class)
    fun showCategory(categoryName: String)

    @StateStrategyType(tag = CATEGORY_TAG, value = AddToEndSingleTagStrategy::class)
    fun showNoneCategory()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBackgroundName(backgroundIndex: Int)

    fun showBackgrounds(selectedBackgroundIndex: Int)

    fun showShare(imageFile: File)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlockingProgress(show: Boolean)

    companion object {
        private const val CATEGORY_TAG = "category_tag"
    }
}
