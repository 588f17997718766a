/*
 * Base Moxy presenter that is also a coroutine scope running on the context it is given. Receive
 * channels that subclasses tag with connect() are handed to one shared composer, so they can be
 * ended together when the presenter goes away.
 */
package com.jalverio.organizer.common.presentation

import com.jalverio.organizer.common.ReceiveChannelComposer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<T : MvpView>(foregroundContext: CoroutineContext) : MvpPresenter<T>(), CoroutineScope {

    override val coroutineContext: CoroutineContext = foregroundContext

    private val receiveChannelComposer = ReceiveChannelComposer()

    /**
     * Returns the same channel, so connect() can close a call chain without breaking it.
     */
    protected fun <T> ReceiveChannel<T>.connect(): ReceiveChannel<T> = also {
        receiveChannelComposer.connect(it)
    }

    /**
     * The order matters: connected channels are cancelled first, then the scope's own jobs, and
     * only then does Moxy tear the presenter down.
     */
    override fun onDestroy() {
        receiveChannelComposer.cancelAll()
        cancel()
        super.onDestroy()
    }

    abstract fun onBackPressed()
}
