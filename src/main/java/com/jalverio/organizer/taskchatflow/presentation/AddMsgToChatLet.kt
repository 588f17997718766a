/*
 * Renders an updated chat through the presenter, passing on the caller's choice of whether to
 * scroll.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.ChatData

suspend fun addMsgToChatLet(presenter: ChatPresenter, chat: ChatData, scroll: Boolean) {
    presenter.parseAndShowChat(chat, scroll)
}
