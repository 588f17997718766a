/*
 * Turns the activity's launch intent into router navigation, handling each intent at most once. A
 * password-reset URI opens the auth screen, and push-style extras are dispatched by category and
 * type to the open* methods. The intentConsumed flag carries the once-only rule: onNewIntent
 * clears it, onResume sets it before handling, and onSaveInstanceState and onCreate carry it
 * across activity recreation. Each open* method asks CurrentFlowInfoHolder whether the target
 * screen is already showing. If it is, the method offers Unit on an update channel instead of
 * pushing a duplicate screen.
 */
package com.order.calculator.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.jalverio.organizer.common.BroadCasts
import com.jalverio.organizer.common.data.CurrentFlowCarrier
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.data.isTheFlow
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.order.calculator.FlowActivity

import javax.inject.Inject

class IntentHandlerImpl @Inject constructor(
    private val currentFlowInfoHolder: CurrentFlowInfoHolder,
    private val transitionToReminderChannel: TransitionToReminderChannel,
    private val inboxTaskUpdatesChannel: InboxTaskUpdatesChannel,
    private val outboxTaskUpdatesChannel: OutboxTaskUpdatesChannel
) : IntentHandler {

    /**
     * Stays true once the current intent has been handled, so later onResume calls do not replay
     * it.
     */
    private var intentConsumed: Boolean = false

    override fun onNewIntent() {
        intentConsumed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no saved state, as on a fresh launch, the flag starts false and the first onResume
        // handles the intent.
        intentConsumed = savedInstanceState?.getBoolean("state_intent_consumed") ?: false
    }

    override fun onResume(activity: FlowActivity) {
        // An activity relaunched from the recents list gets its old intent back with this flag
        // set, so that intent is skipped.
        val isLaunchedFromHistory = activity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        if (!intentConsumed && !isLaunchedFromHistory) {
            // The flag is set before handling, so an intent whose handling throws is not retried
            // on the next resume.
            intentConsumed = true
            handleIntent(activity, activity.intent)
        }
    }

    private fun handleIntent(activity: FlowActivity, intent: Intent) {
        val extras = intent.extras
        if (intent.data != null) {
            val data = intent.data
            val uri = data.toString()
            Log.d("IntentHandler/Data", "uri: $data")
            // For example, "…/pwd/res/code/abc" splits into the prefix and "abc", and [1] is
            // "abc". If the marker occurs twice, only the text between the first and second
            // occurrences is taken.
            if (uri.contains("/pwd/res/code/")) {
                val code = uri.split("/pwd/res/code/")[1]
                // Navigation happens only when the login flow is not already running. The code is
                // broadcast in every case, so an auth flow that is already running still receives
                // it.
                if (!CurrentFlowCarrier.isFlowRunning("auth_login_flow"))
                    activity.router.navigateTo(Flows.AuthFlow(code))
                BroadCasts.authPwdResetCode.offer(code)
            }
        }

        // The URI branch above does not return, so an intent with both data and extras is handled
        // by both branches.
        extras?.let {
            // "TASK" dispatches on type to the task handlers, and "MSG" opens a contact chat. Any
            // other category, including a missing one, handles only the reminder and message
            // types. Unknown types do nothing.
            when (extras["category"]) {
                "TASK" -> {
                    when (extras["type"]) {
                        "reminder" -> {
                            openReminder(activity, extras)
                        }
                        "message" -> {
                            openMessage(activity, extras)
                        }
                        "NEW_INBOX_TASK",
                        "UPDATE_INBOX_TASK" -> {
                            openInboxTask(activity, extras)
                        }
                        "UPDATE_OUTBOX_TASK" -> {
                            openOutboxTask(activity, extras)
                        }
                        "CHAT_INBOX_TASK" -> {
                            openInboxTaskChat(activity, extras)
                        }
                        "CHAT_INBOX_TASK_ITEM" -> {
                            openInboxTaskItemChat(activity, extras)
                        }
                        "CHAT_OUTBOX_TASK" -> {
                            openOutboxTaskChat(activity, extras)
                        }
                        "CHAT_OUTBOX_TASK_ITEM" -> {
                            openOutboxTaskItemChat(activity, extras)
                        }
                    }
                }
                "MSG" -> {
                    openContactChat(activity, extras)
                }
                else -> {
                    when (extras["type"]) {
                        "reminder" -> {
                            openReminder(activity, extras)
                        }
                        "message" -> {
                            openMessage(activity, extras)
                        }
                    }
                }
            }
        }
    }

    private fun openReminder(activity: FlowActivity, extras: Bundle) {
        // Bundle.getLong returns 0 when the key is absent. If that reminder is already on screen,
        // the channel signals it to update instead of stacking a second copy.
        val id = extras.getLong("reminder_id")
        if (isTheFlow("reminder_flow", id))
            transitionToReminderChannel.offer(Unit)
        else
            activity.router.navigateTo(Flows.ReminderFlow(id, true))
    }


    private fun openMessage(activity: FlowActivity, extras: Bundle) {
        // The message flow is checked with id 0, and is opened only when it is not already
        // showing.
        if (!isTheFlow("message_flow", 0))
            activity.router.navigateTo(Flows.MessageFlow(0L, 0L))
    }


    private fun openInboxTask(activity: FlowActivity, extras: Bundle) {
        // The id arrives as a string. A missing id returns silently, but a non-numeric string
        // throws NumberFormatException.
        val id = extras.getString("id")?.toLong() ?: return

        if (isTheFlow("inbox_task_flow", id))
            inboxTaskUpdatesChannel.offer(Unit)
        else
            activity.router.navigateTo(Flows.InboxTaskFlow(id))
    }

    private fun openOutboxTask(activity: FlowActivity, extras: Bundle) {
        val id = extras.getString("id")?.toLong() ?: return

        // Same pattern as openInboxTask, but for outbox tasks and their update channel.
        if (isTheFlow("outbox_task_flow", id))
            outboxTaskUpdatesChannel.offer(Unit)
        else
            activity.router.navigateTo(Flows.OutboxTaskFlow(id))
    }

    /**
     * These four wrappers differ only in the chatTarget string they pass. That string later
     * selects the task screen type and is matched against the open chat's data.
     */
    private fun openInboxTaskChat(activity: FlowActivity, extras: Bundle) {
        openInTaskChat(activity, extras, "CHAT_INBOX_TASK")
    }

    private fun openInboxTaskItemChat(activity: FlowActivity, extras: Bundle) {
        openInTaskChat(activity, extras, "CHAT_INBOX_TASK_ITEM")
    }

    private fun openOutboxTaskChat(activity: FlowActivity, extras: Bundle) {
        openInTaskChat(activity, extras, "CHAT_OUTBOX_TASK")
    }

    private fun openOutboxTaskItemChat(activity: FlowActivity, extras: Bundle) {
        openInTaskChat(activity, extras, "CHAT_OUTBOX_TASK_ITEM")
    }

    private fun openInTaskChat(
        activity: FlowActivity,
        extras: Bundle,
        chatTarget: String
    ) {
        // Both the chat id and the task id are required; if either is missing, nothing happens.
        val chatId = extras.getString("chat")?.toLong() ?: return
        val taskId = extras.getString("task")?.toLong() ?: return

        // Item and non-item targets map to the same flow tag. The else branch cannot be reached
        // from handleIntent, because only the four listed strings are passed in.
        val flowTag = when (chatTarget) {
            "CHAT_INBOX_TASK_ITEM" -> "inbox_task_flow"
            "CHAT_INBOX_TASK" -> "inbox_task_flow"
            "CHAT_OUTBOX_TASK_ITEM" -> "outbox_task_flow"
            "CHAT_OUTBOX_TASK" -> "outbox_task_flow"
            else -> {
                throw IllegalArgumentException("illegal chat target")
            }
        }

        val isTaskFlow =
            isTheFlow(flowTag, taskId)
        val isTaskChat =
            isTheTaskChat(taskId)
        // Nothing happens if the same chat is already open, matched on chat id, chat target and
        // task id.
        if (!isTheFlow("task_chat_flow", chatId, "CHAT_TARGET" to chatTarget, "taskId" to taskId)) {
            val chatFlow = Flows.TaskChatFlow(taskId, chatId, 0)
            when {
                // If the task screen, or a chat about the same task, is already showing, the task
                // is refreshed through its channel and the chat is pushed on top.
                isTaskFlow || isTaskChat -> {
                    if (flowTag == "outbox_task_flow")
                        outboxTaskUpdatesChannel.offer(Unit)
                    else
                        inboxTaskUpdatesChannel.offer(Unit)
                    activity.router.navigateTo(chatFlow)
                }
                else -> {
                    // Otherwise newChain rebuilds the stack. For example, target CHAT_OUTBOX_TASK
                    // with chat "7" and task "42" gives root, then OutboxTaskFlow(42), then
                    // TaskChatFlow(42, 7, 0), so going back from the chat lands on the task.
                    val taskFlow =
                        when (flowTag) {
                            "outbox_task_flow" -> Flows.OutboxTaskFlow(taskId)
                            else -> Flows.InboxTaskFlow(taskId)
                        }
                    activity.router.newChain(taskFlow, chatFlow)
                }
            }
        }
    }

    private fun openContactChat(activity: FlowActivity, extras: Bundle) {
        val contactId = extras.getString("chat")?.toLong() ?: return

        // A contact chat is tracked under its own tag with the contact id, although it reuses the
        // TaskChatFlow screen with taskId 0.
        if (!isTheFlow("contact_chat_flow", contactId)) {
            val chatFlow = Flows.TaskChatFlow(0, contactId, 0)
            activity.router.navigateTo(chatFlow)
        }
    }

    /**
     * The extra pairs are spread into the holder's check, so a match also requires that this data
     * agrees.
     */
    private fun isTheFlow(flowName: String, id: Long, vararg additionalDataPairs: Pair<String, Any>): Boolean =
        currentFlowInfoHolder.isTheFlow(flowName, id, *additionalDataPairs)

    /**
     * Uses the non-short-circuit `and`, so getAdditionalData is called even when another flow is
     * held. The stored taskId is compared with equals against the Long argument.
     */
    private fun isTheTaskChat(taskId: Long): Boolean =
        currentFlowInfoHolder.isHolding("task_chat_flow") and
                (currentFlowInfoHolder.getAdditionalData()["taskId"] == taskId)

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate reads, so a recreated activity does not handle
        // the intent again.
        outState.putBoolean("state_intent_consumed", intentConsumed)
    }

}
