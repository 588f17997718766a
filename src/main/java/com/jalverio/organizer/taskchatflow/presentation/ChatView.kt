/*
 * Declares the chat screen's display commands, which a presenter issues through the
 * `ChatView$$State` proxy rather than calling the view directly. Each method's Moxy strategy
 * decides whether a call is kept for replay when a view attaches again or is dropped. Most display
 * state (title, loading, errors, chat, reconnect flags) keeps only its latest call. One-off events
 * such as dialogs, list refreshes and scrolling to a message are not kept. The reply/edit banner
 * shares one tag, so only its latest command survives.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.taskchatflow.domain.Message
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.threeten.bp.LocalDateTime
import java.io.File

/**
 * Shared by three methods below, so initRelatedMessage, initEditMessage and clearRelatedMessage
 * replace one another: after initRelatedMessage(a) then clearRelatedMessage(), only the clear is
 * replayed.
 */
private const val TAG_RELATED_MESSAGE = "related_message"

interface ChatView : BaseView {

    /**
     * AddToEndSingleStrategy drops any earlier queued call with the same method name before
     * queuing this one, so a reattached view sees only the latest title.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoading(show: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showConnectionError(show: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showInfoText(text: String)

    /**
     * The command for this overload and the one for the no-argument showChat below carry the same
     * "showChat" tag, so each replaces the other in the replay queue.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showChat(isNewMsgAvailable: Boolean = false)

    /**
     * A call written as showChat() with no arguments resolves to this overload, because Kotlin
     * prefers the candidate that needs no default values.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showChat()

    /**
     * SkipStrategy never queues the call, so it reaches only views attached at that moment and is
     * lost otherwise.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showDialogForReceivedMessage(message: Message)

    @StateStrategyType(value = SkipStrategy::class)
    fun updateAdapterList()

    @StateStrategyType(value = SkipStrategy::class)
    fun showDialogForSentMessage(message: Message)

    /**
     * Callers that omit force pass false.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun onMessagesSelect(messages: List<Message>, force: Boolean = false)

    @StateStrategyType(value = SkipStrategy::class)
    fun scrollToMessage(index: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun dismissAttachLay()

    @StateStrategyType(tag = TAG_RELATED_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun initRelatedMessage(relatedMessage: Message)

    @StateStrategyType(tag = TAG_RELATED_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun initEditMessage(editingMessage: Message)

    @StateStrategyType(tag = TAG_RELATED_MESSAGE, value = AddToEndSingleTagStrategy::class)
    fun clearRelatedMessage()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showReconnect(show: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showReconnectionError(show: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun scrollToEnd()

    /**
     * The latest file stays queued and is applied again to each view that attaches later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun openFile(file: File)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun requestPermissions()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showDatePickerDialog(initialDate: LocalDateTime)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTimePickerDialog(initialTime: LocalDateTime)
}
