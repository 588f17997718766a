/*
 * Drives the messaging service through Robolectric with an application that supplies its
 * dependencies. It checks how each kind of data message becomes a notification and which update
 * channels it signals, that messages about the screen already open are suppressed, and that a new
 * token reaches the server only when signed in. The test application doubles as the dependency
 * provider: it exposes the channels and a flow holder that tests set directly, and it swaps the
 * server URL and sign-in flag per test. Channel signals are observed through subscriptions opened
 * in setUp and drained by signalled().
 */
package com.jalverio.organizer.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.RemoteMessage
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.notifications.di.NotificationsServiceDependencies
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.notifications.data.FirebaseTokenApi
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCaseImpl
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Application that registers the service's dependencies the way the app's component does. */
class NotificationsTestApp : Application(), HasChildDependencies, NotificationsServiceDependencies {
    /**
     * Flow holder kept in memory. setFlowName replaces the name and drops earlier data, while
     * clear only forgets the name, so isHolding turns false but the data stays.
     */
    val flow: CurrentFlowInfoHolder = object : CurrentFlowInfoHolder {
        var name: String? = null
        val data = HashMap<String, Any>()
        override fun putData(key: String, value: Any) { data[key] = value }
        override fun clear(flowName: String, additionalData: Map<String, Any>) { name = null }
        override fun setFlowName(flowName: String) { name = flowName; data.clear() }
        override fun isHolding(flowName: String) = name == flowName
        override fun getAdditionalData(): Map<String, Any> = data
    }
    /**
     * Each channel delegates to a conflated broadcast channel, so a subscriber sees at most one
     * pending signal however many sends happen before it reads.
     */
    val inboxTasks: InboxTasksChangesChannel = object : InboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val outboxTasks: OutboxTasksChangesChannel = object : OutboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val inboxTask: InboxTaskUpdatesChannel = object : InboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val outboxTask: OutboxTaskUpdatesChannel = object : OutboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    val chat: ChatUpdatesChannel = object : ChatUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}

    /**
     * Maps the service's dependency interface to this application, so the service gets everything
     * below from the app itself.
     */
    override val dependencies: Map<Class<out ComponentDependencies>, ComponentDependencies> =
        mapOf(NotificationsServiceDependencies::class.java to this)

    override fun activityClass() = AppCompatActivity::class.java
    override fun currentFlowInfoHolder() = flow
    override fun inboxTasksChangesChannel() = inboxTasks
    override fun outboxTasksChangesChannel() = outboxTasks
    override fun inboxTaskUpdatesChannel() = inboxTask
    override fun chatUpdatesChannel() = chat
    override fun outboxTaskUpdatesChannel() = outboxTask
    /**
     * The token test replaces this address with its local server's port. Since
     * firebaseTokenSendUseCase builds a new client on each call, the URL used is the one current
     * at that call.
     */
    var serverUrl = "http://127.0.0.1:1/"
    var signedIn = false
    override fun firebaseTokenSendUseCase(): FirebaseTokenSendUseCase = FirebaseTokenSendUseCaseImpl(
        Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(MoshiConverterFactory.create()).build()
            .create(FirebaseTokenApi::class.java))
    /**
     * Sign-in state comes from the mutable flag. The user id 7 is what appears as user_id in the
     * token request asserted below, and every other method answers null.
     */
    override fun authInteractor() = Proxy.newProxyInstance(classLoader, arrayOf(AuthInteractor::class.java)) { _, m, _ ->
        when (m.name) { "isSignedIn" -> signedIn; "getUserId" -> 7L; else -> null }
    } as AuthInteractor
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationsTestApp::class)
class NotificationsServiceTest {

