/*
 * Turns Firebase push messages into in-app refresh signals and system notifications, and keeps the
 * device's push token in sync with the signed-in user. onMessageReceived routes each payload by
 * its "category" and "type" fields to a handler. The handler asks CurrentFlowInfoHolder whether
 * the user is already looking at the matching task or chat, signals the relevant update channels,
 * and calls sendNotification when the user is elsewhere or the app is in the background. Every
 * injected field is set by inject() in onCreate.
 */
package com.jalverio.organizer.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.NotificationBuilder
import com.jalverio.organizer.common.buildAndNotify
import com.jalverio.organizer.common.createPendingIntentForActivity
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.data.isTheFlow
import com.jalverio.organizer.common.isAppInForeground
import com.jalverio.organizer.notifications.di.inject
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NotificationsService : FirebaseMessagingService() {

    @Inject
    lateinit var activityClass: Class<out AppCompatActivity>

    @Inject
    lateinit var authInteractor: AuthInteractor

    @Inject
    lateinit var firebaseTokenSendUseCase: FirebaseTokenSendUseCase

    @Inject
    lateinit var inboxTaskUpdatesChannel: InboxTaskUpdatesChannel

    @Inject
    lateinit var inboxTasksChangesChannel: InboxTasksChangesChannel

    @Inject
    lateinit var outboxTaskUpdatesChannel: OutboxTaskUpdatesChannel

    @Inject
    lateinit var outboxTasksChangesChannel: OutboxTasksChangesChannel

    @Inject
    lateinit var chatUpdatesChannel: ChatUpdatesChannel

    @Inject
    lateinit var currentFlowInfoHolder: CurrentFlowInfoHolder

    override fun onCreate() {
        super.onCreate()
        // The channel is created before injection, so it exists even if inject() throws.
        // Re-creating it on each service start is harmless because the platform keeps an existing
        // channel's user settings.
        createNotificationsChannel()
        try {
            inject()
        } catch (e: RuntimeException) {
            // A failed injection is only logged and the service keeps running. Any lateinit field
            // it failed to set will throw when first read, which is why onNewToken checks
            // isInitialized.
            e.printStackTrace()
        }
    }

    private fun createNotificationsChannel() {
        // Notification channels exist only from API 26. Below that, the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(FIREBASE_CHANNEL_ID, "Firebase channel", NotificationManager.IMPORTANCE_HIGH)
                .also {
                    ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(it)
                }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("FCM/recv", "Message payload: ${message.data["title"]}")
        super.onMessageReceived(message)

        // A missing category, or one other than "MSG" or "TASK", produces neither a signal nor a
        // notification. A "TASK" with an unknown type skips all channel signals and only shows a
        // notification.
        when (message.data["category"]) {
            "MSG" -> handleContactChatMessage(message)
            "TASK" -> when (message.data["type"]) {
                "NEW_INBOX_TASK" -> handleInboxTaskMessage(message)
                "UPDATE_INBOX_TASK" -> handleInboxTaskMessage(message)
                "UPDATE_OUTBOX_TASK" -> handleOutboxTaskMessage(message)
                "CHAT_INBOX_TASK" -> handleChatInboxTaskMessage(message)
                "CHAT_OUTBOX_TASK_ITEM" -> handleChatOutboxTaskItemMessage(message)
                "CHAT_OUTBOX_TASK" -> handleChatOutboxTaskMessage(message)
                "CHAT_INBOX_TASK_ITEM" -> handleChatInboxTaskItemMessage(message)
                else -> sendNotification(message)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // If injection failed, the new token is neither sent nor saved.
        if (::authInteractor.isInitialized) {
            if (authInteractor.isSignedIn()) {
                // This blocks the callback until the token has been sent for the current user. The
                // token is then saved locally whether or not anyone is signed in.
                runBlocking {
                    firebaseTokenSendUseCase.sendFirebaseToken(authInteractor.getUserId(), token)
                }
            }
            authInteractor.saveFCMtoken(token)
        }
    }

    private fun handleInboxTaskMessage(remoteMessage: RemoteMessage) {
        // A payload without "id" ends the handler early, so no channel is signalled and no
        // notification is shown.
        val entityId = remoteMessage.data["id"]?.toLong() ?: return
        val taskFlow = currentFlowInfoHolder.isTheFlow("inbox_task_flow", entityId)
        // For example, while inbox task 42 is open, an id of "42" makes taskFlow true: only the
        // open task screen is refreshed. An id of "7" instead refreshes the task list and also
        // shows a notification.
        if (taskFlow) {
            inboxTaskUpdatesChannel.offer(Unit)
        } else {
            inboxTasksChangesChannel.offer(Unit)
        }
        //если сейчас не в этом приложении или если находимся не в потоке задачи,
        //посылаем нотификацию
        if (!isAppInForeground() || !taskFlow) {
            sendNotification(remoteMessage)
        }
        // The chat refresh is signalled whether or not the task is open.
        chatUpdatesChannel.offer(Unit)
    }

    /**
     * This mirrors handleInboxTaskMessage but uses the outbox flow name and outbox channels.
     */
    private fun handleOutboxTaskMessage(remoteMessage: RemoteMessage) {
        val entityId = remoteMessage.data["id"]?.toLong() ?: return
        val taskFlow = currentFlowInfoHolder.isTheFlow("outbox_task_flow", entityId)
        if (taskFlow) {
            outboxTaskUpdatesChannel.offer(Unit)
        } else {
            outboxTasksChangesChannel.offer(Unit)
        }
        //если сейчас не в этом приложении или если находимся не в потоке задачи,
        //посылаем нотификацию
        if (!isAppInForeground() || !taskFlow) {
            sendNotification(remoteMessage)
        }
        chatUpdatesChannel.offer(Unit)
    }

    private fun handleChatInboxTaskMessage(remoteMessage: RemoteMessage) {
        handleChatMessage(remoteMessage, "CHAT_INBOX_TASK")
    }

    private fun handleChatInboxTaskItemMessage(remoteMessage: RemoteMessage) {
        handleChatMessage(remoteMessage, "CHAT_INBOX_TASK_ITEM")
    }

    private fun handleChatOutboxTaskMessage(remoteMessage: RemoteMessage) {
        handleChatMessage(remoteMessage, "CHAT_OUTBOX_TASK")
    }

    private fun handleChatOutboxTaskItemMessage(remoteMessage: RemoteMessage) {
        handleChatMessage(remoteMessage, "CHAT_OUTBOX_TASK_ITEM")
    }

    private fun handleChatMessage(remoteMessage: RemoteMessage, chatTarget: String) {
        // Both "chat" and "task" must be present; otherwise nothing is signalled.
        val entityId = remoteMessage.data["chat"]?.toLong() ?: return
        val taskId = remoteMessage.data["task"]?.toLong() ?: return
        // The flow only matches when the chat id, its target and its task id all equal the open
        // chat screen's. The same chat reached through a different target therefore still counts
        // as "elsewhere".
        val taskFlow = currentFlowInfoHolder.isTheFlow(
            "task_chat_flow",
            entityId,
            "CHAT_TARGET" to chatTarget,
            "taskId" to taskId
        )
        //если находимся не в потоке чата или сейчас не в этом приложении,
        //обновляем задачи и посылаем нотификацию
        if (!taskFlow || !isAppInForeground()) {
            when (chatTarget) {
                "CHAT_INBOX_TASK", "CHAT_INBOX_TASK_ITEM" -> {
                    // offer returns without waiting if a channel cannot take the element now. The
                    // launched send below suspends until the changes channel accepts one.
                    inboxTaskUpdatesChannel.offer(Unit)
                    inboxTasksChangesChannel.offer(Unit)
                    GlobalScope.launch {
                        inboxTasksChangesChannel.send(Unit)
                    }
                }
                "CHAT_OUTBOX_TASK", "CHAT_OUTBOX_TASK_ITEM" -> {
                    outboxTaskUpdatesChannel.offer(Unit)
                    outboxTasksChangesChannel.offer(Unit)
                }
            }
            sendNotification(remoteMessage)
        }
        chatUpdatesChannel.offer(Unit)
    }

    private fun handleContactChatMessage(remoteMessage: RemoteMessage) {
        val entityId = remoteMessage.data["chat"]?.toLong() ?: return
        // Contact chats are matched by chat id alone, with no target or task extras.
        val taskFlow = currentFlowInfoHolder.isTheFlow("task_chat_flow", entityId)
        //если сейчас не в этом приложении или если находимся не в потоке чата,
        //посылаем нотификацию
        if (!taskFlow || !isAppInForeground()) {
            sendNotification(remoteMessage)
        }
        chatUpdatesChannel.offer(Unit)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val notificationData = remoteMessage.data
        // A payload lacking "title" or "body" shows nothing.
        val title = notificationData["title"] ?: return
        val body = notificationData["body"] ?: return

        //хэш данных служит и id нотификации, и requestCode для PendingIntent
        val notificationId = notificationData.hashCode()
        val intent = Intent(this, activityClass)
            .putExtras(remoteMessage.toIntent())
        val pendingIntent: PendingIntent = createPendingIntentForActivity(notificationId, intent)
        val notification = NotificationBuilder(this, FIREBASE_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setAutoCancel(true)
        notification.buildAndNotify(notificationId)
    }

    companion object {
        /**
         * This one id is used both to register the channel and to post every notification to it.
         */
        private const val FIREBASE_CHANNEL_ID = "firebase_channel"
    }

}
