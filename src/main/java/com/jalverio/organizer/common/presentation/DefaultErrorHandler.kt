/*
 * Turns a failure into one of the two BaseView error messages. I/O and HTTP failures show the
 * network error. Anything else is logged through Timber and shows the unknown error.
 */
package com.jalverio.organizer.common.presentation

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

class DefaultErrorHandler {

    fun proceed(throwable: Throwable, baseView: BaseView) {
        when (throwable) {
            is IOException -> baseView.showNetworkConnectionError()
            is HttpException -> baseView.showNetworkConnectionError()
            is UnknownHostException -> baseView.showNetworkConnectionError()
            is SocketTimeoutException -> baseView.showNetworkConnectionError()
            else -> {
                // Only unexpected failures are logged; network-type ones go straight to the view.
                Timber.e(throwable)
                baseView.showUnknownError()
            }
        }
    }

}
