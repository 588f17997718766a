/*
 * Edits a message's text in place and shows the change before and after the server call.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.ChatData
import com.jalverio.organizer.taskchatflow.domain.Message

/**
 * Searches from the newest message back; with ids [a, b, c] and message.id b, i ends at 1.
 */
suspend fun editMessageLet(presenter: ChatPresenter, chat: ChatData, message: Message, text: String) {
    var i = chat.messages.size - 1
    while(i >= 0 && !(chat.messages[i].id == message.id)) {
        i--
    }
    // leaves the list untouched when no id matches
    if(i >= 0) {
        chat.messages[i].text = text
        chat.messages[i].status = "NEW"
    }
    message.status = "NEW"
    presenter.parseAndShowChat(chat, false)
    presenter.viewState.updateAdapterList()
    // If this call throws, both statuses stay "NEW".
    presenter.chatInteractor.editMessage(message.id, text)
    if(i >= 0) chat.messages[i].status = "SENT"
    message.status = "SENT"
    presenter.parseAndShowChat(chat, false)
    presenter.viewState.updateAdapterList()
}