    private lateinit var app: NotificationsTestApp
    private lateinit var subscriptions: Map<String, ReceiveChannel<Unit>>

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as NotificationsTestApp
        subscriptions = with(app) {
            mapOf("inboxTasks" to inboxTasks, "outboxTasks" to outboxTasks, "inboxTask" to inboxTask,
                "outboxTask" to outboxTask, "chat" to chat)
        }.mapValues { it.value.openSubscription() }
    }

    /** Delivers the message as the messaging host does, and returns the notifications posted. */
    private fun deliver(vararg data: Pair<String, String>): List<Notification> {
        val message = RemoteMessage.Builder("sender").setData(mapOf("title" to "T", "body" to "B", *data)).build()
        // Turning the message into an intent with the messaging event action makes startCommand
        // route it to the service's message handling, as a real delivery would.
        val intent = message.toIntent().setAction("com.google.firebase.MESSAGING_EVENT")
        Robolectric.buildService(NotificationsService::class.java, intent).create().startCommand(0, 1)
        Thread.sleep(100) // the inbox chat handler also sends from GlobalScope
        // The list holds every notification still posted, not just this delivery's, which is why
        // the routing test cancels all before each case.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    /**
     * Takes at most one signal from each subscription and returns the names that had one, so a
     * call also clears what it reports.
     */
    private fun signalled() = subscriptions.filterValues { it.tryReceive().isSuccess }.keys

    /**
     * single() makes the test fail unless exactly one notification was posted.
     */
    private fun List<Notification>.tapExtras() = shadowOf(single().contentIntent).savedIntent.extras!!

    @Test
    fun eachRoutedKindPostsNotificationCarryingWhatTheIntentHandlerReadsAndSignalsItsChannels() {
        // keys lists the message fields, besides category and type, that the tapped intent must
        // carry; channels is the exact set of channels the message must signal.
        class Case(val data: Map<String, String>, val keys: List<String>, val channels: Set<String>)
        val cases = listOf(
            Case(mapOf("category" to "TASK", "type" to "reminder", "reminder_id" to "3"), listOf("reminder_id"), emptySet()),
            Case(mapOf("category" to "TASK", "type" to "NEW_INBOX_TASK", "id" to "5"), listOf("id"), setOf("inboxTasks", "chat")),
            Case(mapOf("category" to "TASK", "type" to "UPDATE_INBOX_TASK", "id" to "6"), listOf("id"), setOf("inboxTasks", "chat")),
            Case(mapOf("category" to "TASK", "type" to "UPDATE_OUTBOX_TASK", "id" to "7"), listOf("id"), setOf("outboxTasks", "chat")),
            Case(mapOf("category" to "TASK", "type" to "CHAT_INBOX_TASK", "chat" to "8", "task" to "5"),
                listOf("chat", "task"), setOf("inboxTask", "inboxTasks", "chat")),
            Case(mapOf("category" to "TASK", "type" to "CHAT_OUTBOX_TASK_ITEM", "chat" to "9", "task" to "7"),
                listOf("chat", "task"), setOf("outboxTask", "outboxTasks", "chat")),
            Case(mapOf("category" to "MSG", "chat" to "11"), listOf("chat"), setOf("chat"))
        )
        for (case in cases) {
            app.getSystemService(NotificationManager::class.java).cancelAll()
            /**
             * Drains signals left by the previous case so the check below sees only this delivery.
             */
            signalled()
            val posted = deliver(*case.data.toList().toTypedArray())
            val extras = posted.tapExtras()
            assertEquals("firebase_channel", posted.single().channelId)
            assertEquals(AppCompatActivity::class.java.name,
                shadowOf(posted.single().contentIntent).savedIntent.component!!.className)
            /**
             * The plain message has no type field, so its tap intent must lack one too: both sides
             * of that assertion are null.
             */
            for (key in listOf("category", "type") + case.keys) {
                assertEquals("${case.data} $key", case.data[key], extras.getString(key))
            }
            assertEquals("${case.data}", case.channels, signalled())
        }
    }

    @Test
    fun messageForTheOpenFlowPostsNoNotification() {
        // Matching the open inbox task by id 5 suppresses the notification. The signalled set then
        // holds inboxTask and chat, whereas the same message with no open flow signals inboxTasks
        // and chat.
        app.flow.setFlowName("inbox_task_flow")
        app.flow.putData("id", 5L)
        assertTrue(deliver("category" to "TASK", "type" to "UPDATE_INBOX_TASK", "id" to "5").isEmpty())
        assertEquals(setOf("inboxTask", "chat"), signalled())

        // setFlowName drops the earlier id, so this chat flow is set up from scratch. The message
        // matches chat 9 on task 7, and only chat is signalled.
        app.flow.setFlowName("task_chat_flow")
        app.flow.putData("id", 9L)
        app.flow.putData("CHAT_TARGET", "CHAT_OUTBOX_TASK")
        app.flow.putData("taskId", 7L)
        assertTrue(deliver("category" to "TASK", "type" to "CHAT_OUTBOX_TASK", "chat" to "9", "task" to "7").isEmpty())
        assertEquals(setOf("chat"), signalled())

        // Another task's message still notifies.
        assertEquals(1, deliver("category" to "TASK", "type" to "CHAT_OUTBOX_TASK", "chat" to "9", "task" to "8").size)
    }

    @Test
    fun newTokenIsSentToTheServerOnceSignedIn() {
        val requests = mutableListOf<String>()
        // Port 0 lets the system pick a free port. The handler records each request's path and
        // body and answers with a two-byte JSON body, matching the declared length of 2.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.reader().readText()
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        app.serverUrl = "http://127.0.0.1:${server.address.port}/"
        fun newToken(token: String) = Robolectric.buildService(NotificationsService::class.java,
            Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)).create().startCommand(0, 1)
        try {
            // The first token arrives while signed out, so it must produce no request; the
            // assertion below admits only the t2 request.
            newToken("t1")
            app.signedIn = true
            newToken("t2")
        } finally {
            server.stop(0)
        }
        assertEquals(listOf("""/common/create-channel {"user_id":7,"token":"t2"}"""), requests)
    }
}
