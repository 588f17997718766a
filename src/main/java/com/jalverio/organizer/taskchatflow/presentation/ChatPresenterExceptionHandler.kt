/*
 * Handles uncaught exceptions from the chat presenter's coroutines: an IOException is dropped
 * silently, and any other error goes to the presenter's default error handler together with its
 * view.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChatPresenterExceptionHandler(key: CoroutineContext.Key<*>, private val presenter: ChatPresenter):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
                if(exception !is IOException) {
                    // The view state must be a BaseView, or this cast throws inside the handler.
                    presenter.defaultErrorHandler.proceed(exception, (presenter.viewState as BaseView))
                }
        }
    }
