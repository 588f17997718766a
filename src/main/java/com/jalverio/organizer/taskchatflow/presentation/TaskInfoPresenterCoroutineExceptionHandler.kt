/*
 * Handles exceptions that escape the task info presenter's coroutines. Each one that is not an
 * IOException goes to the presenter's error handler, together with the presenter's view state cast
 * to BaseView so the handler can report it.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TaskInfoPresenterCoroutineExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val presenter: TaskInfoPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // I/O errors are not reported to the view
        if (exception !is IOException) {
            presenter.defaultErrorHandler.proceed(
                exception,
                presenter.viewState as BaseView
            )
        }
    }
}
