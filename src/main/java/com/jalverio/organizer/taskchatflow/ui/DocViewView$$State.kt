/*
 * Records each DocViewView call as a command and forwards it to every attached view. Commands are
 * kept or dropped by strategy, so a view that attaches later is replayed the surviving commands.
 */
package com.jalverio.organizer.taskchatflow.ui

import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `DocViewView$$State` : MvpViewState<DocViewView>(), DocViewView {
  override fun openFile(file: File) {
    val command = OpenFileCommand(file)
    // beforeApply stores the command according to its strategy even when no view is attached. That
    // stored copy is what gets replayed on the next attach, so returning early loses nothing for
    // stored commands.
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.openFile(file) }
    // afterApply lets the strategy update the stored queue once the views have executed the
    // command.
    viewCommands.afterApply(command)
  }

  override fun showLoading(show: Boolean) {
    val command = ShowLoadingCommand(show)
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.showLoading(show) }
    viewCommands.afterApply(command)
  }

  override fun requestPermissions() {
    val command = RequestPermissionsCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return

    views.forEach { it.requestPermissions() }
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

  /**
   * With AddToEndSingleStrategy, only the latest command of this type stays queued. For example,
   * showLoading(true) followed by showLoading(false) leaves just false to replay.
   */
  inner class OpenFileCommand(val file: File) :
      ViewCommand<DocViewView>("openFile", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DocViewView) {
      view.openFile(file)
    }
  }

  inner class ShowLoadingCommand(val show: Boolean) :
      ViewCommand<DocViewView>("showLoading", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DocViewView) {
      view.showLoading(show)
    }
  }

  inner class RequestPermissionsCommand :
      ViewCommand<DocViewView>("requestPermissions", AddToEndSingleStrategy::class.java) {
    override fun apply(view: DocViewView) {
      view.requestPermissions()
    }
  }

  /**
   * The two error commands use SkipStrategy and are never stored. An error raised while no view is
   * attached is simply lost.
   */
  inner class ShowNetworkConnectionErrorCommand :
      ViewCommand<DocViewView>("showNetworkConnectionError", SkipStrategy::class.java) {
    override fun apply(view: DocViewView) {
      view.showNetworkConnectionError()
    }
  }

  inner class ShowUnknownErrorCommand :
      ViewCommand<DocViewView>("showUnknownError", SkipStrategy::class.java) {
    override fun apply(view: DocViewView) {
      view.showUnknownError()
    }
  }
}
