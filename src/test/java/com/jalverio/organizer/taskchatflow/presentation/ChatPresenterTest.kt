/*
 * Tests the chat presenter between several users on a live stub server. Each user's presenter runs
 * over its own Retrofit and a shared in-memory Room database, and each check looks at what the
 * other side sees after it reloads. Presenters run on Dispatchers.Unconfined under one
 * SupervisorJob, so launched coroutines start inline and settle waits for those still suspended on
 * network calls. setUp starts the server before registering; tearDown cancels the job before
 * closing the database and stopping the server.
 */
package com.jalverio.organizer.taskchatflow.presentation

import android.widget.EditText
import androidx.room.Room
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.taskchatflow.data.StubUser
import com.jalverio.organizer.taskchatflow.data.chatInteractor
import com.jalverio.organizer.taskchatflow.data.chatPresenter
import com.jalverio.organizer.taskchatflow.data.chatScreens
import com.jalverio.organizer.taskchatflow.data.register
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.request.TaskCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskItemCreateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatPresenterTest {
    /**
     * A getter, so the application is read at each use, after Robolectric has created it.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val server = StubServer(0)
    /**
     * A SupervisorJob, so one failed coroutine does not cancel its siblings; settle tracks its
     * children.
     */
    private val job = SupervisorJob()
    /**
     * Main-thread queries are allowed because Unconfined coroutines may touch the database on the
     * test thread.
     */
    private val db by lazy { Room.inMemoryDatabaseBuilder(context, OrganizerDatabase::class.java).allowMainThreadQueries().build() }
    private lateinit var alice: StubUser
    private lateinit var bob: StubUser
    /**
     * Set by the contacts route whenever a message is forwarded.
     */
    private var forwarded: Message? = null

    private val screens = chatScreens { forwarded = it }

    @Before
    fun setUp() {
        server.start()
        alice = server.register("alice", "+79990000001")
        bob = server.register("bob", "+79990000002")
    }

    @After
    fun tearDown() {
        job.cancel()
        db.close()
        server.stop()
    }

    /** The chat screen of [me] with [companion], first loaded as the screen's first attach does. */
    private fun open(me: StubUser, companion: StubUser, forward: Message? = null): ChatPresenter {
        val interactor = me.chatInteractor(db.outboxTaskDao())
        val presenter = me.chatPresenter(Dispatchers.Unconfined + job, interactor, screens)
        presenter.companionId = companion.id
        forward?.let { presenter.onForward(it) }
        runBlocking {
            try {
                presenter.loadChatInfo()
            } catch (e: NoSuchElementException) {
                // Arguments go companion first, then the current user.
                interactor.initChat(companion.id, me.id)
                presenter.loadChatInfo()
            }
        }
        return presenter
    }

    /** Waits for every coroutine the presenters started. */
    private fun settle() = runBlocking {
        // Loops because joining can leave newly started children behind; it stops once no child is
        // active.
        while (job.children.any { it.isActive }) job.children.forEach { it.join() }
    }

    private fun ChatPresenter.send(text: String, taskItemId: Long? = null) {
        // The presenter reads its text from an EditText, so one is built per send; a null
        // taskItemId means a plain chat message.
        onSendClick(EditText(context).apply { setText(text) }, taskItemId)
        settle()
    }

    private fun ChatPresenter.reload() {
        // onResume reloads the chat, as returning to the screen does.
        onResume()
        settle()
    }

    @Test
    fun sendReplyEditAndDelete() {
        val aliceChat = open(alice, bob)
        aliceChat.send("Hello")
        val bobChat = open(bob, alice)
        // Bob's first open loads exactly one message, the one Alice sent.
        val hello = bobChat.messages.single()
        assertEquals("Hello" to alice.id, hello.text to hello.author)

        // Reply mode: the next send becomes a reply whose relatedMessage is hello's id.
        bobChat.onMessageReplyClick(hello)
        bobChat.send("Hi Alice")
        aliceChat.reload()
        assertEquals(hello.id, aliceChat.messages.single { it.text == "Hi Alice" }.relatedMessage)

        // Edit mode: the next send replaces that message's text and keeps its id instead of adding
        // a message.
        aliceChat.onMessageEditClick(aliceChat.messages.single { it.id == hello.id })
        aliceChat.send("Hello, Bob")
        bobChat.reload()
        assertEquals("Hello, Bob", bobChat.messages.single { it.id == hello.id }.text)

        // The delete runs in a coroutine, so settle before Bob reloads.
        aliceChat.onMessageDeleteClick(aliceChat.messages.single { it.id == hello.id })
        settle()
        bobChat.reload()
        assertEquals(listOf("Hi Alice"), bobChat.messages.map { it.text })
    }

    @Test
    fun readStatusFollowsTheCompanionsScreen() {
        val aliceChat = open(alice, bob)
        aliceChat.send("Are you there?")
        // The status stays SENT until the companion loads the chat.
        assertEquals("SENT", aliceChat.messages.single().status)
        // the companion opening the chat marks what it shows as read
        open(bob, alice)
        aliceChat.reload()
        assertEquals("READ", aliceChat.messages.single().status)
    }

    @Test
    fun messageForwardedToAThirdUser() {
        val carol = server.register("carol", "+79990000003")
        val aliceChat = open(alice, bob)
        aliceChat.send("Meeting at five")
        val message = aliceChat.messages.single()
        // forwardMessage goes through the contacts route, which stores the message in forwarded.
        aliceChat.forwardMessage(message)
        assertSame(message, forwarded)
        // the contacts picker then opens the chat with the chosen contact, carrying the message
        open(alice, carol, forward = message)
        // Waits for the forwarded send to finish before the recipients load.
        settle()
        assertEquals(listOf("Meeting at five"), open(carol, alice).messages.map { it.text })
        // Bob's chat with Alice still holds only the original message; the forward went only to
        // Carol.
        assertEquals(listOf("Meeting at five"), open(bob, alice).messages.map { it.text })
    }

    @Test
    fun taskThreadInTheChat() {
        val tasksApi = alice.retrofit.create(TasksApi::class.java)
        // The task and its one item are created straight through the API as Alice, so opening the
        // chat finds them among its tasks.
        runBlocking {
            val taskId = tasksApi.createTask(TaskCreateRequest(assignee = bob.id, title = "Shopping",
                reporter = alice.id, postpone_untill = null)).id
            tasksApi.createTaskItems(TaskItemCreateRequest(text = "Milk", task = taskId))
        }
        val aliceChat = open(alice, bob)
        val item = aliceChat.tasks.single().taskItems.single()
        // Sending with the item id puts the message in that item's thread.
        aliceChat.send("Two litres", item.id)

        val bobChat = open(bob, alice)
        assertEquals(listOf("Two litres"), bobChat.tasksMessages[item.id]!!.map { it.text })
        // Thread messages are kept in tasksMessages by item id, not in the main message list.
        assertTrue(bobChat.messages.isEmpty())
        aliceChat.reload()
        // Bob opening the chat marks both the item and its thread message READ.
        assertEquals("READ", aliceChat.tasks.single().taskItems.single().status)
        assertEquals("READ", aliceChat.tasksMessages[item.id]!!.single().status)
    }
}
