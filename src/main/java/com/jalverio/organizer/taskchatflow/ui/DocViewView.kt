/*
 * Declares the calls the document-view presenter makes on its screen. Each call uses
 * AddToEndSingleStrategy, so only the latest call of each kind is replayed to a reattached view.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.common.presentation.BaseView
import java.io.File
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DocViewView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class) fun openFile(file: File)
    @StateStrategyType(AddToEndSingleStrategy::class) fun showLoading(show: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class) fun requestPermissions()
}
