/*
 * Refreshes the chat display after a send, without scrolling, and updates the adapter list; it
 * sends nothing itself.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.ChatData

suspend fun sendMessageLet(presenter: ChatPresenter, chat: ChatData) {
        presenter.parseAndShowChat(chat, false)
        presenter.viewState.updateAdapterList()
}
