/*
 * Shows both tabs of the contacts screen for users registered on StubServer, with the device's
 * contacts served by a content provider from the companion rows. tab builds a presenter over the
 * real repository and interactor, attaches a view that stores what it is shown, and polls until
 * contacts arrive. Every presenter shares one job that tearDown cancels. The test registers two
 * users and opens a chat between them through the task and chat APIs. It then checks who appears
 * in each tab and the last chat message.
 */
package com.jalverio.organizer.contactsflow.presentation

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchHolderImpl
import com.jalverio.organizer.contacts.domain.ContactShortInfo
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.data.ContactsApi
import com.jalverio.organizer.contactsflow.data.ContactsManager
import com.jalverio.organizer.contactsflow.data.ContactsRepositoryImpl
import com.jalverio.organizer.contactsflow.domain.ContactsInteractorImpl
import com.jalverio.organizer.taskchatflow.data.ChatApi
import com.jalverio.organizer.taskchatflow.data.StubUser
import com.jalverio.organizer.taskchatflow.data.register
import com.jalverio.organizer.taskchatflow.domain.ChatRequest
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.domain.MessageToSend
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.request.TaskCreateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ContactsPresenterTest {

    /** The device's contacts provider: Data rows as ContactsManager reads them. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns all rows, whatever uri, projection, selection or sort it asks for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1)).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Companion state because Robolectric creates the provider itself; tab sets it before the
         * presenter reads the contacts.
         */
        var rows = listOf<Array<Any?>>()
    }

    private class View : ContactsView {
        /**
         * Volatile since showContacts may run on another thread than the one polling it in tab.
         */
        @Volatile var contacts: List<Contact> = listOf()
        override fun showLoading(show: Boolean) {}
        override fun showConnectionError(show: Boolean) {}
        override fun showContacts(contacts: List<Contact>) { this.contacts = contacts }
        override fun showContactIsNotAppUserMessage() {}
        override fun showNetworkConnectionError() {}
        override fun showUnknownError() {}
    }

    /**
     * Started as the instance is built, so it is running before any test body; tearDown stops it.
     */
    private val server = StubServer(0).apply { start() }
    private val job = SupervisorJob()

    @After
    fun tearDown() {
        // Cancels the coroutines that this test's presenters still run, before the server goes
        // away.
        job.cancel()
        server.stop()
    }

    /** One tab of [me]'s contacts screen, shown; false is the app users' tab, true all contacts. */
    private fun tab(me: StubUser, onlyAppUsers: Boolean, deviceRows: List<Array<Any?>>): Pair<ContactsPresenter, View> {
        rows = deviceRows
        val context = RuntimeEnvironment.getApplication()
        val interactor = ContactsInteractorImpl(ContactsRepositoryImpl(ContactsManager(context), Dispatchers.IO,
            me.retrofit.create(ContactsApi::class.java)))
        // Every destination is the same empty screen, since navigation is not checked here.
        val screens = object : ContactsFlowReachableScreens {
            private val screen = object : SupportAppScreen() {}
            override fun outboxTaskFlow(taskPublicId: Long, contactName: String) = screen
            override fun chatFlow(taskId: Long, companionId: Long) = screen
            override fun chatFlow(taskId: Long, companionId: Long, forwardMessage: Message?) = screen
        }
        val dispatchers = object : DispatchersProvider {
            // Main is Unconfined, so the presenter's main-thread work runs on whatever thread
            // resumes it, without needing a looper to be idled.
            override fun main() = Dispatchers.Unconfined
            override fun io() = Dispatchers.IO
            override fun computation() = Dispatchers.Default
        }
        // The ContactChannel is a fresh Channel through delegation, and the profile holder comes
        // from me.
        val presenter = ContactsPresenter(onlyAppUsers, Dispatchers.Unconfined + job, interactor, DefaultErrorHandler(),
            object : ContactChannel, Channel<ContactShortInfo> by Channel() {}, SearchHolderImpl(), FlowRouter(Router()),
            dispatchers, screens, me.profileHolder)
        val view = View()
        presenter.attachView(view)
        // Waits up to 200 × 50 ms, about 10 seconds, while nothing is shown, and returns as soon
        // as contacts arrive; a tab that stays empty returns empty only after the full wait.
        repeat(200) { if (view.contacts.isEmpty()) Thread.sleep(50) }
        return presenter to view
    }

    /**
     * Pairs each shown contact's name with its publicId, which is 0 for a contact who is not an
     * app user, as Carl below.
     */
    private val View.shown get() = contacts.map { it.name to it.publicId }

    @Test
    fun registeredUsersFindEachOtherInTheirContacts() {
        val alice = server.register("alice", "+79990000001")
        val bob = server.register("bob", "+79990000002")
        // Registers DeviceContacts under the contacts authority, so ContactsManager's queries
        // reach it.
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        // Bob's row carries only an email, and Carl's number belongs to no registered user.
        val alicesPhone = listOf<Array<Any?>>(
            arrayOf(1L, "Bob", null, Email.CONTENT_ITEM_TYPE, "bob@test.org"),
            arrayOf(2L, "Carl", null, Phone.CONTENT_ITEM_TYPE, "8 (999) 000-00-09"))

        runBlocking {
            // Bob gives Alice a task, which opens their chat, and writes to her
            bob.retrofit.create(TasksApi::class.java).createTask(TaskCreateRequest(assignee = alice.id,
                title = "Call me", reporter = bob.id, postpone_untill = null))
            val chatApi = bob.retrofit.create(ChatApi::class.java)
            val chatId = chatApi.getChatId(ChatRequest(alice.id, bob.id)).first().id
            chatApi.sendMessage(MessageToSend("See you", bob.id, chatId, null, null))
        }

        val (presenter, view) = tab(alice, false, alicesPhone)
        // Only Bob is on the app users' tab, matched to his account although Alice's phone holds
        // just his email.
        assertEquals(listOf("Bob" to bob.id), view.shown)
        // The chat opened by Bob's task holds his message as its last one.
        assertEquals("See you", presenter.contactChats[view.contacts.single()]?.messages?.last()?.text)
        assertEquals(listOf("Bob" to bob.id, "Carl" to 0L), tab(alice, true, alicesPhone).second.shown)
        // Bob has Alice's number written the local way
        val bobsPhone = listOf<Array<Any?>>(arrayOf(7L, "Alice", null, Phone.CONTENT_ITEM_TYPE, "8 999 000 00 01"))
        assertEquals(listOf("Alice" to alice.id), tab(bob, false, bobsPhone).second.shown)
    }
}
