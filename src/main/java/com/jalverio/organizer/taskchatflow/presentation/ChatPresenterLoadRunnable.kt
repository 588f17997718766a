/*
 * Polls for chat info by launching a load on the presenter's coroutine scope and rescheduling
 * itself every five seconds while the presenter's requestLoop flag stays true.
 */
package com.jalverio.organizer.taskchatflow.presentation

import android.os.Handler
import kotlinx.coroutines.launch

class ChatPresenterLoadRunnable(private val presenter: ChatPresenter, private val handler: Handler): Runnable {
    override fun run() {
        presenter.launch {
            presenter.loadChatInfo()
        }
        // The repost runs as soon as the load is launched, not after it finishes.
        if(presenter.requestLoop) handler.postDelayed(this, 5 * 1000L)
    }
}
