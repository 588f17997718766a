/*
 * Sends uncaught exceptions from the presenter's coroutines to its DefaultErrorHandler, with the
 * presenter's viewState as the target. It is registered under the CoroutineExceptionHandler key.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OutboxTaskPresenterExceptionHandler(
    private val presenter: OutboxTaskPresenter
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.defaultErrorHandler.proceed(exception, presenter.viewState)
    }
}
